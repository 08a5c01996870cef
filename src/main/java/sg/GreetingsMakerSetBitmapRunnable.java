/*
 * Holds a Bitmap and, when run, sets it on GreetingsMakerActivity's imageView; view updates belong
 * on the main thread, so post it there.
 */
package sg;

import android.graphics.Bitmap;

import wedding.card.maker.activity.GreetingsMakerActivity;

public final class GreetingsMakerSetBitmapRunnable implements Runnable {
    public final GreetingsMakerActivity activity;
    public final Bitmap bitmap;

    public GreetingsMakerSetBitmapRunnable(GreetingsMakerActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public final void run() {
        this.activity.imageView.setImageBitmap(this.bitmap);
    }
}
