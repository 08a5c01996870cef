/*
 * Sticker that shows styled text in a centred AppCompatTextView that fills the sticker, with the
 * text auto-sized uniformly to fit. The constructor restores each saved property from a
 * ComponentInfo through the setters, and most of them store a field and push it onto the
 * TextView's Paint or typeface. Font and italic share one typeface, and neon colour, radius and
 * on/off share one shadow layer, so each of those setters rebuilds from all related fields.
 * getDrawable renders the current text with the same Paint into a new bitmap.
 */
package wedding.card.maker.mysticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.assets.FontRegistry;
import androidx.core.content.res.ResourcesCompat;

public final class TextSticker2 extends Sticker {
    public final AppCompatTextView textView;
    public int textColor, neonColor;
    public String font, text;
    public int neonRadius;
    public boolean stroked, bold, neon, italic, underline, strikeThrough;

    public TextSticker2(final AppCompatActivity activity,
                 final ComponentInfo ci) {
        super(activity);

        textView = new AppCompatTextView(activity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        } else {
            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        // set composite stuff
        setX(ci.posX);
        setY(ci.posY);
        setWi(ci.width);
        setHe(ci.height);
        setType(ci.type);

        setTextColor(ci.color);
        // The font is set while italic is still false, so setItalic below rebuilds the typeface
        // with the saved style.
        setFont(ci.font);
        // Neon colour and radius have no visible effect until setNeon at the end turns the shadow
        // on; until then each rebuild uses radius 0.
        setNeonColor(ci.neonColor);
        setNeonRadius(ci.neonRadius);
        setAlpha(ci.opacity);
        setRotation(ci.rotation);

        setText(ci.text);
        setFlipped(ci.flipped);

        setBold(ci.bold);
        setItalic(ci.italic);
        setUnderline(ci.underline);
        setStrikeThrough(ci.strikeThrough);
        setNeon(ci.neon);
        setStroked(ci.stroked);

        invalidate();

        // set param
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(CENTER_IN_PARENT);

        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        addView(textView);
    }

    @Override
    public final void flip() {
        final View v = textView;

        v.setRotationY(v.getRotationY() == -180 ? 0 : -180);

        v.invalidate();
        requestLayout();
    }

    @Override
    public Bitmap getDrawable() {
        Paint textPaint = textView.getPaint();
        float baseline = -textPaint.ascent(); // ascent() is negative
        // Width of one line of text; line breaks and flips are not reflected, and empty text still
        // gets a width of 1, as createBitmap rejects 0.
        int width = Math.max(1, (int) (textPaint.measureText(this.text) + 0.5f)); // round

        // Height is ascent plus descent, rounded; an ascent of -37.1 and a descent of 9.8 give
        // 46.9 + 0.5, which truncates to 47.
        int height = (int) (baseline + textPaint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image);
        // Drawing at x 0 and y baseline puts the top of the ascent at the bitmap's upper edge.
        canvas.drawText(this.text, 0, baseline, textPaint);

        return image;
    }

    public String getFont() {
        return font;
    }

    public int getNeonColor() {
        return neonColor;
    }

    public int getNeonRadius() {
        return neonRadius;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setBold(boolean b) {
        bold = b;

        final AppCompatTextView tv = textView;

        tv.getPaint().setFakeBoldText(bold);
        tv.invalidate();
    }

    @Override
    public void setFlipped(boolean b) {
        if (flipped != b) {
            flip();
        }
        flipped = b;
    }

    public void setFont(String fontId) {
        this.font = fontId;

        // FontRegistry turns the stored font string into a font resource id, which ResourcesCompat
        // loads as a Typeface.
        final Typeface tf = ResourcesCompat.getFont( getContext().getApplicationContext(), FontRegistry.findFontId( fontId ) );
        // The italic flag picks ITALIC or NORMAL; bold is kept separately as fake bold on the
        // Paint.
        textView.setTypeface(Typeface.create(tf, italic ? Typeface.ITALIC : Typeface.NORMAL));
    }

    public void setItalic(boolean b) {
        italic = b;

        final Typeface tf = ResourcesCompat.getFont(getContext(), FontRegistry.findFontId(font));
        textView.setTypeface(Typeface.create(tf, italic ? Typeface.ITALIC : Typeface.NORMAL));
    }

    public void setNeon(boolean b) {
        neon = b;

        final AppCompatTextView tv = textView;

        // A radius of 0 removes the shadow layer, so turning neon off hides the glow but keeps the
        // colour and radius for later.
        tv.getPaint().setShadowLayer(neon ? neonRadius : 0, 0, 0, neonColor);
        tv.invalidate();
    }

    public void setNeonColor(int i) {
        neonColor = i;

        final AppCompatTextView tv = textView;

        tv.getPaint().setShadowLayer(neon ? neonRadius : 0, 0, 0, neonColor);
        tv.invalidate();
    }

    public void setNeonRadius(int r) {

        // On API 23 and lower the radius is capped at 25, and the capped value is what gets
        // stored; 40 becomes 25.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            r = Math.min(25, r);
        }

        neonRadius = r;

        final AppCompatTextView tv = textView;

        tv.getPaint().setShadowLayer(neon ? neonRadius : 0, 0, 0, neonColor);
        tv.invalidate();
    }

    @Override
    public void setStickerCallback(final StickerCallback stickerCallback) {

        callback = stickerCallback;
    }

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;

        final AppCompatTextView tv = textView;

        tv.getPaint().setStrikeThruText(this.strikeThrough);
        tv.invalidate();
    }

    public void setStroked(boolean sb) {
        stroked = sb;

        final AppCompatTextView tv = textView;

        // STROKE draws only the glyph outlines; FILL restores solid glyphs.
        tv.getPaint().setStyle(stroked ? Paint.Style.STROKE : Paint.Style.FILL);
        tv.invalidate();
    }

    public void setText(final String s) {
        text = s;

        final AppCompatTextView tv = textView;

        tv.setText(text);

        invalidate();
    }

    public void setTextColor(final int c) {
        this.textColor = c;

        textView.setTextColor(textColor);
    }

    public void setUnderline(boolean b) {
        underline = b;

        final AppCompatTextView tv = textView;

        tv.getPaint().setUnderlineText(underline);
        tv.invalidate();
    }
}
