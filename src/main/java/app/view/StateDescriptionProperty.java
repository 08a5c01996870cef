/*
 * Exposes a view's accessibility state description as a property for the shared ViewPropertyBase
 * machinery, reading and writing it through ViewHelper.ViewAttributes.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;

public final class StateDescriptionProperty extends ViewHelper.ViewPropertyBase {
    public StateDescriptionProperty(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        super(tagKey, type, contentChangeType, frameworkMinimumSdk);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewAttributes.getStateDescription(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewAttributes.setStateDescription(view, (CharSequence) value);
    }

    /**
     * Compares by text content with TextUtils.equals: a String and a styled CharSequence with the
     * same characters count as unchanged, and so do two nulls.
     */
    @Override
    public final boolean hasChanged(Object a, Object b) {
        return !TextUtils.equals((CharSequence) a, (CharSequence) b);
    }
}
