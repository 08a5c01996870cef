/*
 * Responds to a tap on a sticker row by producing a local file path for the sticker. If the path
 * found at bind time is null or the file no longer exists, it shows the row's progress bar and
 * downloads the remote URI as a ".png" file. When the download reports back, it hides the bar,
 * closes the dialog and passes on the downloaded path. Otherwise it closes the dialog and passes
 * on the existing path at once. Each branch reports to the adapter's StickerSelectionCallback with
 * the remote URI and the model's category name.
 */
package app.adapter;

import android.view.View;

import java.io.File;

import tasks.FileDownloadTask;

public final class StickerClickListener2 implements View.OnClickListener {
    public final StickerAdapter2 adapter;
    public final StickerAdapter2.StickerViewHolder holder;
    public final String remoteUri;
    public final String stickerPath;

    public StickerClickListener2(StickerAdapter2 adapter, String stickerPath, StickerAdapter2.StickerViewHolder holder, String remoteUri) {
        this.adapter = adapter;
        this.stickerPath = stickerPath;
        this.holder = holder;
        this.remoteUri = remoteUri;
    }

    @Override
    public final void onClick(View view) {
        StickerAdapter2.StickerViewHolder stickerViewHolder = this.holder;
        String remoteUri = this.remoteUri;
        String stickerPath = this.stickerPath;
        if (stickerPath == null) {
            // 0 is View.VISIBLE. The bar stays shown until the download callback sets it to 8,
            // View.GONE.
            stickerViewHolder.progressBar.setVisibility(0);
            FileDownloadTask fileDownloadTask = new FileDownloadTask(this.adapter.context, new FileDownloadTask.DownloadCallback() {
                @Override
                public final void onDownloaded(String downloadedPath) {
                    StickerClickListener2.this.holder.progressBar.setVisibility(8);
                    StickerClickListener2.this.adapter.dialog.dismiss();
                    StickerAdapter2 stickerAdapter2 = StickerClickListener2.this.adapter;
                    StickerClickListener2 stickerClickListener2 = StickerClickListener2.this;
                    stickerAdapter2.selectionCallback.onStickerSelected(stickerClickListener2.remoteUri, downloadedPath, stickerClickListener2.adapter.stickerModel.getCategoryName());
                }
            });
            fileDownloadTask.execute(remoteUri, ".png");
            return;
        }
        File file = new File(stickerPath);
        // A path recorded at bind time may no longer point to a file, so existence is checked
        // again here before it is used.
        if (file.exists()) {
            this.adapter.dialog.dismiss();
            StickerAdapter2 stickerAdapter2 = this.adapter;
            stickerAdapter2.selectionCallback.onStickerSelected(remoteUri, stickerPath, stickerAdapter2.stickerModel.getCategoryName());
            return;
        }
        // A missing file falls back to the same download flow as the null-path case.
        stickerViewHolder.progressBar.setVisibility(0);
        FileDownloadTask fileDownloadTask2 = new FileDownloadTask(this.adapter.context, new FileDownloadTask.DownloadCallback() {
            @Override
            public final void onDownloaded(String downloadedPath) {
                StickerClickListener2.this.holder.progressBar.setVisibility(8);
                StickerClickListener2.this.adapter.dialog.dismiss();
                StickerAdapter2 stickerAdapter2 = StickerClickListener2.this.adapter;
                StickerClickListener2 stickerClickListener2 = StickerClickListener2.this;
                stickerAdapter2.selectionCallback.onStickerSelected(stickerClickListener2.remoteUri, downloadedPath, stickerClickListener2.adapter.stickerModel.getCategoryName());
            }
        });
        fileDownloadTask2.execute(remoteUri, ".png");
    }
}
