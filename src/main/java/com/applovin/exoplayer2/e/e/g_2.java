/*
 * Bundles several roles in one class, with the int c choosing the validation rule. The
 * extractor-factory methods hand their work to c0_2.a and d_2.i. parse reads one JSON object,
 * keeps only name, importance and frames, and builds a q_2 only when all three were present.
 * validate and isValid apply the rule picked by c. The rules are a non-negative Long, a fraction
 * from 0 to 1, a non-empty string, a Long below 100 or a non-empty list.
 */
package com.applovin.exoplayer2.e.e;

import android.net.Uri;
import android.util.JsonReader;


import com.applovin.exoplayer2.b.z_2;
import com.applovin.exoplayer2.e.c0_2;
import com.applovin.exoplayer2.e.f.i_2;

import app.premium.ItemsSpec;
import app.premium.ItemsSpec.j_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import w8.b0_2;
import w8.q_2;

public final class g_2 implements com.applovin.exoplayer2.e.l_2, x8.b_2.a_2, validation.ValueValidator, validation.ListValidator {
    /**
     * Selects the branch in validate and isValid; any value without a matching case, such as 1 or
     * 12, falls to the default branch.
     */
    public final int c;

    public g_2(int c) {
        this.c = c;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this instance as the factory, together with the uri and map, to c0_2.a and
        // returns whatever array it builds.
        return c0_2.a(this, uri, map);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Reading the static field makes sure its owning class is initialized.
        h9.d_2 encoder = x8.b_2.a;
        // The reader must be positioned at an object; beginObject here and endObject after the
        // loop must pair, or the reader throws.
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        b0_2 frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Fails fast with a NullPointerException on a null key, since a switch on a null
            // String would throw anyway.
            nextName.getClass();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        name = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "importance":
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                case "frames":
                    // The frames value is consumed entirely by x8.b_2.c, which receives a new
                    // i_2(3) for the elements.
                    frames = x8.b_2.c(jsonReader, new i_2(3));
                    break;
                default:
                    // Unknown keys are skipped value and all, so the loop stays aligned on the
                    // next key.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each missing property adds its name after a space; with name and frames absent this
        // builds " name frames", and the message reads "Missing required properties: name frames".
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = missing + " frames";
        }
        // Empty means all three were seen, so the unboxing of importance below cannot meet a null.
        if (missing.isEmpty()) {
            return new q_2(name, importance.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    // Each branch reads a static field only so that its owning class gets initialized.
    @Override
    public final boolean validate(Object value) {
        switch (c) {
            case 2:
                // Accepts any value, null included, because no cast is made.
                return true;
            case 3: {
                cd.TypedValue<Long> initTrigger = ItemsSpec.defaultValue;
                // The cast and unboxing throw ClassCastException for a non-Long and
                // NullPointerException for null; 0 passes, -1 fails.
                return (Long) value >= 0L;
            }
            case 5: {
                cd.TypedValue<Boolean> initTrigger = ItemsSpec.defaultValue;
                return (Long) value >= 0L;
            }
            case 6: {
                j_2 initTrigger = ItemsSpec.J;
                return (Long) value >= 0L;
            }
            case 7: {
                // Both ends are inclusive: 0.0 and 1.0 pass, while -0.1 and 1.01 fail.
                double number = (Double) value;
                j_2 initTrigger = ItemsSpec.J;
                return number >= 0.0 && number <= 1.0;
            }
            case 8: {
                String text = (String) value;
                z_2 initTrigger = ItemsSpec.LABEL;
                // Only the empty string fails; a lone space passes, since nothing is trimmed.
                return text.length() >= 1;
            }
            case 10: {
                long number = (Long) value;
                cd.TypedValue<Long> initTrigger = ItemsSpec.defaultValue;
                // Half-open range: 0 and 99 pass, while 100 and -1 fail.
                return number >= 0L && number < 100L;
            }
            case 11: {
                cd.TypedValue<Long> initTrigger = ItemsSpec.defaultValue;
                return (Long) value >= 0L;
            }
            case 13: {
                String text = (String) value;
                com.applovin.exoplayer2.o0_2 initTrigger = ItemsSpec.FORMAT;
                return text.length() >= 1;
            }
            case 19: {
                double number = (Double) value;
                j_2 initTrigger = ItemsSpec.J;
                return number >= 0.0 && number <= 1.0;
            }
            case 23: {
                j_2 initTrigger = ItemsSpec.J;
                return (Long) value >= 0L;
            }
            case 26: {
                String text = (String) value;
                cd.TypedValue<Boolean> initTrigger = ItemsSpec.defaultValue;
                return text.length() >= 1;
            }
            case 27: {
                j_2 initTrigger = ItemsSpec.J;
                return (Long) value >= 0L;
            }
            default: {
                cd.TypedValue<Long> initTrigger = ItemsSpec.defaultValue;
                return (Long) value >= 0L;
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Every branch, default included, needs at least one element, so an empty list fails and a
        // null list throws.
        switch (c) {
            case 4: {
                rc.i_2 initTrigger = ItemsSpec.RC;
                return list.size() >= 1;
            }
            case 9: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 15: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 16: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 17: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 20: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 21: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 25: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
            default: {
                j_2 initTrigger = ItemsSpec.J;
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Ignores c and returns the array that d_2.i builds.
        return d_2.i();
    }
}
