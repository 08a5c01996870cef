package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.loading.LoadFailure;
import app.request.LoadListener;

/**
 * Hides the row spinner once the remote image loads or fails, so it never stays visible.
 */
public final class RemoteStickerTarget implements LoadListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public RemoteStickerTarget(StickerAdapter.StickerViewHolder holder) {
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
