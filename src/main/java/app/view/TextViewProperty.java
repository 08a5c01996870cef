package app.view;

import android.text.TextUtils;
import android.view.View;

public final class TextViewProperty extends ViewHelper.ViewPropertyBase {
    public TextViewProperty(int viewPropertyId, Class cls, int i, int i2) {
        super(viewPropertyId, cls, i, i2);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewAttributes.getText(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewAttributes.setText(view, (CharSequence) value);
    }

    @Override
    public final boolean hasChanged(Object a, Object b) {
        // Two nulls count as equal, and a String matches any CharSequence with the same
        // characters.
        return !TextUtils.equals((CharSequence) a, (CharSequence) b);
    }
}
