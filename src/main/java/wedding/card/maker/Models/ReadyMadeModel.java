/*
 * Describes one ready-made template entry: a relative thumbnail path, its JSON, a category and an
 * optional id, with value equality over all four.
 */
package wedding.card.maker.Models;

import java.io.Serializable;
import java.util.Objects;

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
     * Leaves id null, so this entry equals only entries that also have no id.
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
     * Plain concatenation: for thumbnail "t/1.png" the result is App.baseUrl followed by
     * "t/1.png", and a null thumbnail gives a string ending in null.
     */
    public String getThumbnail() {
        return App.baseUrl + thumbnail;
    }

    /** Two parses of the same template are equal, so the list shows each once. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReadyMadeModel)) {
            return false;
        }
        ReadyMadeModel other = (ReadyMadeModel) o;
        return Objects.equals(thumbnail, other.thumbnail) && Objects.equals(json, other.json)
                && Objects.equals(category, other.category) && Objects.equals(id, other.id);
    }

    /**
     * Hashes the same four fields that equals compares, so equal entries always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(thumbnail, json, category, id);
    }
}
