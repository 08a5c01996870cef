package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.loading.LoadFailure;
import app.request.LoadListener;

/**
 * Used when a local copy was expected but missing; hides the spinner on either outcome.
 */
public final class FallbackStickerTarget implements LoadListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;

    public FallbackStickerTarget(StickerAdapter.StickerViewHolder holder) {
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
