/*
 * Stand-in for Firebase's heart-beat controller (not served here): the app context, the app's
 * persistence key, the heart-beat consumers and the user-agent provider it was made with.
 */
package k9;

import android.content.Context;

import java.util.Set;
import java.util.function.Supplier;

public final class f_2 {
    public final Context context;
    public final String persistenceKey;
    public final Set<g_2> consumers;
    public final Supplier<u9.g_2> userAgent;

    public f_2(Context context, String persistenceKey, Set<g_2> consumers, Supplier<u9.g_2> userAgent) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
    }
}
