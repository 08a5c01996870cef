/*
 * Holds one placed element of a card template in a form Gson can write to and read from JSON:
 * position, size, transform, text styling, image source and tint. Each field carries a
 * SerializedName that fixes its JSON key. Renaming a Java field therefore leaves saved templates
 * readable, while changing a key does not. Sticker views in this package, such as ImageSticker,
 * read the protected fields directly. getStickerUri resolves relative image paths against
 * App.baseUrl.
 */
package wedding.card.maker.mysticker;

import wedding.card.maker.App;

public final class ComponentInfo {

    /**
     * Argument order matters. alpha is stored as opacity and textColor as color, matching the keys
     * "opacity" and "color". Gson can build instances without calling this constructor, in which
     * case absent keys leave fields at their Java defaults.
     */
    public ComponentInfo(float posX, float posY, float width, float height, int type, boolean flipped, float alpha, float rotation, String text, int textColor, String fontName, boolean bold, boolean italic, boolean underline, boolean strikeThrough, boolean isNeon, boolean isStroked, int neonColor, int neonRadius, String uri, int frameColor) {
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.type = type;
        this.flipped = flipped;
        this.opacity = alpha;
        this.rotation = rotation;
        this.text = text;
        this.color = textColor;
        this.font = fontName;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
        this.neon = isNeon;
        this.stroked = isStroked;
        this.neonColor = neonColor;
        this.neonRadius = neonRadius;
        this.stickerUri = uri;
        this.frameColor=frameColor;
    }

    /**
     * ImageSticker passes the position to the view's setX and setY.
     */
    @com.google.gson.annotations.SerializedName("x")
    protected float posX;
    @com.google.gson.annotations.SerializedName("y")
    protected float posY;
    /**
     * ImageSticker hands the size to setWi and setHe, not to layout params.
     */
    @com.google.gson.annotations.SerializedName("width")
    protected float width;
    @com.google.gson.annotations.SerializedName("height")
    protected float height;
    @com.google.gson.annotations.SerializedName("type")
    protected int type;
    /**
     * Applied through setFlipped, which mirrors the image only when this value differs from the
     * view's current state.
     */
    @com.google.gson.annotations.SerializedName("isFlipped")
    protected boolean flipped;
    /**
     * Passed unchanged to setAlpha, just as rotation is passed to setRotation.
     */
    @com.google.gson.annotations.SerializedName("opacity")
    protected float opacity;
    @com.google.gson.annotations.SerializedName("rotate")
    protected float rotation;
    /**
     * Text content and styling. ImageSticker reads none of the fields from here to neonRadius.
     */
    @com.google.gson.annotations.SerializedName("text")
    protected String text;
    @com.google.gson.annotations.SerializedName("color")
    protected int color;
    @com.google.gson.annotations.SerializedName("font")
    protected String font;
    @com.google.gson.annotations.SerializedName("isBold")
    protected boolean bold;
    @com.google.gson.annotations.SerializedName("isItalic")
    protected boolean italic;
    @com.google.gson.annotations.SerializedName("isUnderline")
    protected boolean underline;
    @com.google.gson.annotations.SerializedName("isStrikeThrough")
    protected boolean strikeThrough;
    @com.google.gson.annotations.SerializedName("isNeon")
    protected boolean neon;
    @com.google.gson.annotations.SerializedName("isStroked")
    protected boolean stroked;
    @com.google.gson.annotations.SerializedName("neonColor")
    protected int neonColor;
    @com.google.gson.annotations.SerializedName("neonRadius")
    protected int neonRadius;
    /**
     * Stored exactly as written in the JSON, whether relative or absolute; getStickerUri returns
     * the resolved form.
     */
    @com.google.gson.annotations.SerializedName("sticker_uri")
    protected String stickerUri;
    /**
     * ImageSticker applies this value as a color filter on its image.
     */
    @com.google.gson.annotations.SerializedName("frameColor")
    protected int frameColor;

    public final float getX() {
        return posX;
    }

    public final float getY() {
        return posY;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final int getType() {
        return type;
    }

    // Relative URIs get the app's base path; local absolute paths are used as they are
    public final String getStickerUri() {
        // Absolute paths are files already downloaded into the app's storage. For example,
        // "stickers/a.png" becomes App.baseUrl + "stickers/a.png", while null or empty is
        // returned unchanged.
        return stickerUri!=null&&stickerUri.length()>0&&!stickerUri.startsWith("/")
                ?App.baseUrl+stickerUri
                :stickerUri;
    }

    /**
     * Stores the value as given; resolution against the base path happens only on read.
     */
    public final void setStickerUri(String str) {
        this.stickerUri = str;
    }
    /**
     * Only position, size and source have setters. The other fields change only through the
     * constructor or through Gson.
     */
    public final void setX(float f) {
        this.posX = f;
    }

    public final void setY(float f) {
        this.posY = f;
    }

    public final void setWidth(float f) {
        this.width = f;
    }

    public final void setHeight(float f) {
        this.height = f;
    }
    /**
     * Labels each value with its JSON key rather than its field name; for example, rotation prints
     * as rotate. Gson does not call this method, so it has no effect on saved JSON.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ComponentInfo{");
        sb.append("x=");
        sb.append(this.posX);
        sb.append(", y=");
        sb.append(this.posY);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isFlipped=");
        sb.append(this.flipped);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", rotate=");
        sb.append(this.rotation);
        sb.append(", text='");
        sb.append(this.text);
        sb.append('\'');
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", font='");
        sb.append(this.font);
        sb.append('\'');
        sb.append(", isBold=");
        sb.append(this.bold);
        sb.append(", isItalic=");
        sb.append(this.italic);
        sb.append(", isUnderline=");
        sb.append(this.underline);
        sb.append(", isStrikeThrough=");
        sb.append(this.strikeThrough);
        sb.append(", isNeon=");
        sb.append(this.neon);
        sb.append(", isStroked=");
        sb.append(this.stroked);
        sb.append(", neonColor=");
        sb.append(this.neonColor);
        sb.append(", neonRadius=");
        sb.append(this.neonRadius);
        sb.append(", sticker_uri='");
        sb.append(this.stickerUri);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
