/*
 * Rebuilds a design's saved overlays from JSON once the editor views have had their layout pass.
 * run posts a chain of tasks through four views, and the innermost task reads the "overlays"
 * array. It turns each entry into an image sticker, a frame or a text sticker on the activity's
 * sticker view, and places each one with the 3x3 matrix stored in that entry. The activity's
 * overlaysLoaded flag is checked first and set when a pass ends, so later runs skip the work while
 * it stays set. The loading dialog is dismissed at the end of a pass, whether or not the pass
 * succeeded.
 */
package wedding.card.maker.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.assets.FontRegistry;
import androidx.core.content.res.ResourcesCompat;
import overlay.DrawableSticker;
import utils.DimensionUtils;
import wedding.card.maker.R;
import wedding.card.maker.sticker.TextSticker;

/**
 * View.post can be called from any thread, so run itself may be invoked anywhere; all sticker work
 * happens in the innermost posted task on the UI thread.
 */
public final class OverlayLoader implements Runnable {
    public final GreetingsMakerActivity activity;
    /**
     * Must contain an "overlays" array whose elements are read one by one in the loop below.
     */
    public final JSONObject overlayJson;
    /**
     * Only densityDpi is used, and it is stamped on each decoded sticker bitmap.
     */
    public final DisplayMetrics metrics;

    public OverlayLoader(GreetingsMakerActivity activity, JSONObject overlayJson, DisplayMetrics metrics) {
        this.activity = activity;
        this.overlayJson = overlayJson;
        this.metrics = metrics;
    }

    @Override
    public void run() {

        //posting through each view in turn so the overlays are loaded after layout
        activity.findViewById(R.id.greetings_maker_base).post(new Runnable() {
            @Override
            public void run() {
                // Each nested post runs its task on the UI thread once the view is attached and
                // the queue reaches it, so the innermost task comes after everything already
                // queued for these views.
                activity.findViewById(R.id.rl_parent).post(new Runnable() {
                    @Override
                    public void run() {
                        activity.stickerView.post(new Runnable() {
                            @Override
                            public void run() {
                                activity.imageView.post(new Runnable() {
                                    @Override
                                    public void run() {


                                        // The flag is set only in the finally block below, so a
                                        // pass that has finished, even with errors, is not
                                        // repeated.
                                        if (!activity.overlaysLoaded) {//if the overlays are not set yet
                                            // A failure while reading one entry skips that entry;
                                            // the others are still added.
                                            try {

                                                // getJSONArray throws if the key is missing or is
                                                // not an array; the outer catch logs it and nothing
                                                // is added, but the finally block still marks
                                                // loading as done.
                                                JSONArray overlayArray = overlayJson.getJSONArray("overlays");

                                                for (int i = 0; i < overlayArray.length(); i++) {
                                                    try {

                                                        JSONObject overlay = overlayArray.getJSONObject(i);

                                                        // "overlay_type_sticker" and "overlay_remote_uri"
                                                        // become image stickers and "overlay_type_frame"
                                                        // becomes a frame; any other value, including an
                                                        // empty string, is read as a text overlay.
                                                        String overlay_type = overlay.getString("overlay_type");
                                                        Matrix matrix_overlay_realted = null;

                                                        // Keys "0" to "8" hold the nine entries of a 3x3
                                                        // matrix, in the order Matrix.setValues expects. A
                                                        // missing or non-numeric key throws and skips the
                                                        // entry.
                                                        float[] values = new float[9];
                                                        for (int i1 = 0; i1 < 9; i1++) {
                                                            values[i1] = Float.parseFloat(overlay.getString("" + i1));
                                                        }
                                                        matrix_overlay_realted = new Matrix();
                                                        // For example, "0", "4" and "8" set to "1" with the
                                                        // other six keys set to "0" give the identity
                                                        // matrix, which draws the overlay unscaled at the
                                                        // top-left corner.
                                                        matrix_overlay_realted.setValues(values);


                                                        if (overlay_type.equals("overlay_type_sticker") || overlay_type.equals("overlay_remote_uri")) { // if its a sticker
                                                            // For both image types overlay_uri is read as a
                                                            // local file path by decodeFile.
                                                            String overlayUri = overlay.getString("overlay_uri");

                                                            // decodeFile returns null if the file is missing or
                                                            // cannot be decoded. The call on the next line then
                                                            // throws, which skips the entry.
                                                            Bitmap stickerBitmap = BitmapFactory.decodeFile(overlayUri);
                                                            // Giving the bitmap the screen's own density makes
                                                            // BitmapDrawable draw it at its pixel size, with no
                                                            // scaling from the default density.
                                                            stickerBitmap.setDensity(metrics.densityDpi);
                                                            BitmapDrawable bmd = new BitmapDrawable(activity.getResources(), stickerBitmap);
                                                            Drawable drawable = bmd;

                                                            int lastColorChanged = 0;
                                                            DrawableSticker sticker = new DrawableSticker(drawable, lastColorChanged, overlayUri);

                                                            // Both image types are tagged
                                                            // "overlay_type_sticker", so an "overlay_remote_uri"
                                                            // entry ends up with the same type as a plain
                                                            // sticker.
                                                            activity.stickerView.addSticker(sticker);
                                                            /* set the overlay type */
                                                            sticker.overlayType = "overlay_type_sticker";
                                                            try {
                                                                // Opacity is optional: a missing key or a
                                                                // non-integer value is logged, and the sticker keeps
                                                                // the opacity it was created with.
                                                                sticker.setOpacity(Integer.parseInt(overlay.getString("overlay_opacity")));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            // The matrix is applied after addSticker, so it
                                                            // replaces whatever placement the sticker had when
                                                            // it was added.
                                                            sticker.setMatrix(matrix_overlay_realted);

                                                            activity.stickerView.invalidate();
                                                        } else if (overlay_type.equals("overlay_type_frame")) {


                                                            String overlayUri = overlay.getString("overlay_uri");
                                                            Bitmap stickerBitmap = BitmapFactory.decodeFile(overlayUri);
                                                            BitmapDrawable bmd = new BitmapDrawable(activity.getResources(), stickerBitmap);
                                                            Drawable drawable = bmd;
                                                            int lastColorChanged = 0;
                                                            DrawableSticker sticker = new DrawableSticker(drawable, lastColorChanged, overlayUri);

                                                            activity.stickerView.addSticker(sticker);
                                                            /* set the overlay type */
                                                            sticker.overlayType = "overlay_type_frame";

                                                            try {
                                                                // As in the sticker branch, opacity and the color
                                                                // filter below are optional and are skipped with a
                                                                // log when they are missing or cannot be parsed.
                                                                sticker.setOpacity(Integer.parseInt(overlay.getString("overlay_opacity")));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            try {
                                                                // The value must be a decimal int string such as
                                                                // "-16777216"; a form like "#FF0000" fails
                                                                // Integer.parseInt, so setColorFilter is not called.
                                                                sticker.setColorFilter(Integer.parseInt(overlay.getString("overlay_frame_color_filter")));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            sticker.setMatrix(matrix_overlay_realted);

                                                            activity.stickerView.invalidate();

                                                        } else {

                                                            //it must be a text

                                                            String overlay_text = overlay.getString("overlay_text");
                                                            // The font name goes through FontRegistry.findFontId
                                                            // to get a font resource for
                                                            // ResourcesCompat.getFont, and the name itself is
                                                            // also handed to setTypeface.
                                                            String overlay_font = overlay.getString("overlay_font");

                                                            // The current time in milliseconds is prefixed to
                                                            // the text, e.g. 12345 and "Hello" give
                                                            // "12345_Hello", so entries with the same text get
                                                            // different names unless they are read in the same
                                                            // millisecond.
                                                            String stickerResourceText = System.currentTimeMillis() + "_" + overlay_text;

                                                            TextSticker tSticker;

                                                            tSticker = new TextSticker(activity, stickerResourceText, overlay_text);
                                                            tSticker.setDrawable(activity.getDrawable(R.drawable.sticker_transparent_background));

                                                            //setting up the sticker details
                                                            int overlay_color = Integer.parseInt(overlay.getString("overlay_color"));
                                                            // Each flag is true only for the exact string
                                                            // "true"; "True" or "1" give false. A missing key
                                                            // throws and skips the whole entry, and the color
                                                            // above and the neon radius and color below are
                                                            // likewise required decimal ints.
                                                            boolean overlay_bold = overlay.getString("overlay_bold").equals("true");
                                                            boolean overlay_italic = overlay.getString("overlay_italic").equals("true");
                                                            boolean overlay_underline = overlay.getString("overlay_underline").equals("true");
                                                            boolean overlay_strike_through = overlay.getString("overlay_strike_through").equals("true");
                                                            boolean overlay_fill_stroke = overlay.getString("overlay_fill_stroke").equals("true");

                                                            boolean overlay_neon_enabled = overlay.getString("overlay_neon_enabled").equals("true");
                                                            int overlay_neon_radius = Integer.parseInt(overlay.getString("overlay_neon_radius"));
                                                            int overlay_neon_color = Integer.parseInt(overlay.getString("overlay_neon_color"));

                                                            //set the properties of the sticker
                                                            tSticker.text = overlay_text;
                                                            tSticker.setTypeface(ResourcesCompat.getFont(activity, FontRegistry.findFontId(overlay_font)), overlay_font);
                                                            tSticker.setTextColor(overlay_color);
                                                            tSticker.setBold(overlay_bold);
                                                            tSticker.setItalic(overlay_italic);
                                                            tSticker.setUnderline(overlay_underline);
                                                            tSticker.setStrikeThrough(overlay_strike_through);
                                                            tSticker.setFillStroke(overlay_fill_stroke);

                                                            // The neon settings drive the sticker's shadow: the
                                                            // flag switches it on, and the radius and color
                                                            // shape it.
                                                            tSticker.setShadow(overlay_neon_enabled);
                                                            tSticker.setShadowColor(overlay_neon_color);
                                                            tSticker.setShadowRadius(overlay_neon_radius);
                                                            try {
                                                                // Text size is optional. When present, it goes
                                                                // through DimensionUtils.dpToPx, and both textPaint
                                                                // and the textSize field end up holding that value.
                                                                // A missing or bad value leaves the sticker's
                                                                // default size.
                                                                float text_size = Float.parseFloat(overlay.getString("overlay_text_size"));
                                                                text_size = DimensionUtils.dpToPx(activity, text_size);
                                                                tSticker.textPaint.setTextSize(text_size);
                                                                tSticker.textSize = tSticker.textPaint.getTextSize();
                                                                tSticker.textSize = text_size;
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            // resizeText is called once every text property is
                                                            // set, and before the sticker is added and given its
                                                            // matrix.
                                                            tSticker.resizeText();


                                                            activity.stickerView.addSticker(tSticker);


                                                            tSticker.setMatrix(matrix_overlay_realted);

                                                            activity.stickerView.invalidate();

                                                        }
                                                    } catch (Exception e) {
                                                        // A bad entry is skipped with a message; the others still load.
                                                        e.printStackTrace();
                                                        // One toast is shown per failed entry, so three bad
                                                        // entries produce three messages.
                                                        Toast.makeText(activity, activity.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                //deselecting the current sticker
                                                if (activity.stickerView.getCurrentSticker() != null) {
                                                    // Clearing handlingSticker leaves no sticker
                                                    // selected after loading, and invalidate redraws the
                                                    // view without the selection.
                                                    activity.stickerView.handlingSticker = null;
                                                    activity.stickerView.handlingSticker = null;
                                                    activity.stickerView.invalidate();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Runs whether or not reading the array failed, so
                                                // the loading dialog is dismissed after every pass.
                                                activity.overlaysLoaded = true;
                                                //loading of overlays complete
                                                activity.loadingDialog.dismiss();
                                            }
                                        }

                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
}
