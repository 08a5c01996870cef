/*
 * Opens a picked sticker category in two chained downloads, both run by FileDownloadTask. The
 * category's JSON is fetched and parsed first. The sprite sheet whose URL that JSON names is
 * fetched next. Only after both are in is a dialog shown with a three-column grid. Both callbacks
 * run on the main thread, so the dialog can be built there directly.
 */
package wedding.card.maker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import app.adapter.StickerAdapter2;
import tasks.FileDownloadTask;
import wedding.card.maker.App;
import wedding.card.maker.Models.StickerModel;
import wedding.card.maker.R;
import wedding.card.maker.view.SpriteController;

/**
 * The host of StickerAdapter2: a picked category's stickers. Its sticker set (a StickerModel JSON at
 * stickers/<category>.json on the content server) and its sprite sheet are fetched first. The
 * activity must be a StickerSelectionCallback.
 */
public final class StickerSetDialog {

    public static void open(Activity activity, String category, DialogInterface.OnDismissListener onDismiss) {
        // If either download fails, the callback is never called. No dialog and no message appear,
        // and onDismiss never runs.
        new FileDownloadTask(activity, setPath -> {
            StickerModel stickers;
            try {
                // Gson fills a StickerModel from the whole file read as a string. A read or parse
                // failure shows a toast and stops before the sprite sheet is fetched.
                stickers = new Gson().fromJson(new String(Files.readAllBytes(new File(setPath).toPath())), StickerModel.class);
            } catch (Exception e) {
                Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
                return;
            }
            // The sprite sheet download is started inside the first callback because its URL comes
            // from the parsed set.
            new FileDownloadTask(activity, spritePath -> {
                // The sheet is decoded at full size, and the set's sprite metadata tells the
                // controller where each sticker lies in it.
                SpriteController sprite = new SpriteController(BitmapFactory.decodeFile(spritePath), stickers.getSprite_metadata());
                Dialog dialog = new Dialog(activity, R.style.MaterialNoActionTheme);
                RecyclerView list = new RecyclerView(activity);
                list.setLayoutManager(new GridLayoutManager(activity, 3));
                list.setAdapter(new StickerAdapter2(activity, stickers.getImages().size(), sprite, stickers, dialog));
                dialog.setContentView(list);
                // The caller's dismiss listener is attached only when the dialog is actually
                // shown.
                dialog.setOnDismissListener(onDismiss);
                dialog.show();
            }).execute(stickers.getSpriteImage());
        }).execute(App.baseUrl + "stickers/" + category + ".json");
    }
}
