/*
 * Draws a styled text overlay. The style fields are only stored values, and resizeText copies them
 * into the TextPaint, measures the widest line, builds a StaticLayout and works out the padded box
 * that getWidth and getHeight report. drawContent stretches the optional background over that
 * whole box and then draws the laid-out text centred inside it. The text, the styles and the font
 * passed to setTypeface only show up in the layout and size after resizeText runs, so a caller
 * changes them first and then calls resizeText. formatArguments packs the current text and style
 * flags into a Bundle under fixed keys.
 */
package wedding.card.maker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import overlay.OverlayItem;
import utils.DimensionUtils;

/**
 * A text overlay of the matrix sticker engine: its text in its font, colour and styles, laid out
 * on one or more lines over an optional background drawable.
 */
public class TextSticker extends OverlayItem {
    public final Context context;
    /**
     * The one paint that is both measured and drawn with, so anything that changes glyph widths
     * has to be set here before resizeText measures.
     */
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text;
    public String fontName;
    public int textColor = Color.BLACK;
    public boolean bold, fakeBold, italic, underline, strikeThrough, shadow, fillStroke;
    public int shadowRadius, shadowColor = Color.BLACK;
    /**
     * textSize is read back from the paint on each resize, while baseTextSize keeps the starting
     * size of 32dp converted to pixels.
     */
    public float textSize, baseTextSize;
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    public Drawable drawable;
    /**
     * Built by resizeText and read by drawContent, so drawing before the first resize would find
     * no layout; the constructor's resizeText call makes sure one exists.
     */
    StaticLayout layout;
    /**
     * The padded box in pixels, cached from the last resizeText rather than computed while
     * drawing.
     */
    int width, height;

    public TextSticker(Context context, String overlayId, String text) {
        this.context = context;
        this.overlayId = overlayId;
        this.text = text;
        this.overlayType = "overlay_type_text";
        baseTextSize = textSize = DimensionUtils.dpToPx(context, 32);
        textPaint.setTextSize(textSize);
        // Runs once here so that layout, width and height are set before the sticker is measured
        // or drawn.
        resizeText();
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setTypeface(Typeface typeface, String fontName) {
        textPaint.setTypeface(typeface);
        this.fontName = fontName;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setFakeBold(boolean fakeBold) {
        this.fakeBold = fakeBold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public void setShadowRadius(int radius) {
        shadowRadius = radius;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setFillStroke(boolean stroke) {
        fillStroke = stroke;
    }

    public void toggleItalic() {
        italic = !italic;
    }

    public void toggleStroke() {
        fillStroke = !fillStroke;
    }

    /** What the text format panel starts from: this sticker's text and styles. */
    public Bundle formatArguments() {
        Bundle b = new Bundle();
        b.putString("default", text);
        b.putBoolean("isbold", bold);
        b.putBoolean("isitalic", italic);
        b.putBoolean("isUnderline", underline);
        b.putBoolean("isStrikeThrough", strikeThrough);
        b.putBoolean("isTextShadow", shadow);
        b.putInt("shadowradius", shadowRadius);
        b.putInt("shadowcolor", shadowColor);
        b.putBoolean("isstroke", fillStroke);
        b.putString("font", fontName);
        return b;
    }

    /** Applies the styles to the paint and lays the text out again; its size follows the text. */
    public void resizeText() {
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(bold || fakeBold);
        // A negative skew slants the glyphs to the right, which stands in for italic without
        // needing an italic typeface.
        textPaint.setTextSkewX(italic ? -0.25f : 0f);
        textPaint.setUnderlineText(underline);
        textPaint.setStrikeThruText(strikeThrough);
        textPaint.setStyle(fillStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        if (shadow) {
            // A radius of 0 would remove the shadow layer on Android, so it is raised to 1 to keep
            // a shadow showing whenever the flag is on.
            textPaint.setShadowLayer(Math.max(1, shadowRadius), 0, 0, shadowColor);
        } else {
            textPaint.clearShadowLayer();
        }
        textSize = textPaint.getTextSize();
        // Padding is a quarter of the text size on every side, for example 32px for a text size of
        // 128px.
        int padding = (int) (textSize / 4);
        // Starts at 1 so that empty or null text still gives the layout a positive width.
        int lineWidth = 1;
        // Null text is treated as empty. Each line is measured on its own and the widest one is
        // kept, so "Hi\nThere" measuring 40px and 90px gives 90px.
        for (String line : (text == null ? "" : text).split("\n")) {
            lineWidth = Math.max(lineWidth, (int) Math.ceil(textPaint.measureText(line)));
        }
        // The layout width is the widest line, so no line wraps and the shorter lines are placed
        // within that width according to textAlignment.
        layout = StaticLayout.Builder.obtain(text == null ? "" : text, 0, text == null ? 0 : text.length(), textPaint, lineWidth)
                .setAlignment(textAlignment).build();
        // Following the example above with 128px text, the width is 90 + 2 × 32 = 154px. The
        // height is the layout's own height plus the same padding.
        width = lineWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        // Moves the canvas origin to the layout's corner, which works out to the padding on each
        // axis because the box is the layout plus twice the padding.
        canvas.translate((width - layout.getWidth()) / 2f, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
