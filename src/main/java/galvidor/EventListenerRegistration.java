package galvidor;

import connector.ConnectorApi;
import measurement.MeasurementApi;
import messaging.AnalyticsMessageHandler;

import java.util.HashSet;

public final class EventListenerRegistration {
    public final ConnectorApi.MessageListener sink;
    public final HashSet allowedEvents;

    /**
     * Registers a listener that forwards only names in allowedEvents. The set starts empty, so
     * nothing is forwarded until names are added.
     */
    public EventListenerRegistration(MeasurementApi analytics, AnalyticsMessageHandler sink) {
        this.sink = sink;
        // The set is made before registering, as events may arrive on another thread at once.
        this.allowedEvents = new HashSet();
        analytics.registerEventListener(new AllowedEventListener(this));
    }
}
