/*
 * Exposes a view's accessibility pane title as a property for the shared ViewPropertyBase
 * machinery, reading and writing it through ViewHelper.ViewDescriptions.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;

public final class PaneTitleProperty extends ViewHelper.ViewPropertyBase {
    public PaneTitleProperty(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        super(tagKey, type, contentChangeType, frameworkMinimumSdk);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewDescriptions.getAccessibilityPaneTitle(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewDescriptions.setAccessibilityPaneTitle(view, (CharSequence) value);
    }

    /**
     * TextUtils.equals compares character content, so two nulls count as unchanged while null
     * against "Menu" counts as changed. A non-CharSequence argument throws on the cast.
     */
    @Override
    public final boolean hasChanged(Object a, Object b) {
        return !TextUtils.equals((CharSequence) a, (CharSequence) b);
    }
}
