/*
 * Shows stickers inside an AlertDialog, loading each image with Glide from a local file when one
 * exists and from its remote URI otherwise. Each bind attaches two click listeners that carry the
 * row position and a local path, or null when the sticker must be downloaded first. On a choice,
 * they dismiss the dialog and report the remote URI and local path to the hosting context through
 * StickerChoiceListener.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;

import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.R;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SimpleStickerModel> stickers;
    public final AlertDialog dialog;
    /**
     * Always the context itself, since the constructor rejects a context that does not implement
     * StickerChoiceListener.
     */
    public final StickerChoiceListener listener;

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progress;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public StickerAdapter(Context context,
                          ArrayList<SimpleStickerModel> stickers,
                          AlertDialog dialog) {
        this.context = context;
        this.stickers = stickers;
        this.dialog = dialog;

        // The check runs before the cast, so a wrong host fails at construction with the message
        // "Implement Interface" instead of later on a click.
        if (!(context instanceof StickerChoiceListener)) {
            throw new ClassCastException("Implement Interface");
        }
        this.listener = (StickerChoiceListener) context;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StickerViewHolder viewHolder;
        final ArrayList<SimpleStickerModel> stickers;
        final SimpleStickerModel model;
        final Context context;
        String localUri;
        final int pos;

        viewHolder = (StickerViewHolder) holder;
        pos = position;
        stickers = this.stickers;
        model = stickers.get(position);
        context = this.context;
        // Null means the sticker is not known locally. Otherwise this value is the local reference
        // handed on to the click listeners.
        localUri = model.checkIfExistsLocally(context);
        if (localUri == null) {
            Glide.with(context)
                .load(Uri.parse(stickers.get(pos).getRemoteUri())).dontAnimate().listener(new RemoteStickerTarget(viewHolder)).into(viewHolder.image);
        } else {
            // Even when a local entry is reported, the file at getLocalUri is checked, and if that
            // file is gone the remote image is shown.
            if (!new File(stickers.get(pos).getLocalUri()).exists()) {
                Glide.with(context)
                    .load(Uri.parse(stickers.get(pos).getRemoteUri())).dontAnimate().listener(new FallbackStickerTarget(viewHolder)).into(viewHolder.image);
                // The local copy is gone, so a click downloads the sticker again
                localUri = null;
            } else {
                Glide.with(context)
                    .load(Uri.parse("file://" + stickers.get(pos).getLocalUri())).dontAnimate().listener(new LocalStickerTarget(viewHolder)).into(viewHolder.image);
            }
        }
        // Both the row and its image get equivalent listeners built from the same localUri and
        // position, so a tap on either picks the same sticker.
        viewHolder.itemView.setOnClickListener(new StickerClickListener(this, localUri, viewHolder, pos));
        viewHolder.image.setOnClickListener(new StickerSelectListener(this, localUri, viewHolder, pos));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context;
        final View view;
        final StickerViewHolder viewHolder;

        context = this.context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_stickers_item, parent, false);
        viewHolder = new StickerViewHolder(view);
        viewHolder.image = view.findViewById(R.id.stickers_item_image);
        viewHolder.progress = (ProgressBar) view.findViewById(R.id.sticker_item_pb);
        return viewHolder;
    }

    /**
     * Implemented by the hosting context. onlineUri is the sticker's remote URI and localUri the
     * path of the file on the device.
     */
    public interface StickerChoiceListener {
        void onStickerChosen(String onlineUri, String localUri);
    }
}
