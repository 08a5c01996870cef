/*
 * Represents a saved card layout as a background image plus a list of ComponentInfo entries and
 * converts it to and from JSON with Gson. The keys come from the SerializedName annotations, so
 * the output uses "backgroundImage" and "components", with each component written under its own
 * keys.
 */
package wedding.card.maker.mysticker;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerTemplate {
    @com.google.gson.annotations.SerializedName("backgroundImage")
    private String backgroundImage;

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @com.google.gson.annotations.SerializedName("components")
    private ArrayList<ComponentInfo> components;

    public final ArrayList<ComponentInfo> getComponents() {
        return components;
    }

    /**
     * Keeps a reference to the given list, so later changes to that list show up in this template.
     */
    public StickerTemplate(String backgroundImage, ArrayList<ComponentInfo> components) {
        this.backgroundImage = backgroundImage;
        this.components = components;
    }

    /**
     * The returned string is Gson's serialization of this whole object. If a JSONException occurs,
     * it returns an empty string.
     */
    public final String toJson() {
        StringBuilder json = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("main", backgroundImage);
            JSONArray jsonArray = new JSONArray(new Gson().toJson(components));
            jsonObject.put("components", jsonArray);
            json.append(new Gson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    
    /**
     * Returns null for malformed JSON. A well-formed document whose values do not match the field
     * types makes Gson throw its own unchecked exception, which is not caught here. Missing keys
     * leave fields null.
     */
    public static StickerTemplate fromJson(String json){
        JSONObject jsonObject;
        try {
            // Parsed only to reject malformed JSON
            jsonObject = new JSONObject(json);
            return (StickerTemplate) new Gson().fromJson(json, StickerTemplate.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
