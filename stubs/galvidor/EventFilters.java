/*
 * Stand-in for the analytics connector's filter table (Google's, not served here): the SDK's own
 * internal events, which the connector never hands on.
 */
package galvidor;

import java.util.Arrays;
import java.util.HashSet;

public final class EventFilters {
    public static final HashSet<String> EXCLUDED_EVENTS = new HashSet<>(Arrays.asList("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "_ug", "_iapx"));
}
