/*
 * Displays one image component as a sticker view holding a single centered ImageView. The
 * constructor copies geometry, transform, source and tint from a ComponentInfo. Setting the source
 * starts a Glide load; setting the frame color tints the image and rebuilds the drawing cache.
 * Flipping mirrors only the inner ImageView. getDrawable decodes the source path again from local
 * storage instead of reading what Glide loaded.
 */
package wedding.card.maker.mysticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.FileNotFoundException;

public final class ImageSticker extends Sticker {
    public final ImageView imageView;

    public ImageSticker(Context context, ComponentInfo componentInfo) {
        super(context);
        // Created before the setters below, because setSticker_uri, setFrameColor and setFlipped
        // all act on it.
        imageView = new ImageView(context);
        setDrawingCacheEnabled(true);
        setDrawingCacheEnabled(true);
        setX(componentInfo.getX());
        setY(componentInfo.getY());
        setWi(componentInfo.getWidth());
        setHe(componentInfo.getHeight());
        setType(componentInfo.getType());
        setAlpha(componentInfo.opacity);
        setRotation(componentInfo.rotation);
        setFlipped(componentInfo.flipped);
        setSticker_uri(componentInfo.getStickerUri());
        setFrameColor(componentInfo.frameColor);
        invalidate();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        invalidate();
    }

    @Override
    public final void flip() {
        // Toggles between 0 and -180 degrees around the Y axis, which mirrors the image
        // horizontally. The sticker container itself is not rotated.
        imageView.setRotationY(imageView.getRotationY() == -180 ? 0 : -180);
        imageView.invalidate();
        requestLayout();
    }

    public String sticker_uri;

    public String getSticker_uri() {
        return sticker_uri;
    }

    public void setSticker_uri(String uri) {
        this.sticker_uri = uri;
        // Each call starts a new Glide load into the same ImageView, and Glide replaces any
        // earlier request on that target.
        Glide.with(getContext()).load(uri).into(imageView);
    }

    public int frameColor;

    public int getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(int frameColor) {
        this.frameColor = frameColor;
        // The int overload uses SRC_ATOP, so visible pixels take this color while keeping their
        // own alpha.
        this.imageView.setColorFilter(frameColor);
        // Rebuilding the cache means anything that reads the drawing cache sees the new tint, not
        // the previous bitmap.
        destroyDrawingCache();
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        invalidate();
    }


    @Override
    public void setFlipped(boolean flipped) {
        // Comparing against the stored state first means calling setFlipped(true) twice does not
        // mirror the image back.
        if (this.flipped != flipped) {
            flip();
        }
        this.flipped = flipped;
    }

    @Override
    public Bitmap getDrawable() {
        Bitmap drawable = null;
        // Treats sticker_uri as a local file path. It returns null when the file cannot be opened
        // or its bytes cannot be decoded.
        try (java.io.InputStream in = getContext().getContentResolver().openInputStream(Uri.parse("file:///" + this.sticker_uri))) {
            drawable = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    public void setStickerCallback(StickerCallback listener) {
        callback = listener;
    }
}
