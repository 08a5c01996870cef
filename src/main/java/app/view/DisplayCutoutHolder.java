/*
 * Wraps a framework DisplayCutout, which may be null, in a value object whose equality and hash
 * follow the wrapped cutout. Static helpers read a cutout's safe insets and bounding rectangles,
 * or build a new cutout.
 */
package app.view;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;
import java.util.Objects;

public final class DisplayCutoutHolder {

    public final DisplayCutout cutout;

    public DisplayCutoutHolder(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    /**
     * Equal only to another holder of exactly this class whose cutouts are both null or equal by
     * DisplayCutout.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(cutout, ((DisplayCutoutHolder) obj).cutout);
    }

    /**
     * Returns 0 for a null cutout, which keeps the hash consistent with equals.
     */
    public int hashCode() {
        DisplayCutout displayCutout = cutout;
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }

    /**
     * Each helper forwards straight to the DisplayCutout method, so passing a null cutout throws
     * NullPointerException.
     */
    public static final class DisplayCutoutHelper {

        public static int getSafeInsetTop(DisplayCutout cutout) {
            return cutout.getSafeInsetTop();
        }

        public static int getSafeInsetBottom(DisplayCutout cutout) {
            return cutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout cutout) {
            return cutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout cutout) {
            return cutout.getSafeInsetRight();
        }
        public static List<Rect> getBoundingRects(DisplayCutout cutout) {
            return cutout.getBoundingRects();
        }

        /**
         * Builds a cutout from the safe-inset rectangle and the list of bounding rectangles.
         */
        public static DisplayCutout create(Rect safeInsets, List<Rect> boundingRects) {
            return new DisplayCutout(safeInsets, boundingRects);
        }
    }
}
