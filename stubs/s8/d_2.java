/*
 * Stand-in for Crashlytics' breadcrumb source that hands breadcrumbs on to its handlers (not served
 * here).
 */
package s8;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<t8.a_2> handlers = new ArrayList<>();

    public void b(t8.a_2 handler) {
        handlers.add(handler);
    }

    public void a(String breadcrumb) {
        for (t8.a_2 handler : handlers) handler.a(breadcrumb);
    }
}
