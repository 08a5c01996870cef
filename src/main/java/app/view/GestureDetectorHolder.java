/*
 * Builds one framework GestureDetector at construction and exposes it; the detector reports to the
 * given listener and uses the given handler for its messages.
 */
package app.view;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;

@Deprecated
public final class GestureDetectorHolder {
    public final GestureDetector detector;

    public GestureDetectorHolder(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        detector = new GestureDetector(context, listener, handler);
    }
}
