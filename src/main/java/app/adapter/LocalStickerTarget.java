/*
 * Hides a sticker row's progress bar when Glide finishes loading the sticker from its local file,
 * on success and on failure alike.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LocalStickerTarget implements RequestListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public LocalStickerTarget(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        // Returning false lets Glide set the drawable or error image on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}
