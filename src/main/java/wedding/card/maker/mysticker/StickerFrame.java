/*
 * Hosts the editable stickers of a card, keeps their stacking order and selection, and renders the
 * card to a JPEG. Each add method appends a sticker to both the stickers list and the view
 * hierarchy, makes it current and wires a StickerCallback. Move, flip and transform rebuild the
 * template JSON on the hosting GreetingsMakerActivity2 and update its model. Touch-down selects
 * that sticker alone, and delete removes it and notifies the listener. Every callback and
 * onTouchEvent cast operationListener to GreetingsMakerActivity2.StickerListener, so it must be
 * set before any sticker event or touch arrives.
 */
package wedding.card.maker.mysticker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import storage.BitmapSaver;

import wedding.card.maker.activity.GreetingsMakerActivity2;

public class StickerFrame extends FrameLayout {

    /**
     * The selected sticker, or null. deselectAll, a matching onDelete and saveToFile clear it.
     */
    public Sticker currentSticker;
    /**
     * List order is the drawing order: moveSticker re-applies it to the views, and later entries
     * end up above earlier ones. getStickers exposes this same list.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();

    /**
     * Typed as StickerMarker but cast to GreetingsMakerActivity2.StickerListener wherever it is
     * used, so any other implementation causes a ClassCastException.
     */
    public StickerMarker operationListener;

    public StickerFrame(Context context) {
        super(context);
    }

    public StickerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        int touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Earlier stickers keep their active state. Until the next deselectAll or touch-down, more
     * than one sticker can show as active while only this one is current.
     */
    public final void addImageSticker(final ImageSticker sticker) {
        stickers.add(sticker);
        addView(sticker);
        sticker.setActive(true);
        sticker.setStickerCallback(new StickerCallback() {
            @Override
            public void onMove() {
                // Serializes the whole layout again through buildTemplateJson and hands it to the
                // model, so each reported move rewrites the stored template.
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onFlip() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onTransform() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onDelete() {
                // List and view are updated together: the list drives ordering and deselection,
                // while the view hierarchy drives drawing.
                stickers.remove(sticker);
                removeView(sticker);
                if (currentSticker == sticker) {
                    currentSticker = null;
                }
                final GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                stickerListener.onStickerDeleted();
            }

            @Override
            public void onTouchDown() {
                // Deselects every sticker first so that exactly this one is active, then reports
                // the selection.
                deselectAll();
                currentSticker = sticker;
                currentSticker.setActive(true);
                final GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                stickerListener.onStickerSelected();
            }
        });
        currentSticker = sticker;
    }

    /**
     * Same wiring as addImageSticker, applied to an ImageSticker2.
     */
    public final void addDrawableSticker(final ImageSticker2 sticker) {
        stickers.add(sticker);
        addView(sticker);
        sticker.setActive(true);
        sticker.setStickerCallback(new StickerCallback() {
            @Override
            public void onMove() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onFlip() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onTransform() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onDelete() {
                stickers.remove(sticker);
                removeView(sticker);
                if (currentSticker == sticker) {
                    currentSticker = null;
                }
                final GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                stickerListener.onStickerDeleted();
            }

            @Override
            public void onTouchDown() {
                deselectAll();
                currentSticker = sticker;
                currentSticker.setActive(true);
                final GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                stickerListener.onStickerSelected();
            }
        });
        currentSticker = sticker;
    }

    /**
     * Same wiring again for text stickers; their edits also rebuild the template JSON through the
     * activity.
     */
    public final void addTextSticker(final TextSticker2 sticker) {
        stickers.add(sticker);
        addView(sticker);
        sticker.setActive(true);
        sticker.setStickerCallback(new StickerCallback() {
            @Override
            public void onMove() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onFlip() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onTransform() {
                GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                GreetingsMakerActivity2 activity = stickerListener.activity;
                activity.model.json=activity.buildTemplateJson();
                activity.model.update(activity);
            }

            @Override
            public void onDelete() {
                stickers.remove(sticker);
                removeView(sticker);
                if (currentSticker == sticker) {
                    currentSticker = null;
                }
                final GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                stickerListener.onStickerDeleted();
            }

            @Override
            public void onTouchDown() {
                deselectAll();
                currentSticker = sticker;
                currentSticker.setActive(true);
                final GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
                stickerListener.onStickerSelected();
            }
        });
        currentSticker = sticker;
    }

    public final void deselectAll() {
        currentSticker = null;
        for (int i = 0, limit = stickers.size(); i < limit; i++) {
            stickers.get(i).setActive(false);
        }
    }

    /**
     * Moves the sticker at index from to index to by adjacent swaps, shifting the stickers in
     * between by one place. For [A,B,C,D], moveSticker(0,2) gives [B,A,C,D] and then [B,C,A,D].
     * Both indices must lie inside the list, or Collections.swap throws.
     */
    public final void moveSticker(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(this.stickers, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(this.stickers, i, i - 1);
            }
        }

        // Bringing each sticker to the front in list order leaves the last one on top, so view
        // stacking matches the new list order. Any child views not in the list end up below all
        // stickers.
        for (int i = 0; i < this.stickers.size(); i++) {
            this.stickers.get(i).bringToFront();
        }
    }

    /**
     * Clears the selection, then renders the view over the background bitmap and saves it as a
     * JPEG at quality 100. The drawable must be a BitmapDrawable. A failed write throws
     * IllegalStateException.
     */
    public final void saveToFile(File file, Drawable drawable) {
        currentSticker = null;
        Bitmap drawing = ((BitmapDrawable) drawable).getBitmap();
        // Render this view on top of the background scaled to the view's size
        // A copy, as the scaled bitmap is the decoded, immutable one when the sizes already match.
        Bitmap emptyBmp = Bitmap.createScaledBitmap(drawing, getWidth(), getHeight(), false).copy(Bitmap.Config.ARGB_8888, true);
        // draw renders this frame and its stickers onto the copy. The call must come after layout,
        // because createScaledBitmap rejects a width or height of 0.
        Canvas canvas = new Canvas(emptyBmp);
        draw(canvas);

        // On Android 10 and later, the same bitmap is compressed twice: once into the given file
        // and once into a new MediaStore entry under Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                emptyBmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = getContext().getContentResolver();
                // insert returns the URI of the new entry, which is then opened for the second
                // write.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream stream2 = resolver.openOutputStream(uri)) {
                    emptyBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        else
        {
            try {
                // Below Android 10, the write goes through BitmapSaver.save and scanFile, and
                // their exceptions are rethrown as IllegalStateException, as on the newer path.
                BitmapSaver.save(file,emptyBmp);
                BitmapSaver.scanFile(getContext(),file);
            } catch (IllegalArgumentException | IllegalStateException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only the final ACTION_UP acts. The return below still consumes every other event so it
        // does not reach views behind the frame.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            GreetingsMakerActivity2.StickerListener stickerListener = (GreetingsMakerActivity2.StickerListener) operationListener;
            GreetingsMakerActivity2 activity = stickerListener.activity;
            // An open format panel is closed through the activity's back handling before the
            // selection is cleared.
            if (activity.formatPanelOpen){
                activity.onBackPressed();
            }
            deselectAll();
        }

        return true;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Returns the live list, so callers that change it alter the frame's state without adding or
     * removing any views.
     */
    public ArrayList<Sticker> getStickers() {
        return stickers;
    }

    // Deselects all stickers when locked
    public void setLocked(boolean locked) {
        // Unlocking does nothing, and the lock state is not stored.
        if (locked) {
            deselectAll();
        }
    }

    // Listener notified about sticker changes
    public void setOnStickerOperationListener(StickerMarker onStickerOperationListener) {
        this.operationListener = onStickerOperationListener;
    }
}
