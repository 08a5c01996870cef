/*
 * Pairs a font's display name with an int id, and prints as just the name.
 */
package wedding.card.maker.Models;

public class FontModel {
    public String fontName;
    public int fontId;

    public FontModel(String fontName, int fontId) {
        this.fontId = fontId;
        this.fontName = fontName;
    }

    public String toString() {
        return fontName;
    }
}
