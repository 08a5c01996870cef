/*
 * Stand-in for the premium helper's analytics (the maker's own library, not served): it keeps the
 * events it is given, in memory.
 */
package core;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Analytics {
    public final List<Bundle> events = new CopyOnWriteArrayList<>();

    public void logEvent(Bundle event) {
        events.add(event);
    }

    /** An ad shown, by its type and where it was shown. */
    public void trackAdShown(ads.AdManager.AdType type, String placement) {
        Bundle event = new Bundle();
        event.putString("event", "ad_shown");
        event.putString("type", type.name());
        event.putString("placement", placement);
        events.add(event);
    }
}
