/*
 * Dialog click listener that ignores every click. The shared NO_OP_LISTENER lets callers reuse one
 * instance instead of creating new ones.
 */
package app.ads.internal;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener NO_OP_LISTENER = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
