package wedding.card.maker.view;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import wedding.card.maker.Models.SpriteFrameModel;

/**
 * A category's sprite sheet and the rectangles of its stickers, read from the sprite metadata (a
 * JSON array of {x, y, width, height}).
 */
public final class SpriteController {
    public final Bitmap spriteSheet;
    public final ArrayList<SpriteFrameModel> frames;

    public SpriteController(Bitmap spriteSheet, String metadata) {
        this.spriteSheet = spriteSheet;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and could
        // not be added to.
        this.frames = new ArrayList<>(Arrays.asList(new Gson().fromJson(metadata, SpriteFrameModel[].class)));
    }
}
