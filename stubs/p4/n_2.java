/*
 * Stand-in for Firebase datatransport's uploader (not served here): its event store, with the
 * pending events of each backend, and its client-health store, which resets its metrics.
 */
package p4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class n_2 {
    public final EventStore c = new EventStore();
    public final HealthStore i = new HealthStore();

    public static final class EventStore {
        public final Map<String, List<String>> pending = new HashMap<>();

        /** The pending events of the context. */
        public Object W(j4.s_2 context) {
            return pending.getOrDefault(context.backendName, new ArrayList<>());
        }

        /** Whether the context has pending events. */
        public Object w(j4.s_2 context) {
            return !((List<?>) W(context)).isEmpty();
        }
    }

    public static final class HealthStore {
        public int resets;

        public void b() {
            resets++;
        }
    }
}
