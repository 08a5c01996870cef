/*
 * Stand-in for the ads SDK's client flag store (Google's, not served here): a flag reads its set
 * value, or its default.
 */
package client;

import com.google.android.gms.internal.ads.oj;

import java.util.HashMap;
import java.util.Map;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Flags flags = new Flags();

    public static final class Flags {
        final Map<oj, Object> values = new HashMap<>();

        public Object get(oj flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.a;
        }

        public void set(oj flag, Object value) {
            values.put(flag, value);
        }
    }
}
