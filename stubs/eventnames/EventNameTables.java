/*
 * Stand-in for the measurement SDK's event-name tables (Google's, not served here): public event
 * names and the short names the SDK logs them under, at the same index.
 */
package eventnames;

public final class EventNameTables {
    public static final String[] NAMES = {"app_exception", "first_open", "in_app_purchase", "screen_view", "session_start", "user_engagement"};
    public static final String[] ALIASES = {"_ae", "_f", "_iap", "_vs", "_s", "_e"};
}
