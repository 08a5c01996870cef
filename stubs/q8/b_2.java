/*
 * Stand-in for Crashlytics' analytics listener (not served here): an analytics event becomes a
 * breadcrumb for its breadcrumb source; the event logger is kept beside it.
 */
package q8;

import android.os.Bundle;

import connector.ConnectorApi;

public final class b_2 implements ConnectorApi.MessageListener {
    public s8.c_2 a;
    public s8.d_2 b;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (b != null && extras != null) b.a(extras.getString("name", ""));
    }
}
