package app.view;

import android.view.View;

public final class VisibilityProperty extends ViewHelper.ViewPropertyBase {
    public VisibilityProperty(int viewPropertyId, Class cls, int i, int i2) {
        super(viewPropertyId, cls, i, i2);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewAttributes.getVisibilityFlag(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewAttributes.setVisibilityFlag(view, (Boolean) value);
    }

    @Override
    public final boolean hasChanged(Object a, Object b) {
    	// Null counts as false, so null followed by false is no change, while null followed by
    	// true is a change.
    	boolean old = (a != null) && ((Boolean)a);
    	boolean special = (b != null) && ((Boolean)b);
        return !(old == special);
    }
}
