/*
 * Passes on every analytics event except those with a null or crash origin or an excluded name.
 * Each one goes to the handler as message code 3 with its name, timestamp and original params.
 */
package galvidor;

import android.os.Bundle;

import measurement.MeasurementApi;
import messaging.AnalyticsMessageHandler;

public final class LoggingEventListener implements MeasurementApi.EventListener {

    public final EventLoggerRegistration state;

    public LoggingEventListener(EventLoggerRegistration state) {
        this.state = state;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle bundle, String origin, String name) {
        // The null check must come first, since origin.equals would throw on null.
        if (origin == null) return;
        if (origin.equals("crash")) return;
        if (EventFilters.EXCLUDED_EVENTS.contains(name)) return;

        Bundle bundle1 = new Bundle();
        bundle1.putString("name", name);
        bundle1.putLong("timestampInMillis", timestampInMillis);
        bundle1.putBundle("params", bundle);

        AnalyticsMessageHandler handler = (AnalyticsMessageHandler) state.sink;
        handler.onMessageTriggered(3, bundle1);
    }
}
