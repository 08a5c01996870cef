/*
 * Stand-in for the analytics connector's API (Google's, not served here): who is told of the
 * connector's messages.
 */
package connector;

import android.os.Bundle;

public interface ConnectorApi {
    interface MessageListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
