/*
 * Passes on analytics events whose name is in the registration's allowed set. Each one goes to the
 * handler as message code 2, with a bundle holding only the event name, mapped through the name
 * tables when they have an entry for it.
 */
package galvidor;

import android.os.Bundle;

import eventnames.EventNameTables;
import measurement.MeasurementApi;
import messaging.AnalyticsMessageHandler;

import java.util.HashSet;

public final class AllowedEventListener implements MeasurementApi.EventListener {
    public final EventListenerRegistration state;

    public AllowedEventListener(EventListenerRegistration state) {
        this.state = state;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
        EventListenerRegistration state = this.state;
        // An empty set drops every event.
        if (!state.allowedEvents.contains(name)) return;

        Bundle bundle = new Bundle();
        HashSet excludedEvents = EventFilters.EXCLUDED_EVENTS;
        String mappedName = com.google.android.play.core.appupdate.NameTables.lookup(name, EventNameTables.NAMES, EventNameTables.ALIASES);
        // When the lookup returns null, the raw name is sent instead.
        bundle.putString("events", (mappedName != null) ? mappedName : name);

        // The cast holds because EventListenerRegistration only accepts an
        // AnalyticsMessageHandler.
        AnalyticsMessageHandler handler = (AnalyticsMessageHandler) state.sink;
        handler.onMessageTriggered(2, bundle);
    }
}
