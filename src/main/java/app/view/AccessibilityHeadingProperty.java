/*
 * Binds a view's accessibility-heading flag to ViewPropertyBase, so the flag is read and written
 * through ViewAttributes on new enough platforms and through a view tag otherwise.
 */
package app.view;

import android.view.View;

public final class AccessibilityHeadingProperty extends ViewHelper.ViewPropertyBase {
    public AccessibilityHeadingProperty(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        super(tagKey, type, contentChangeType, frameworkMinimumSdk);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewAttributes.isAccessibilityHeading(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewAttributes.setAccessibilityHeading(view, (Boolean) value);
    }

    @Override
    public final boolean hasChanged(Object a, Object b) {
    	// A null value counts as false, so going from null to false is no change and set returns
    	// false without writing.
    	boolean wasHeading = (a != null) && ((Boolean)a);
    	boolean isHeading = (b != null) && ((Boolean)b);
        return wasHeading != isHeading;
    }
}
