/*
 * Stand-in for the analytics connector's message handler type (Google's, not served here).
 */
package messaging;

import connector.ConnectorApi;

public interface AnalyticsMessageHandler extends ConnectorApi.MessageListener {
}
