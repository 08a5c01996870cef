/*
 * Holds an integer type code that selects which check a value or list must pass and which factory
 * turns a Bundle into an object. Single values are cast to String, Long or Double by case and
 * tested for non-emptiness, non-negativity, positivity or a 0 to 1 range, and lists must be
 * non-empty. The instance also implements several listener and factory interfaces, and it passes
 * itself to a static helper for the uri-based lookup.
 */
package app.view;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.h.ad_2;

import java.util.List;
import java.util.Map;

/**
 * The type code picks which rule validate and isValid apply and which factory fromBundle uses;
 * codes with no matching case get the default branch.
 */
public final class ConfigAdapter implements ScrollTracker.OnScrollListener, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, events.EventSource.Listener, validation.ValueValidator,
        validation.ListValidator {
    /**
     * Fixed at construction and read by every switch below; a code without its own case falls to
     * the default branch.
     */
    public final int type;
    public ConfigAdapter(int type) {
        this.type = type;
    }

    /**
     * Forwards to a static helper, passing this instance along with the uri and map, and returns
     * the array it yields.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.c0_2.a(this, uri, map);
    }

    /**
     * Ignores every event.
     */
    @Override
    public final void onEvent(events.Event event) {}

    /**
     * The value must be a non-null instance of the type its case casts to: a mismatched type
     * throws ClassCastException, and null throws NullPointerException on unboxing or length.
     * Example: type 8 accepts 0L, but type 27 rejects 0L because it needs a value above zero.
     */
    @Override
    public final boolean validate(Object value) {
        switch (type) {
            case 6:
                String key = (String) value;
                return key.length() >= 1;
            case 7:
                String key2 = (String) value;
                return key2.length() >= 1;
            case 8:
                long longValue = (Long) value;
                return longValue >= 0;
            case 9:
                long longValue2 = (Long) value;
                return longValue2 >= 0;
            case 10:
                String key3 = (String) value;
                return key3.length() >= 1;
            case 11:
                long longValue3 = (Long) value;
                return longValue3 >= 0;
            case 12:
                // Type 12 uses a closed range, so 0.0 and 1.0 pass and 1.5 fails.
                double doubleValue = (Double) value;
                return doubleValue >= 0 && doubleValue <= 1;
            case 13:
                long longValue4 = (Long) value;
                return longValue4 >= 0;
            case 15:
                long longValue5 = (Long) value;
                return longValue5 >= 0;
            case 16:
                String key4 = (String) value;
                return key4.length() >= 1;
            case 17:
                String key5 = (String) value;
                return key5.length() >= 1;
            case 21:
                long longValue6 = (Long) value;
                return longValue6 >= 0;
            case 25:
                long longValue7 = (Long) value;
                return longValue7 >= 0;
            case 26:
                double doubleValue2 = (Double) value;
                return doubleValue2 > 0;
            case 27:
                long longValue8 = (Long) value;
                return longValue8 > 0;
            case 28:
                long longValue9 = (Long) value;
                return longValue9 > 0;
            // Unlisted codes, including 0, require a non-empty String.
            default:
                String key6 = (String) value;
                return key6.length() >= 1;
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c_2.b();
    }

    /**
     * Every code, listed or not, passes only a list with at least one element; an empty list gives
     * false and a null list throws.
     */
    @Override
    public final boolean isValid(List list) {
        switch (type) {
            case 14:
                return list.size() >= 1;
            case 19:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            case 23:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    /**
     * Type 1 uses one static factory and every other code uses the second.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        int i = type;
        if (i == 1) {
            return ab_2.b(bundle);
        }
        return ad_2.b(bundle);
    }
}
