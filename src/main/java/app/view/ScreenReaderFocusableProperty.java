/*
 * Binds a view's screen-reader-focusable flag to ViewPropertyBase, so the flag goes through
 * ViewAttributes on new enough platforms and through a view tag otherwise.
 */
package app.view;

import android.view.View;

public final class ScreenReaderFocusableProperty extends ViewHelper.ViewPropertyBase {
    public ScreenReaderFocusableProperty(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        super(tagKey, type, contentChangeType, frameworkMinimumSdk);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewAttributes.isScreenReaderFocusable(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewAttributes.setScreenReaderFocusable(view, (Boolean) value);
    }

    @Override
    public final boolean hasChanged(Object a, Object b) {
        Boolean oldValue = (Boolean) a;
        Boolean newValue = (Boolean) b;
        // A null value counts as not focusable, so null compared with false reports no change,
        // while null compared with true reports a change.
        boolean wasFocusable = oldValue != null && oldValue;
        boolean isFocusable = newValue != null && newValue;
        return wasFocusable != isFocusable;
    }
}
