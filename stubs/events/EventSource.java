/*
 * Stand-in for an SDK's event source (Firebase's, not served here): the listener it tells.
 */
package events;

public interface EventSource {
    interface Listener {
        void onEvent(Event event);
    }
}
