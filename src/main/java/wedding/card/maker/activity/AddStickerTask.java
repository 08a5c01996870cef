/*
 * Adds an image file to GreetingsMakerActivity2's sticker frame as an ImageSticker2 and saves the
 * result. The file path is built by joining directory and fileName directly, so directory needs
 * its trailing separator. After adding the sticker, run rebuilds the template JSON so that it
 * includes the sticker, then persists the model through update.
 */
package wedding.card.maker.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import overlay.DrawableSticker;
import utils.DimensionUtils;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.ImageSticker2;

public final class AddStickerTask implements Runnable {
    public final GreetingsMakerActivity2 activity;
    public final String directory;
    public final String fileName;

    public AddStickerTask(GreetingsMakerActivity2 activity, String directory, String fileName) {
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
    }

    public final void run() {
        BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromPath(directory + fileName);
        DrawableSticker sticker = new DrawableSticker(drawable, 2, directory + fileName);
        sticker.overlayType = "overlay_type_sticker";

        GreetingsMakerActivity2 activity2 = this.activity;
        // Places the sticker at the origin with a 200 by 200 dp box.
        ComponentInfo componentInfo = new ComponentInfo(
                0.0f, 0.0f,
                DimensionUtils.dpToPx(activity2, 200.0f),
                DimensionUtils.dpToPx(activity2, 200.0f),
                0, false, 1.0f, 0.0f,
                "", Color.BLACK, "", false,
                false, false, false, false,
                false, 0, 0, directory + fileName, 0
        );

        activity2.stickerFrame.addDrawableSticker(new ImageSticker2(activity2, componentInfo));
        // The JSON is rebuilt only after the sticker is in the frame. Swapping these steps would
        // save a template without the new sticker.
        activity2.model.json = activity2.buildTemplateJson();
        activity2.model.update(activity2);
    }
}
