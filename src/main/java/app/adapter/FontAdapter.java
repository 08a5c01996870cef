/*
 * Draws one row per font, each row showing the same prompt text in that font's typeface. Loaded
 * typefaces are cached by row position, so a font is read from resources the first time its row is
 * drawn and reused afterwards.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.core.content.res.ResourcesCompat;
import wedding.card.maker.Models.FontModel;
import wedding.card.maker.R;

public final class FontAdapter extends ArrayAdapter<FontModel> {
    /**
     * The constructor sets none of fonts, typefaces or context, and getView reads all three, so
     * they must be assigned before the first row is drawn.
     */
    public FontModel[] fonts;
    public HashMap<Integer, Typeface> typefaces;
    public Context context;
    /**
     * Font resource id of the current choice, compared with each row's fontId to pick the text
     * color.
     */
    public int selectedFontId;

    public FontAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    @SuppressLint("ViewHolder")
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        int position2 = position;
        View makeView = LayoutInflater.from(context).inflate(R.layout.layout_font_item, parent, false);
        TextView view=makeView.findViewById(R.id.txt_font);
        view.setText(R.string.tap_add_font);
        Typeface typeface;
        // Example: the first draw of position 3 loads fonts[3].fontId and stores it under key 3,
        // and a later redraw of position 3 takes it from the map.
        if (!typefaces.containsKey(position2)) {
            typeface = ResourcesCompat.getFont(context, fonts[position2].fontId);
            typefaces.put(position2, typeface);
        } else {
            typeface = typefaces.get(position2);
        }

        view.setTypeface(typeface);
        // The row whose font id equals selectedFontId is drawn blue, all other rows black (lighter at night).
        if (selectedFontId == fonts[position2].fontId) {
            view.setTextColor(context.getColor(R.color.fontListSelected));
        } else {
            view.setTextColor(context.getColor(R.color.fontListText));
        }

        return makeView;
    }
}
