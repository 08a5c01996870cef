/*
 * Registers a LoggingEventListener at construction; sink is set before registering, so events that
 * arrive at once find it.
 */
package galvidor;

import connector.ConnectorApi;
import measurement.MeasurementApi;
import messaging.AnalyticsMessageHandler;

public final class EventLoggerRegistration {

    public final ConnectorApi.MessageListener sink;

    public EventLoggerRegistration(MeasurementApi analytics, AnalyticsMessageHandler sink) {
        this.sink = sink;
        analytics.registerEventListener(new LoggingEventListener(this));
    }
}
