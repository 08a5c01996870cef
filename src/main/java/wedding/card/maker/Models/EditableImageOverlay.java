/*
 * Holds the saved state of one overlay on a card: a float array for its transform, plus position,
 * rotation, scale, flip and a long set of text styling values, almost all kept as strings. The
 * full constructor fills the content and styling fields. posX, posY, rotX, rotY, scaleX and scaleY
 * are set only through setters and stay null otherwise. Every field is a String or a float array,
 * so the whole object can go through Java serialization; turning the string values into numbers or
 * booleans is left to the code that reads them.
 */
package wedding.card.maker.Models;

import java.io.Serializable;

public class EditableImageOverlay implements Serializable {

    /**
     * Kept by reference: the constructor, getter and setter all pass the same array, so a caller
     * that changes it afterwards changes this overlay too.
     */
    private float[] matrix;
    private String posX;
    private String rotX;
    private String posY;
    private String rotY;
    private String scaleX;
    private String scaleY;
    /**
     * This flag and bold, italic, underline, strikethrough, neon and stroked are strings, not
     * booleans, so writers and readers must agree on the text used for true and false.
     */
    private String isFlipped;
    private String type;
    private String uri;
    private String text;

    private String color;
    private String font;
    private String textSize;
    private String bold;
    private String italic;
    private String underline;
    private String strikethrough;
    private String neon;
    private String neoncolor;
    private String neonradius;
    private String stroked;
    private String opacity;
    private String colorFilter;

    /**
     * Parameter order differs from field order, with stroked before neon and textSize last, so
     * callers must follow this signature rather than the field list.
     */
    public EditableImageOverlay(String type, String uri, String text, float[] matrix, String isFlipped,
                                String color, String font, String bold, String italic, String underline,
                                String strikethrough, String stroked, String neon, String neoncolor,
                                String neonradius, String opacity, String colorFilter, String textSize) {
        this.type = type;
        this.uri = uri;
        this.text = text;
        this.matrix = matrix;
        this.isFlipped = isFlipped;
        this.color = color;
        this.font = font;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikethrough = strikethrough;
        this.neon = neon;
        this.neoncolor = neoncolor;
        this.neonradius = neonradius;
        this.stroked = stroked;
        this.opacity = opacity;
        this.colorFilter = colorFilter;
        this.textSize = textSize;
    }

    /**
     * Leaves every field null, for objects whose values are filled in one by one through the
     * setters.
     */
    public EditableImageOverlay() {
    }

    public float[] getMatrix() {
        return matrix;
    }

    public String getPosX() {
        return posX;
    }

    public String getRotX() {
        return rotX;
    }

    public String getPosY() {
        return posY;
    }

    public String getRotY() {
        return rotY;
    }

    public String getScaleX() {
        return scaleX;
    }

    public String getScaleY() {
        return scaleY;
    }

    public String getIsFlipped() {
        return isFlipped;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public String getText() {
        return text;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public void setPosX(String posX) {
        this.posX = posX;
    }

    public void setRotX(String rotX) {
        this.rotX = rotX;
    }

    public void setPosY(String posY) {
        this.posY = posY;
    }

    public void setRotY(String rotY) {
        this.rotY = rotY;
    }

    public void setScaleX(String scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(String scaleY) {
        this.scaleY = scaleY;
    }

    public void setIsFlipped(String isFlipped) {
        this.isFlipped = isFlipped;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Prints only type, uri and text, and a null field appears as the word null.
     */
    @Override
    public String toString() {
        return "type = " + type + " uri = " + uri + " text = " + text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getBold() {
        return bold;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }

    public String getItalic() {
        return italic;
    }

    public void setItalic(String italic) {
        this.italic = italic;
    }

    public String getUnderline() {
        return underline;
    }

    public void setUnderline(String underline) {
        this.underline = underline;
    }

    public String getStrikethrough() {
        return strikethrough;
    }

    public void setStrikethrough(String strikethrough) {
        this.strikethrough = strikethrough;
    }

    public String getNeon() {
        return neon;
    }

    public void setNeon(String neon) {
        this.neon = neon;
    }

    public String getNeoncolor() {
        return neoncolor;
    }

    public void setNeoncolor(String neoncolor) {
        this.neoncolor = neoncolor;
    }

    public String getNeonradius() {
        return neonradius;
    }

    public void setNeonradius(String neonradius) {
        this.neonradius = neonradius;
    }

    public String getStroked() {
        return stroked;
    }

    public void setStroked(String stroked) {
        this.stroked = stroked;
    }

    public String getOpacity() {
        return opacity;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    public String getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(String colorFilter) {
        this.colorFilter = colorFilter;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }
}
