package wedding.card.maker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import wedding.card.maker.R;

/**
 * A tool button of the format panels: its label, highlighted while its style is on.
 */
public class FunctionView extends AppCompatTextView {

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlighted(false);
    }

    public void setHighlighted(boolean highlighted) {
        setSelected(highlighted);
        // Sets the selected state and the background together so they always agree; off means a
        // transparent background.
        setBackgroundColor(getContext().getColor(highlighted ? R.color.toolHighlight : android.R.color.transparent));
    }
}
