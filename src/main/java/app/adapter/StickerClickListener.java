/*
 * Handles a tap on a sticker row. With a local path, it dismisses the dialog and reports the
 * sticker at once. With none, it shows the row's progress bar, downloads the remote file through
 * FileDownloadTask, and reports the downloaded path once it arrives.
 */
package app.adapter;

import android.view.View;

import tasks.FileDownloadTask;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final String localUri;
    public final StickerAdapter.StickerViewHolder holder;
    /**
     * Adapter position at bind time, used both to start the download and, later, to read the
     * remote URI inside the callback.
     */
    public final int position;

    public StickerClickListener(StickerAdapter adapter, String localUri, StickerAdapter.StickerViewHolder holder, int position) {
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
            holder.progress.setVisibility(View.VISIBLE);
            new FileDownloadTask(adapter.context, new FileDownloadTask.DownloadCallback() {
                @Override
                public void onDownloaded(String localPath) {
                    final StickerClickListener listener;

                    listener = StickerClickListener.this;
                    listener.holder.progress.setVisibility(View.GONE);

                    final StickerAdapter adapter = listener.adapter;

                    adapter.dialog.dismiss();
                    // The entry is read again by position when the download ends, so if the list
                    // changed meanwhile, the reported remote URI comes from whatever sits at that
                    // position then.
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
