/*
 * Stand-in for Firebase's JSON encoder configuration (not served here): encoders by type, the
 * fallback and whether nulls are left out.
 */
package json;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public final Object fallbackEncoder = null;
    public final boolean ignoreNullValues;

    public EncoderConfig(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
    }
}
