package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.loading.LoadFailure;
import app.request.LoadListener;

/**
 * Hides the spinner after the file on disk is shown, or after loading it fails.
 */
public final class LocalStickerTarget implements LoadListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public LocalStickerTarget(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(Drawable resource) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(LoadFailure e) {
        holder.progress.setVisibility(View.GONE);
    }
}
