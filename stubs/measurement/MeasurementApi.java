/*
 * Stand-in for the measurement SDK's API (Google's, not served here): event listeners registered
 * with it are told of each logged event. logEvent hands an event to them, as the SDK would.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MeasurementApi {
    public interface EventListener {
        void onEvent(long timestampInMillis, Bundle params, String origin, String name);
    }

    final List<EventListener> listeners = new ArrayList<>();

    public void registerEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (EventListener listener : listeners) {
            listener.onEvent(now, params, origin, name);
        }
    }
}
