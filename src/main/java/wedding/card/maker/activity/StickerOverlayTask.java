/*
 * Runs on the UI thread after SaveStickerTask has written the PNG. It loads the file as a
 * DrawableSticker tagged as a sticker overlay and adds it to the activity's sticker view. The JSON
 * is rebuilt after the add so that it includes the sticker, and update then persists the model.
 */
package wedding.card.maker.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;


import overlay.DrawableSticker;
import overlay.OverlayItem;

public final class StickerOverlayTask implements Runnable {
    public final SaveStickerTask saveTask;
    public final String directory;
    public final String fileName;

    public StickerOverlayTask(SaveStickerTask task, String dir, String file) {
        this.saveTask = task;
        this.directory = dir;
        this.fileName = file;
    }

    public final void run() {
        String directory = this.directory;
        String fileName = this.fileName;

        BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromPath(directory + fileName);
        OverlayItem sticker = new DrawableSticker(drawable, 2, directory + fileName);
        sticker.overlayType = "overlay_type_sticker";

        SaveStickerTask task = this.saveTask;
        task.activity.stickerView.addSticker(sticker);
        task.activity.model.json = task.activity.buildJson();
        task.activity.model.update(task.activity);
    }
}
