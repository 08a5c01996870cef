/*
 * Stand-in for an SDK's published event (Firebase's, not served here): its payload.
 */
package events;

public final class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
