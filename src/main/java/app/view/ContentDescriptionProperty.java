package app.view;

import android.text.TextUtils;
import android.view.View;

public final class ContentDescriptionProperty extends ViewHelper.ViewPropertyBase {
    public ContentDescriptionProperty(int viewPropertyId, Class cls, int i, int i2) {
        super(viewPropertyId, cls, i, i2);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewDescriptions.getDescription(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewDescriptions.setDescription(view, (CharSequence) value);
    }

    @Override
    public final boolean hasChanged(Object a, Object b) {
        // Two nulls count as equal, and comparison is by characters, not by CharSequence class.
        return !TextUtils.equals((CharSequence) a, (CharSequence) b);
    }
}
