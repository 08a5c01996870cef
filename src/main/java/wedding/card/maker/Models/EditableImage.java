/*
 * Turns a main picture plus its overlays into one JSON string and back. generateJSON writes a
 * "main" object and an "overlays" array, and convertToLocal reads that same layout. Each overlay's
 * 3x3 matrix is stored as nine string values under the keys "0" to "8". On reading, every overlay
 * field comes back as a string or null and is passed to the EditableImageOverlay constructor.
 */
package wedding.card.maker.Models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A design of the older editors: a main picture and the overlays placed on it, kept as JSON with a
 * "main" object and an "overlays" array.
 */
public class EditableImage implements Serializable {
    private String mainContainerType;
    private String mainContainerUri;
    /**
     * convertToLocal appends to this list and never clears it. Reading JSON into an image that
     * already has overlays therefore keeps the old ones in front of the new ones.
     */
    private final ArrayList<EditableImageOverlay> overlays = new ArrayList<>();

    public void setMainContainerType(String type) {
        mainContainerType = type;
    }

    public void setMainContainerUri(String uri) {
        mainContainerUri = uri;
    }

    public void addOverlay(EditableImageOverlay overlay) {
        overlays.add(overlay);
    }

    public ArrayList<EditableImageOverlay> getOverlays() {
        return overlays;
    }

    public String generateJSON() {
        try {
            JSONObject main = new JSONObject();
            main.put("main_type", mainContainerType);
            main.put("main_uri", mainContainerUri);
            // The local URI is written under both the local and the remote key. A reader that
            // knows only one of the two names still finds it.
            main.put("main_remote_uri", mainContainerUri);
            JSONArray array = new JSONArray();
            for (EditableImageOverlay o : overlays) {
                JSONObject overlay = new JSONObject();
                overlay.put("overlay_type", o.getType());
                overlay.put("overlay_uri", o.getUri());
                overlay.put("overlay_remote_uri", o.getUri());
                overlay.put("overlay_text", o.getText());
                overlay.put("overlay_flipped", o.getIsFlipped());
                overlay.put("overlay_color", o.getColor());
                overlay.put("overlay_font", o.getFont());
                overlay.put("overlay_bold", o.getBold());
                overlay.put("overlay_italic", o.getItalic());
                overlay.put("overlay_underline", o.getUnderline());
                overlay.put("overlay_strike_through", o.getStrikethrough());
                overlay.put("overlay_fill_stroke", o.getStroked());
                overlay.put("overlay_neon_enabled", o.getNeon());
                overlay.put("overlay_neon_color", o.getNeoncolor());
                overlay.put("overlay_neon_radius", o.getNeonradius());
                overlay.put("overlay_opacity", o.getOpacity());
                overlay.put("overlay_frame_color_filter", o.getColorFilter());
                overlay.put("overlay_text_size", o.getTextSize());
                // A null matrix writes no numbered keys. convertToLocal then sees no "0" key and
                // hands the overlay a null matrix.
                float[] matrix = o.getMatrix();
                for (int i = 0; matrix != null && i < matrix.length; i++) {
                    // Each value is stored as a string, for example 1.5f becomes "1.5".
                    // Float.parseFloat turns it back into a float on reading.
                    overlay.put("" + i, "" + matrix[i]);
                }
                array.put(overlay);
            }
            return new JSONObject().put("main", main).put("overlays", array).toString();
        } catch (JSONException e) {
            // A JSONException here becomes an unchecked IllegalStateException, so callers do not
            // have to catch it.
            throw new IllegalStateException(e);
        }
    }

    /** Reads a design's JSON into this image: its main picture and its overlays. */
    public void convertToLocal(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject main = root.optJSONObject("main");
            if (main != null) {
                mainContainerType = main.optString("main_type", null);
                // "main_uri" is read first. If it is missing, "main_remote_uri" is used, and if
                // both are missing the value is null.
                mainContainerUri = main.optString("main_uri", main.optString("main_remote_uri", null));
            }
            JSONArray array = root.optJSONArray("overlays");
            // A missing "overlays" array leaves the list unchanged and does not throw.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                float[] matrix = null;
                // The presence of key "0" alone decides whether a matrix is read.
                if (o.has("0")) {
                    matrix = new float[9];
                    for (int j = 0; j < 9; j++) {
                        // A missing key among "1" to "8" reads as "0". A value that is not a
                        // number throws NumberFormatException, which the JSONException catch below
                        // does not wrap.
                        matrix[j] = Float.parseFloat(o.optString("" + j, "0"));
                    }
                }
                overlays.add(new EditableImageOverlay(o.optString("overlay_type", null),
                        o.optString("overlay_uri", o.optString("overlay_remote_uri", null)),
                        o.optString("overlay_text", null), matrix, o.optString("overlay_flipped", null),
                        o.optString("overlay_color", null), o.optString("overlay_font", null),
                        o.optString("overlay_bold", null), o.optString("overlay_italic", null),
                        o.optString("overlay_underline", null), o.optString("overlay_strike_through", null),
                        o.optString("overlay_fill_stroke", null), o.optString("overlay_neon_enabled", null),
                        o.optString("overlay_neon_color", null), o.optString("overlay_neon_radius", null),
                        o.optString("overlay_opacity", null), o.optString("overlay_frame_color_filter", null),
                        o.optString("overlay_text_size", null)));
            }
        } catch (JSONException e) {
            // Malformed JSON, or an "overlays" entry that is not an object, becomes an
            // IllegalArgumentException. Overlays added before the failure stay in the list.
            throw new IllegalArgumentException(e);
        }
    }
}
