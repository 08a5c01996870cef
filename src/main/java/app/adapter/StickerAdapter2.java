/*
 * Shows a grid of stickers for one StickerModel, with one row per sprite frame. Each bound row
 * loads the sticker's local file when the model reports one. Otherwise it shows the frame cropped
 * out of the SpriteController's sprite sheet. Clicking a row hands the local path (possibly null),
 * the remote URI and the holder to StickerClickListener2, which downloads the file if needed and
 * reports the result through the context's StickerSelectionCallback.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import wedding.card.maker.Models.SpriteFrameModel;
import wedding.card.maker.Models.StickerModel;
import wedding.card.maker.R;
import wedding.card.maker.view.SpriteController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class StickerAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final Dialog dialog;
    /**
     * Row count is fixed at construction and must not exceed the size of spriteController.frames,
     * since each bind indexes frames by position.
     */
    public final int itemCount;
    public final SpriteController spriteController;
    public final StickerModel stickerModel;
    public final StickerSelectionCallback selectionCallback;

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ProgressBar progressBar;

        public StickerViewHolder(View view) {
            super(view);
        }
    }

    public StickerAdapter2(Context context, int itemCount, SpriteController spriteController, StickerModel stickerModel, Dialog dialog) {
        this.context = context;
        this.itemCount = itemCount;
        this.spriteController = spriteController;
        this.stickerModel = stickerModel;
        this.dialog = dialog;
        // The context must itself implement StickerSelectionCallback, otherwise construction fails
        // with ClassCastException, so selectionCallback is never null afterwards.
        if (context instanceof StickerSelectionCallback) {
            this.selectionCallback = (StickerSelectionCallback) context;
            return;
        }
        throw new ClassCastException("Implment StickerSelectionCallback");
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        StickerModel stickerModel2 = this.stickerModel;
        Context context2 = this.context;
        // A null result means no local copy was found for this index. It decides both the image
        // source and the click behavior below.
        String checkIfExistsLocally = stickerModel2.checkIfExistsLocally(context2, i);
        String remoteUri = stickerModel2.getRemoteUri(i);
        SpriteController spriteController2 = this.spriteController;
        SpriteFrameModel spriteFrameModel = spriteController2.frames.get(i);
        // Cut this frame's area out of the sprite sheet
        int x = spriteFrameModel.getX();
        int y = spriteFrameModel.getY();
        int x2 = spriteFrameModel.getX();
        int width = spriteFrameModel.getWidth() + x2;
        int y2 = spriteFrameModel.getY();
        // Source rectangle in sheet coordinates: a frame at (40, 10) sized 64x32 gives left 40,
        // top 10, right 104, bottom 42.
        Rect rect = new Rect(x, y, width, spriteFrameModel.getHeight() + y2);
        int width2 = spriteFrameModel.getWidth();
        int height = spriteFrameModel.getHeight();
        // The destination has the same size at the origin, so the frame is copied pixel for pixel
        // without scaling.
        Rect rect2 = new Rect(0, 0, width2, height);
        // The crop runs on every bind, before the local-path check, so it is done even when the
        // local file is shown instead.
        Bitmap createBitmap = Bitmap.createBitmap(spriteFrameModel.getWidth(), spriteFrameModel.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(spriteController2.spriteSheet, rect, rect2, paint);
        RequestBuilder requestBuilder = null;
        if (checkIfExistsLocally == null) {
            RequestManager requestManager = Glide.with(context2);
            // With no local file, the cropped frame is the image shown for the row.
            requestBuilder = requestManager.load(createBitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
        } else {
            RequestManager requestManager2 = Glide.with(context2);
            requestBuilder = requestManager2.load(checkIfExistsLocally);
        }
        requestBuilder.into(stickerViewHolder.imageView);
        // The listener keeps the path found at this bind, so a file saved later is not noticed
        // until the row is bound again.
        stickerViewHolder.itemView.setOnClickListener(new StickerClickListener2(this, checkIfExistsLocally, stickerViewHolder, remoteUri));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.sprite_item, viewGroup, false);
        StickerViewHolder stickerViewHolder = new StickerViewHolder(inflate);
        stickerViewHolder.imageView = (ImageView) inflate.findViewById(R.id.img_sc_item);
        // The progress bar is kept on the holder so the click listener can show it while a
        // download runs.
        stickerViewHolder.progressBar = (ProgressBar) inflate.findViewById(R.id.sticker_item_pb);
        return stickerViewHolder;
    }
}
