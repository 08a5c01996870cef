/*
 * Stand-in for Google Play services' cloud-messaging receiver callbacks (the SDK's own, not served
 * here): what a received intent, or the intent it wraps, is handed to; each returns a result code.
 */
package messaging;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    int handle(Context context, Intent intent);

    int handleWrapped(Context context, Intent wrapped);
}
