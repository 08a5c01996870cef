/*
 * Declares accessibility properties of views with a fallback. ViewPropertyBase holds a tag key, a
 * value type and the lowest SDK level at which the framework has the property, and its get and set
 * send each call either to the subclass's view accessors or to the view's tag store.
 * ViewAttributes and ViewDescriptions wrap the framework calls that subclasses use on new enough
 * platforms.
 */
package app.view;

import android.os.Build;
import android.view.View;

/**
 * View accessibility properties: each one is read and written on the view where the platform has
 * it, and kept in a view tag on older platforms.
 */
public final class ViewHelper {

    /** What an unhandled key event is handed to. */
    public interface UnhandledKeyCallback {
        boolean onUnhandledKey();
    }

    public abstract static class ViewPropertyBase {
        public final int tagKey;
        public final Class type;
        public final int contentChangeType;
        public final int frameworkMinimumSdk;

        public ViewPropertyBase(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        public abstract Object getValue(View view);

        public abstract void setValue(View view, Object value);

        public abstract boolean hasChanged(Object oldValue, Object newValue);

        public final Object get(View view) {
            // At or above frameworkMinimumSdk the value is read from the framework. Below it the
            // tag is used, and a tag of another type reads as null, for example a String tag under
            // a Boolean property.
            if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) return getValue(view);
            Object value = view.getTag(tagKey);
            return type.isInstance(value) ? value : null;
        }

        /** Sets the value; tells whether it changed. */
        public final boolean set(View view, Object value) {
            // The current value is compared first through hasChanged, so an unchanged value skips
            // the write and returns false.
            if (!hasChanged(get(view), value)) return false;
            // Writes go to the same store that get reads from, so a value set below
            // frameworkMinimumSdk is read back from the tag.
            if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) setValue(view, value);
            else view.setTag(tagKey, value);
            return true;
        }
    }

    /**
     * Direct calls to the framework accessors, meant for SDK levels that have them, which
     * ViewPropertyBase.get and set make sure of.
     */
    public static final class ViewAttributes {
        public static Boolean isScreenReaderFocusable(View view) {
            return view.isScreenReaderFocusable();
        }

        public static void setScreenReaderFocusable(View view, Boolean value) {
            view.setScreenReaderFocusable(value);
        }

        public static Boolean isAccessibilityHeading(View view) {
            return view.isAccessibilityHeading();
        }

        public static void setAccessibilityHeading(View view, Boolean value) {
            view.setAccessibilityHeading(value);
        }

        public static CharSequence getStateDescription(View view) {
            return view.getStateDescription();
        }

        public static void setStateDescription(View view, CharSequence value) {
            view.setStateDescription(value);
        }
    }

    public static final class ViewDescriptions {
        public static CharSequence getAccessibilityPaneTitle(View view) {
            return view.getAccessibilityPaneTitle();
        }

        public static void setAccessibilityPaneTitle(View view, CharSequence value) {
            view.setAccessibilityPaneTitle(value);
        }
    }
}
