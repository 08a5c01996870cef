package wedding.card.maker.Models;

import java.io.Serializable;

import wedding.card.maker.App;

/**
 * Stores thumbnail as a relative path; getThumbnail prefixes App.baseUrl.
 */
public class ReadyMadeModel implements Serializable {
    public String thumbnail;
    public String json;
    public String category;
    public String id;

    /**
     * This constructor leaves id null.
     */
    public ReadyMadeModel(String thumbnail, String json, String category) {
        this.category = category;
        this.json = json;
        this.thumbnail = thumbnail;
    }

    public ReadyMadeModel(String thumbnail, String json, String category, String id) {
        this.thumbnail = thumbnail;
        this.json = json;
        this.category = category;
        this.id = id;
    }

    /**
     * The field is stored without the prefix, so passing this result back into the constructor
     * would prefix it twice.
     */
    public String getThumbnail() {
        return App.baseUrl + thumbnail;
    }
}
