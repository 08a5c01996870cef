package overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * An overlay of the matrix sticker engine: content of a fixed size drawn through its matrix, with
 * its source id, its kind, and its flip, lock and visibility state.
 */
public abstract class OverlayItem {
    /**
     * Maps content coordinates to view coordinates. setMatrix copies values into this instance, so
     * the caller's matrix stays independent of the overlay.
     */
    public Matrix matrix = new Matrix();
    public String overlayId;
    public String overlayType;
    public boolean flipped;
    public boolean locked;
    public boolean visible = true;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in its own coordinates, (0, 0) to (width, height). */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // Only drawing is skipped for a hidden overlay; contains does not look at visible.
        if (!visible) return;
        // save and restore bracket the concat, so the next overlay starts again from the canvas's
        // own transform.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The four corners as they stand on the view: x0, y0 (top left), x1, y1 (top right), x2, y2, x3, y3. */
    public float[] getCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale cannot be inverted; such an overlay never reports a hit.
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    /** The content alone, at its own size, for the layers list. */
    public Bitmap toBitmap() {
        // Bitmap.createBitmap rejects sizes of 0 or less, hence the minimum of 1: a drawable's
        // intrinsic width of -1 gives a 1-pixel-wide bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }
}
