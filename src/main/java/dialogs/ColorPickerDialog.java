/*
 * Shows a drawable in a dialog. When a touch ends on it, the ImageView is rendered into a bitmap
 * of the view's size and the pixel under the finger is read. That colour goes to the listener and
 * the dialog closes.
 */
package dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a snapshot of the design; a tap on it picks the colour under the finger.
 */
public class ColorPickerDialog extends Dialog {

    public interface ColorPickListener {
        void onColorPicked(int color);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ColorPickerDialog(Context context, Drawable drawable, ColorPickListener listener) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageDrawable(drawable);
        image.setAdjustViewBounds(true);
        image.setOnTouchListener((view, event) -> {
            // Only ACTION_UP picks a colour, and a view with zero width or height is skipped
            // because a zero-sized bitmap cannot be created.
            if (event.getAction() == MotionEvent.ACTION_UP && view.getWidth() > 0 && view.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing the view, rather than reading the drawable, gives the colour as it
                // appears on screen, in view coordinates.
                view.draw(new Canvas(bitmap));
                // Touch coordinates are clamped into the bitmap, for example x of -3 becomes 0 and
                // x of 720 on a view 720 wide becomes 719.
                int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX()));
                int y = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) event.getY()));
                listener.onColorPicked(bitmap.getPixel(x, y));
                dismiss();
            }
            // Returning true takes every touch, so the later ACTION_UP of the same gesture reaches
            // this listener.
            return true;
        });
        setContentView(image);
    }
}
