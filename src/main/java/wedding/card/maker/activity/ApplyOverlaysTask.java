/*
 * Rebuilds a saved design on the main thread. It reads the "overlays" array from the loader's JSON
 * and adds one sticker per entry to the activity's sticker view. It is the last step of a post
 * chain (loader, view-ready, layout-ready) and reaches the activity and the JSON through
 * layoutReadyTask.viewReadyTask.overlayLoader. Each entry gets a 3x3 matrix from keys "0" to "8".
 * It then becomes an image sticker, a frame or, for any other type, a styled text sticker. The
 * activity's isLoaded flag limits the work to one pass, and the loading dialog is dismissed in a
 * finally block when the pass ends.
 */
package wedding.card.maker.activity;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import app.assets.FontRegistry;
import overlay.DrawableSticker;
import utils.DimensionUtils;
import wedding.card.maker.R;
import wedding.card.maker.sticker.TextSticker;

/**
 * Keeps only the previous chain step; everything it reads or changes hangs off that step's overlay
 * loader.
 */
public final class ApplyOverlaysTask implements Runnable {

    public final LayoutReadyTask layoutReadyTask;

    public ApplyOverlaysTask(final LayoutReadyTask layoutReadyTask) {
        this.layoutReadyTask = layoutReadyTask;
    }

    @Override
    public final void run() {
        final GreetingsMakerReadyMadeActivity activity = layoutReadyTask.viewReadyTask.overlayLoader.activity;
        // isLoaded stays false until the finally block below sets it. Once it is true, another run
        // of this task does nothing, so it cannot add the same stickers twice.
        if (!activity.isLoaded) {
            // The sticker view is given exactly the image view's height, so saved positions map
            // onto the image area. getHeight() is 0 for a view not yet laid out, so this value
            // depends on the chain of posts having let layout run first.
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) activity.stickerView.getLayoutParams();
            parms.height = layoutReadyTask.viewReadyTask.overlayLoader.activity.imageView.getHeight();
            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.setLayoutParams(parms);
            try {
                // If "overlays" is missing or not an array, this throws into the outer catch.
                // Nothing is added and no toast is shown, but the finally block still runs.
                JSONArray overlaysJson = layoutReadyTask.viewReadyTask.overlayLoader.overlayJson.getJSONArray("overlays");
                // An empty array adds no stickers and goes straight on to the finally block.
                for (int i = 0; i < overlaysJson.length(); i++) {
                    try {
                        JSONObject overlay = overlaysJson.getJSONObject(i);
                        // overlay_type is required. "overlay_type_sticker" and
                        // "overlay_type_frame" choose the two image branches, and any other value,
                        // including an unknown one, is built as text.
                        String overlay_type = overlay.getString("overlay_type");
                        // matrix values; the translations (2 and 5) are converted for this screen
                        float[] valuesArray = new float[9];
                        // Keys "0" to "8" fill the matrix in Matrix.setValues order; any missing key
                        // skips the entry.
                        for (int c = 0; c < 9; c++) {
                            // Matrix.setValues takes scaleX, skewX, transX, skewY, scaleY, transY
                            // and three perspective values, so indexes 2 and 5 are the x and y
                            // translations. For example, "0":"1.5" is stored as 1.5f unchanged,
                            // while "2":"40" is parsed to 40f and then passed through dpToPx.
                            // Scales, skews and perspective values are used exactly as saved.
                            if (c != 2 && c != 5) {
                                // Each value goes through getString and then parseFloat, so a
                                // non-numeric string throws and skips the whole entry.
                                valuesArray[c] = Float.parseFloat(overlay.getString("" + c));
                            } else {
                                float val = Float.parseFloat(overlay.getString("" + c));
                                valuesArray[c] = DimensionUtils.dpToPx(layoutReadyTask.viewReadyTask.overlayLoader.activity, val);
                            }
                        }
                        // Each entry builds its own Matrix, so no two stickers share one transform
                        // object.
                        Matrix matrix = new Matrix();
                        matrix.setValues(valuesArray);
                        DrawableSticker sticker;

                        if (overlay_type.equals("overlay_type_sticker")) {
                            // The same string is handed to createFromPath as a file path and also
                            // stored in the sticker.
                            String overlay_remote_uri = overlay.getString("overlay_remote_uri");
                            // This cast throws if the file decodes to a drawable that is not a
                            // BitmapDrawable, skipping the entry.
                            BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromPath(overlay_remote_uri);
                            sticker = new DrawableSticker(drawable, 0, overlay_remote_uri);
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.addSticker(sticker);
                            // Frames use the same DrawableSticker class, so this string is what
                            // tells a sticker apart from a frame.
                            sticker.overlayType="overlay_type_sticker";
                            try {
                                // Opacity is optional. If overlay_opacity is missing or not an
                                // integer, the exception is only printed and setOpacity is never
                                // called, so the sticker keeps the opacity it was built with.
                                sticker.setOpacity(Integer.parseInt(overlay.getString("overlay_opacity")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sticker.setMatrix(matrix);
                            // Each branch ends with invalidate() so the view redraws with the new
                            // overlay in place.
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.invalidate();
                        } else if (overlay_type.equals("overlay_type_frame")) {
                            // Frames read overlay_uri, not overlay_remote_uri. A frame entry that
                            // has only the other key fails at this getString and is skipped.
                            String overlay_uri = overlay.getString("overlay_uri");
                            BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromPath(overlay_uri);
                            sticker = new DrawableSticker(drawable, 0, overlay_uri);
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.addSticker(sticker);
                            sticker.overlayType="overlay_type_frame";
                            try {
                                sticker.setOpacity(Integer.parseInt(overlay.getString("overlay_opacity")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The colour filter has its own try, separate from opacity, so one
                                // missing value does not block the other. It is parsed as a
                                // decimal int: a string such as "#FF0000" throws here and leaves
                                // the frame unfiltered, but the frame is still placed.
                                sticker.setColorFilter(Integer.parseInt(overlay.getString("overlay_frame_color_filter")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sticker.setMatrix(matrix);
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.invalidate();
                        } else {

                            // overlay_text and overlay_font are required; if either is missing,
                            // the entry is skipped before any TextSticker is created.
                            final String overlay_text = overlay.getString("overlay_text");
                            String overlay_font = overlay.getString("overlay_font");

                            final String text = overlay_text;
                            final String font = overlay_font;
                            // The id joins the current time in milliseconds and the text, so text
                            // "Hello" gives an id of the form "<millis>_Hello".
                            final String uuid = System.currentTimeMillis() + "_" + text;

                            final TextSticker textSticker = new TextSticker(layoutReadyTask.viewReadyTask.overlayLoader.activity, uuid, text);
                            textSticker.setDrawable(layoutReadyTask.viewReadyTask.overlayLoader.activity.getDrawable(R.drawable.sticker_transparent_background));

                            // Colour, style flags and neon fields are required; a missing one skips
                            // the entry.
                            final int text_color = Integer.parseInt(overlay.getString("overlay_color"));
                            // Only the exact lowercase string "true" turns a flag on; "True", "1"
                            // or "yes" all give false.
                            final boolean bold = overlay.getString("overlay_bold").equals("true");
                            final boolean italic = overlay.getString("overlay_italic").equals("true");
                            final boolean underline = overlay.getString("overlay_underline").equals("true");
                            final boolean strike = overlay.getString("overlay_strike_through").equals("true");
                            final boolean fill_stroke = overlay.getString("overlay_fill_stroke").equals("true");
                            final boolean neon_enabled = overlay.getString("overlay_neon_enabled").equals("true");
                            // The neon radius and colour are parsed even when overlay_neon_enabled
                            // is false, so they must still be valid integers or the entry is
                            // skipped.
                            final int neon_radius = Integer.parseInt(overlay.getString("overlay_neon_radius"));
                            final int neon_color = Integer.parseInt(overlay.getString("overlay_neon_color"));

                            textSticker.text = text;
                            // The font name is looked up in FontRegistry to get a resource id for
                            // ResourcesCompat.getFont, and the name is stored alongside the
                            // typeface.
                            textSticker.setTypeface(ResourcesCompat.getFont(layoutReadyTask.viewReadyTask.overlayLoader.activity, FontRegistry.findFontId(font)), font);
                            textSticker.setTextColor(text_color);
                            textSticker.setBold(bold);
                            textSticker.setItalic(italic);
                            textSticker.setUnderline(underline);
                            textSticker.setStrikeThrough(strike);
                            textSticker.setFillStroke(fill_stroke);
                            // The three neon fields drive the sticker's shadow: the on/off flag,
                            // the colour and the radius.
                            textSticker.setShadow(neon_enabled);
                            textSticker.setShadowColor(neon_color);
                            textSticker.setShadowRadius(neon_radius);


                            try {
                                // Text size is optional. A missing or non-numeric
                                // overlay_text_size is only printed, and the sticker keeps the
                                // size it was constructed with.
                                float f = Float.parseFloat(overlay.getString("overlay_text_size"));
                                // The saved size goes through the same dpToPx conversion as the
                                // matrix translations.
                                float f1 = DimensionUtils.dpToPx(layoutReadyTask.viewReadyTask.overlayLoader.activity, f);
                                Paint textPaint = textSticker.textPaint;
                                textPaint.setTextSize(f1);
                                // textSize is read back from the Paint instead of copied from f1,
                                // so it holds whatever value the Paint kept; baseTextSize records
                                // the converted input.
                                textSticker.textSize = textPaint.getTextSize();
                                textSticker.baseTextSize = f1;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // resizeText runs once after the styling, before the sticker joins the
                            // view, and again after the saved matrix is applied.
                            textSticker.resizeText();
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.addSticker(textSticker);
                            textSticker.setMatrix(matrix);
                            textSticker.resizeText();
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.invalidate();
                        }
                    } catch (Exception e) {
                        // A bad entry is skipped with a message; the others still load.
                        e.printStackTrace();
                        // This runs on the main thread through View.post, so the toast can be
                        // shown directly with the activity as context.
                        Toast.makeText(activity, activity.getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                    }
                }

                // leave nothing selected after loading
                if (layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.getCurrentSticker() != null) {
                    activity.stickerView.handlingSticker = null;
                    activity.stickerView.handlingSticker = null;
                    activity.stickerView.invalidate();
                }
            } catch (Exception e) {
                // Failures outside a single entry, such as a missing "overlays" array, are only
                // printed.
                e.printStackTrace();
            } finally {
                // The finally block marks loading done and dismisses the dialog even when the try
                // block threw.
                layoutReadyTask.viewReadyTask.overlayLoader.activity.isLoaded = true;
                layoutReadyTask.viewReadyTask.overlayLoader.activity.loadingDialog.dismiss();
            }
        }
    }
}
