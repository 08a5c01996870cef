package app.view;

import android.view.View;

public final class BooleanViewProperty extends ViewHelper.ViewPropertyBase {
    public BooleanViewProperty(int viewPropertyId, Class cls, int i, int i2) {
        super(viewPropertyId, cls, i, i2);
    }

    @Override
    public final Object getValue(View view) {
        return ViewHelper.ViewAttributes.getBooleanFlag(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewHelper.ViewAttributes.setBooleanFlag(view, (Boolean) value);
    }

    @Override
    public final boolean hasChanged(Object a, Object b) {
        Boolean oldValue = (Boolean) a;
        Boolean newValue = (Boolean) b;
        // Null counts as false, so hasChanged(null, false) is false and hasChanged(null, true) is
        // true.
        boolean z2 = oldValue != null && oldValue ;
        boolean z3 = newValue != null && newValue ;
        return !(z2 == z3);
    }
}
