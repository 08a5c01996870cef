/*
 * Stand-in for Firebase's analytics-connector registrar (not served here): the connector it makes
 * is the measurement API the container holds, with the connector's allowed-event registration on it.
 */
package com.google.firebase.analytics.connector.internal;

import components.DependencyContainer;
import galvidor.EventListenerRegistration;
import measurement.MeasurementApi;
import messaging.AnalyticsMessageHandler;

public final class AnalyticsConnectorRegistrar {
    public static EventListenerRegistration _lambda$getComponents$0(DependencyContainer container) {
        return new EventListenerRegistration(container.get(MeasurementApi.class), container.get(AnalyticsMessageHandler.class));
    }
}
