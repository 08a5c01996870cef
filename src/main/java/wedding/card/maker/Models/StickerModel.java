/*
 * Describes one sticker category: its name, a main image, a sprite image with its metadata, and
 * parallel lists of image and thumbnail paths. Image paths are kept relative and turned into full
 * addresses by prefixing App.baseUrl. checkIfExistsLocally uses that full address as the key into
 * the StickersInfo table of InvitationMakerDB.
 */
package wedding.card.maker.Models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.List;

import wedding.card.maker.App;

/**
 * Stored image paths are relative; the getters for mainImage and spriteImage, and getRemoteUri,
 * prefix them with App.baseUrl.
 */
public class StickerModel implements Serializable {
    private String categoryName;
    private String mainImage;
    private String spriteImage;
    /**
     * Returned as stored, with no App.baseUrl prefix, unlike the main and sprite image getters.
     */
    private String sprite_metadata;
    private List<String> images;
    /**
     * Returned as stored by getThumbnails, without the prefix that getRemoteUri adds to entries of
     * images.
     */
    private List<String> thumbnails;

    public StickerModel(String categoryName, String mainImage, String spriteImage, String sprite_metadata, List<String> images, List<String> thumbnails) {
        this.categoryName = categoryName;
        this.mainImage = mainImage;
        this.spriteImage = spriteImage;
        this.sprite_metadata = sprite_metadata;
        this.images = images;
        this.thumbnails = thumbnails;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMainImage() {
        return App.baseUrl + mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getSpriteImage() {
        return App.baseUrl + spriteImage;
    }

    public void setSpriteImage(String spriteImage) {
        this.spriteImage = spriteImage;
    }

    public String getSprite_metadata() {
        return sprite_metadata;
    }

    public void setSprite_metadata(String sprite_metadata) {
        this.sprite_metadata = sprite_metadata;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * Looks up StickersInfo by the App.baseUrl-prefixed URI, the one a picked sticker is recorded
     * under. Returns the second column of the first match, or null.
     */
    public String checkIfExistsLocally(Context context, int position) {
        String query = "SELECT * " +
                "FROM StickersInfo " +
                "where remoteuri = ?";

        // Try-with-resources closes the cursor and then the database on every path, including the
        // early return inside the loop.
        try (SQLiteDatabase db = context.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE,
                null);
             Cursor c = db.rawQuery(query, new String[]{getRemoteUri(position)})) {
            // The loop body returns at once, so at most the first matching row is read.
            while (c.moveToNext()) {
                return c.getString(1);
            }
        }
        return null;
    }

    /**
     * position must be a valid index into images, or get throws IndexOutOfBoundsException; for
     * images ["a.png", "b.png"] and position 1 the result is App.baseUrl followed by "b.png".
     */
    public String getRemoteUri(int position) {
        return App.baseUrl+this.getImages().get(position);
    }

}
