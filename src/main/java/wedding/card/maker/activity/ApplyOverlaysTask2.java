/*
 * Rebuilds a saved design for GreetingsMakerReadyMadeActivity2 on the main thread. It turns each
 * entry of the loader's "overlays" JSON array into an image sticker, a frame or a text sticker on
 * the activity's sticker view. It runs as the last of the posts started by ReadyMadeOverlayLoader2
 * and reaches the activity and the JSON through layoutReadyTask.viewReadyTask.overlayLoader. The
 * activity's pending flag guards the pass: work happens only while it is false, and the finally
 * block sets it to true and dismisses the loading dialog.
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

public final class ApplyOverlaysTask2 implements Runnable {

    public final LayoutReadyTask2 layoutReadyTask;

    public ApplyOverlaysTask2(final LayoutReadyTask2 layoutReadyTask) {
        this.layoutReadyTask = layoutReadyTask;
    }

    @Override
    public final void run() {
        final GreetingsMakerReadyMadeActivity2 activity = layoutReadyTask.viewReadyTask.overlayLoader.activity;
        // Once the finally block below has set pending to true, another run of this task adds
        // nothing, so the same overlays are never applied twice.
        if (!activity.pending) {
            // The sticker view is sized to the image view's height so saved positions line up with
            // the image. That height is 0 until the image view has been laid out.
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) activity.stickerView.getLayoutParams();
            parms.height = layoutReadyTask.viewReadyTask.overlayLoader.activity.imageView.getHeight();
            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.setLayoutParams(parms);
            try {
                // A missing or non-array "overlays" key throws into the outer catch. No stickers
                // are added and no toast appears, but the finally block still dismisses the
                // dialog.
                JSONArray overlaysJson = layoutReadyTask.viewReadyTask.overlayLoader.overlayJson.getJSONArray("overlays");
                for (int i = 0; i < overlaysJson.length(); i++) {
                    try {
                        JSONObject overlay = overlaysJson.getJSONObject(i);
                        // "overlay_type_sticker" and "overlay_type_frame" pick the image branches;
                        // every other value, including an unrecognised one, is treated as text.
                        String overlay_type = overlay.getString("overlay_type");
                        // matrix values; the translations (2 and 5) are converted for this screen
                        float[] valuesArray = new float[9];
                        // Keys "0" to "8" are required in Matrix.setValues order; a missing one skips
                        // the entry.
                        for (int c = 0; c < 9; c++) {
                            // In Matrix.setValues order, indexes 2 and 5 hold the x and y
                            // translations. For example, "5":"30" becomes dpToPx of 30f, while
                            // "4":"0.8" stays a 0.8f vertical scale. Every other index is used
                            // exactly as saved.
                            if (c != 2 && c != 5) {
                                // A non-numeric value makes parseFloat throw, and the whole entry
                                // is skipped.
                                valuesArray[c] = Float.parseFloat(overlay.getString("" + c));
                            } else {
                                float val = Float.parseFloat(overlay.getString("" + c));
                                valuesArray[c] = DimensionUtils.dpToPx(layoutReadyTask.viewReadyTask.overlayLoader.activity, val);
                            }
                        }
                        // A new Matrix is built for each entry, so stickers never share a
                        // transform object.
                        Matrix matrix = new Matrix();
                        matrix.setValues(valuesArray);
                        DrawableSticker sticker;

                        if (overlay_type.equals("overlay_type_sticker")) {
                            // This string serves both as the file path passed to createFromPath
                            // and as the path stored in the sticker.
                            String overlay_remote_uri = overlay.getString("overlay_remote_uri");
                            // A non-bitmap drawable fails this cast and skips the entry.
                            BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromPath(overlay_remote_uri);
                            sticker = new DrawableSticker(drawable, 0, overlay_remote_uri);
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.addSticker(sticker);
                            // Stickers and frames are the same DrawableSticker class, so this
                            // string is what separates them.
                            sticker.overlayType="overlay_type_sticker";
                            try {
                                // Opacity is optional. A missing or non-integer overlay_opacity is
                                // printed and setOpacity is skipped, leaving the sticker's
                                // built-in opacity.
                                sticker.setOpacity(Integer.parseInt(overlay.getString("overlay_opacity")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sticker.setMatrix(matrix);
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.invalidate();
                        } else if (overlay_type.equals("overlay_type_frame")) {
                            // Frames take overlay_uri rather than overlay_remote_uri; a frame
                            // entry that lacks it is skipped at this getString.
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
                                // The colour filter is tried separately from opacity, so either
                                // can fail without affecting the other. A value such as "#00FF00"
                                // is not a decimal int, so it throws here and the frame stays
                                // unfiltered.
                                sticker.setColorFilter(Integer.parseInt(overlay.getString("overlay_frame_color_filter")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sticker.setMatrix(matrix);
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.invalidate();
                        } else {

                            // Text and font are required; if either is missing, the entry is
                            // skipped before a TextSticker exists.
                            final String overlay_text = overlay.getString("overlay_text");
                            String overlay_font = overlay.getString("overlay_font");

                            final String text = overlay_text;
                            final String font = overlay_font;
                            // The id is the current time in milliseconds, an underscore and the
                            // text, for example "<millis>_Hi" for text "Hi".
                            final String uuid = System.currentTimeMillis() + "_" + text;

                            final TextSticker textSticker = new TextSticker(layoutReadyTask.viewReadyTask.overlayLoader.activity, uuid, text);
                            textSticker.setDrawable(layoutReadyTask.viewReadyTask.overlayLoader.activity.getDrawable(R.drawable.sticker_transparent_background));

                            // These fields are mandatory; any parse failure skips the entry.
                            final int text_color = Integer.parseInt(overlay.getString("overlay_color"));
                            // A flag is on only for the exact lowercase string "true"; "TRUE" or
                            // "1" leave it off.
                            final boolean bold = overlay.getString("overlay_bold").equals("true");
                            final boolean italic = overlay.getString("overlay_italic").equals("true");
                            final boolean underline = overlay.getString("overlay_underline").equals("true");
                            final boolean strike = overlay.getString("overlay_strike_through").equals("true");
                            final boolean fill_stroke = overlay.getString("overlay_fill_stroke").equals("true");
                            final boolean neon_enabled = overlay.getString("overlay_neon_enabled").equals("true");
                            // Neon radius and colour must parse as integers even when neon is off,
                            // or the entry is skipped.
                            final int neon_radius = Integer.parseInt(overlay.getString("overlay_neon_radius"));
                            final int neon_color = Integer.parseInt(overlay.getString("overlay_neon_color"));

                            textSticker.text = text;
                            // FontRegistry turns the font name into a resource id for
                            // ResourcesCompat.getFont, and the name is stored with the typeface.
                            textSticker.setTypeface(ResourcesCompat.getFont(layoutReadyTask.viewReadyTask.overlayLoader.activity, FontRegistry.findFontId(font)), font);
                            textSticker.setTextColor(text_color);
                            textSticker.setBold(bold);
                            textSticker.setItalic(italic);
                            textSticker.setUnderline(underline);
                            textSticker.setStrikeThrough(strike);
                            textSticker.setFillStroke(fill_stroke);
                            // The neon settings are applied as the sticker's shadow flag, shadow
                            // colour and shadow radius.
                            textSticker.setShadow(neon_enabled);
                            textSticker.setShadowColor(neon_color);
                            textSticker.setShadowRadius(neon_radius);


                            try {
                                // Text size is optional; if it is missing or invalid, the
                                // exception is printed and the constructor's size stays.
                                float f = Float.parseFloat(overlay.getString("overlay_text_size"));
                                // The same dpToPx conversion used for the matrix translations is
                                // applied to the saved text size.
                                float f1 = DimensionUtils.dpToPx(layoutReadyTask.viewReadyTask.overlayLoader.activity, f);
                                Paint textPaint = textSticker.textPaint;
                                textPaint.setTextSize(f1);
                                // textSize takes the value the Paint reports back, while
                                // baseTextSize keeps the converted input.
                                textSticker.textSize = textPaint.getTextSize();
                                textSticker.baseTextSize = f1;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // resizeText is called once before the sticker is added and again
                            // after its saved matrix is set.
                            textSticker.resizeText();
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.addSticker(textSticker);
                            textSticker.setMatrix(matrix);
                            textSticker.resizeText();
                            layoutReadyTask.viewReadyTask.overlayLoader.activity.stickerView.invalidate();
                        }
                    } catch (Exception e) {
                        // A bad entry is skipped with a message; the others still load.
                        e.printStackTrace();
                        // Posting via View.post puts this on the main thread, so the toast is
                        // shown directly.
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
                // Errors that are not tied to one entry, such as a missing "overlays" key, are
                // only printed.
                e.printStackTrace();
            } finally {
                // The finally block sets pending and closes the dialog even if the try block
                // threw.
                layoutReadyTask.viewReadyTask.overlayLoader.activity.pending = true;
                layoutReadyTask.viewReadyTask.overlayLoader.activity.loadingDialog.dismiss();
            }
        }
    }
}
