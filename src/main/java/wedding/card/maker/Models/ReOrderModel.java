/*
 * Pairs a bitmap with an isLocked flag, both as public fields.
 */
package wedding.card.maker.Models;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ReOrderModel implements Serializable {
    public Bitmap bmp;
    public boolean isLocked;
}
