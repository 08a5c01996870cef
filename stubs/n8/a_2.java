/*
 * Stand-in for Firebase's analytics connector (not served here): one listener per origin; a second
 * registration for an origin gets no handle.
 */
package n8;

import java.util.HashMap;
import java.util.Map;

import connector.ConnectorApi;

public class a_2 {
    public final Map<String, ConnectorApi.MessageListener> listeners = new HashMap<>();

    public b_2 b(String origin, ConnectorApi.MessageListener listener) {
        if (listeners.containsKey(origin)) return null;
        listeners.put(origin, listener);
        return new b_2(origin);
    }
}
