/*
 * Picks a sticker when its image is tapped. An existing local path is reported at once with the
 * remote URI, after the dialog is dismissed. A missing path starts a FileDownloadTask for the
 * remote URI with ".png" as its second argument, and the result is reported when its callback
 * runs.
 */
package app.adapter;

import android.view.View;

import tasks.FileDownloadTask;

public final class StickerSelectListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final String localUri;
    public final StickerAdapter.StickerViewHolder holder;
    public final int position;

    public StickerSelectListener(StickerAdapter adapter, String localUri, StickerAdapter.StickerViewHolder holder, int position) {
        this.adapter = adapter;
        this.localUri = localUri;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final int pos = position;
        final StickerAdapter adapter = this.adapter;
        final String localUri = this.localUri;

        if (localUri == null) {
            // The spinner marks the row as busy while the download runs and is hidden first thing
            // in the callback.
            holder.progress.setVisibility(View.VISIBLE);
            new FileDownloadTask(adapter.context, new FileDownloadTask.DownloadCallback() {
                @Override
                public void onDownloaded(String localPath) {
                    final StickerSelectListener listener;

                    listener = StickerSelectListener.this;
                    listener.holder.progress.setVisibility(View.GONE);

                    final StickerAdapter adapter = listener.adapter;

                    // In both branches the dialog closes before the listener is told, so the host
                    // receives the choice with the picker already gone.
                    adapter.dialog.dismiss();
                    final String remoteUri = adapter.stickers.get(listener.position).getRemoteUri();
                    adapter.stickers.get(listener.position).getCategory();
                    adapter.listener.onStickerChosen(remoteUri, localPath);
                }
            }).execute(adapter.stickers.get(pos).getRemoteUri(), ".png");
        } else {
            adapter.dialog.dismiss();
            final String remoteUri = adapter.stickers.get(pos).getRemoteUri();
            adapter.stickers.get(pos).getCategory();
            adapter.listener.onStickerChosen(remoteUri, localUri);
        }
    }
}
