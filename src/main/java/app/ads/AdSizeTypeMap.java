/*
 * Maps PHAdSize.SizeType constants to small case numbers so a switch can branch on them: ADAPTIVE
 * maps to 1 and MEDIUM_RECTANGLE to 2.
 */
package app.ads;

import com.telriro.ads.config.PHAdSize;

// Lookup table from PHAdSize.SizeType ordinals to switch case numbers.
public final class AdSizeTypeMap {
    public static final int[] $SwitchMap$com$telriro$ads$config$PHAdSize$SizeType;

    static {
        // Indexed by ordinal; constants not listed keep 0, which matches no case.
        int[] mapping = new int[PHAdSize.SizeType.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is swallowed so the rest of the
        // table still builds.
        try {
            mapping[PHAdSize.SizeType.ADAPTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PHAdSize.SizeType.MEDIUM_RECTANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telriro$ads$config$PHAdSize$SizeType = mapping;
    }
}
