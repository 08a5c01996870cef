/*
 * Bundles several unrelated roles behind one constructor argument: an extractor factory, a JSON
 * reader that builds a Region from one object, and value and list checks. The variant field, fixed
 * at construction, picks which test validate performs. isValid ends in the same non-empty test for
 * every variant. Parsing and the factory methods ignore the variant and only read their input or
 * delegate.
 */
package com.applovin.exoplayer2.e.f;

import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;


import com.applovin.exoplayer2.b.z_2;
import com.applovin.exoplayer2.e.c0_2;

import app.premium.ItemsSpec;
import app.premium.ItemsSpec.Rule;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import config.validation.Adapters;

import model.Encodings;
import model.Region;

import schema.Schema;

import cd.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import validation.ListValidator;
import validation.ValueValidator;

public final class h_2 implements com.applovin.exoplayer2.e.l_2, x8.b_2.a_2, ListValidator, ValueValidator {
    // Selects which of the merged checks this instance performs.
    public final int variant;

    public h_2(int variant) {
        // Any int is accepted here. Values with no matching case fall to the default branch, which
        // in validate expects a String and in isValid a List.
        this.variant = variant;
    }

    @Override // ExtractorsFactory
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, java.util.Map map) {
        // Passes this instance, the uri and the map to c0_2.a and returns the extractor array it
        // yields; the variant plays no part.
        return c0_2.a(this, uri, map);
    }

    @Override // x8.b_2.a_2
    public final Object parse(android.util.JsonReader jsonReader) throws IOException {
        Schema schema = Adapters.SCHEMA;
        // Consumes exactly one JSON object, so the reader must sit on its opening brace, or
        // beginObject throws.
        jsonReader.beginObject();
        String name = null;
        Long size = null;
        Long baseAddress = null;
        String uuid = null;
        // Keys may come in any order; a repeated key overwrites the earlier value.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "baseAddress":
                    baseAddress = Long.valueOf(jsonReader.nextLong());
                    continue;
                case "name":
                    String value = jsonReader.nextString();
                    // A null name throws at once instead of being listed as missing. The break
                    // leaves only the switch, so the loop goes on to the next key.
                    if (value != null) {
                        name = value;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    size = Long.valueOf(jsonReader.nextLong());
                    continue;
                case "uuid":
                    // The uuid is optional: it is Base64-decoded with flag 2 (NO_WRAP) and turned
                    // into text with Encodings.CHARSET, and an absent uuid stays null without
                    // being reported.
                    uuid = new String(Base64.decode(jsonReader.nextString(), 2), Encodings.CHARSET);
                    continue;
                default:
                    // Unknown keys are skipped along with their values, so extra fields never
                    // break parsing.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Collects the absent required fields in the fixed order baseAddress, size, name; with
        // only size present, missing becomes " baseAddress name" and the message reads "Missing
        // required properties: baseAddress name".
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = missing + " name";
        }
        if (missing.isEmpty()) {
            // Reached only when all three required fields were seen; uuid may still be null here.
            return new Region(baseAddress, size, name, uuid);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override // ExtractorsFactory
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Ignores the variant and returns the array from d_2.e.
        return d_2.e();
    }

    @Override // validation.ValueValidator
    public final boolean validate(Object value) {
        // Each case casts value to the type its test needs, so a wrong type throws
        // ClassCastException and a null Long or Double fails on unboxing.
        switch (this.variant) {
            case 2: {
                TypedValue<Long> setting = ItemsSpec.defaultValue;
                // Long variants (2, 4, 9, 10, 13, 14, 17, 21, 24) accept zero and up; -1 fails.
                return ((Long) value).longValue() >= 0;
            }
            case 4: {
                TypedValue<Boolean> setting = ItemsSpec.defaultValue;
                return ((Long) value).longValue() >= 0;
            }
            case 7: {
                String text = (String) value;
                z_2 label = ItemsSpec.LABEL;
                // Null text throws in the Kotlin check; otherwise "" fails and " " passes.
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 9: {
                TypedValue<Long> setting = ItemsSpec.defaultValue;
                return ((Long) value).longValue() >= 0;
            }
            case 10: {
                TypedValue<Long> setting = ItemsSpec.defaultValue;
                return ((Long) value).longValue() >= 0;
            }
            case 11: {
                String text = (String) value;
                TypedValue<String> setting = ItemsSpec.defaultValue;
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 13: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 14: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 17: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 21: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 23: {
                double d = ((Double) value).doubleValue();
                Rule rule = ItemsSpec.RULE;
                // Inclusive range: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because both
                // comparisons are false.
                return 0.0d <= d && d <= 1.0d;
            }
            case 24: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 25: {
                String text = (String) value;
                TypedValue<Boolean> setting = ItemsSpec.defaultValue;
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            default: {
                // Every variant not listed above, such as 0 or 1, is a non-empty string check.
                String text = (String) value;
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
        }
    }

    @Override // validation.ListValidator
    public final boolean isValid(List list) {
        // All branches, default included, apply the same test: the list must be non-null and hold
        // at least one element, so an empty list fails whatever the variant.
        switch (this.variant) {
            case 3: {
                h_2 policy = ItemsSpec.VALIDATOR;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 5: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 6: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 16: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            default: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
