/*
 * Describes one template category with a list of image paths, a sprite and its metadata. It also
 * looks up whether the image at a given position has a row in the TemplatesInfo table of
 * InvitationMakerDB. Unlike StickerModel, no path here gets an App.baseUrl prefix, so the lookup
 * key is the image path exactly as stored.
 */
package wedding.card.maker.Models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateModel implements Serializable {
    private String sprite,spriteMetadata;
    private String template_category;
    /**
     * The empty list is only a default: the constructor replaces it with whatever list is passed,
     * null included, and getImages returns that same list.
     */
    private ArrayList<String> images=new ArrayList<>();

    public TemplateModel(String template_category, ArrayList<String> images, String sprite, String spriteMetadata) {
        this.template_category = template_category;
        this.images = images;
        this.sprite = sprite;
        this.spriteMetadata=spriteMetadata;
    }

    public String getTemplate_category() {
        return template_category;
    }

    public void setTemplate_category(String template_category) {
        this.template_category = template_category;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getSprite() {
        return sprite;
    }

    public void setSprite(String sprite) {
        this.sprite = sprite;
    }

    /**
     * Looks up TemplatesInfo by the image path at position and returns the second column of the
     * first match, or null. position must be in range.
     */
    public String checkIfLocallyExist(Context context, int position) {
        String query = "SELECT * " +
                "FROM TemplatesInfo " +
                "where remoteuri = ?";

        // Both the cursor and the database are closed when the block exits, including through the
        // return in the loop, which reads at most the first match.
        try (SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE,
                null);
             Cursor c = db.rawQuery(query, new String[]{this.getImages().get(position)})) {
            while (c.moveToNext()) {
                return c.getString(1);
            }
        }
        return null;
    }

    public String getSpriteMetadata() {
        return spriteMetadata;
    }

    public void setSpriteMetadata(String spriteMetadata) {
        this.spriteMetadata = spriteMetadata;
    }
}
