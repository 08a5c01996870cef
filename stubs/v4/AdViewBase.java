/*
 * Stand-in for the ads SDK's base ad view (Google's, not served here): a layout with its core.
 */
package v4;

import android.content.Context;
import android.widget.FrameLayout;

import client.AdViewCore;

public class AdViewBase extends FrameLayout {
    public final AdViewCore core = new AdViewCore();

    public AdViewBase(Context context) {
        super(context);
    }
}
