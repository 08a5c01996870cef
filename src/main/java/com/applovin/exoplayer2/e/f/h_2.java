package com.applovin.exoplayer2.e.f;

import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import androidx.recyclerview.widget.o_2;

import com.applovin.exoplayer2.b.z_2;
import com.applovin.exoplayer2.e.Extractor;
import com.applovin.exoplayer2.e.ExtractorsFactory;
import com.applovin.exoplayer2.e.c0_2;

import app.premium.Budgets;
import app.premium.Caps;
import app.premium.Ceilings;
import app.premium.Codes;
import app.premium.Counters;
import app.premium.Counts;
import app.premium.Delays;
import app.premium.Durations;
import app.premium.Flags;
import app.premium.Floors;
import app.premium.Intervals;
import app.premium.Labels;
import app.premium.Levels;
import app.premium.Maxima;
import app.premium.Offsets;
import app.premium.Policies;
import app.premium.Quotas;
import app.premium.Ratios;
import app.premium.Retries;
import app.premium.Rule;
import app.premium.Sizes;
import app.premium.Tags;
import app.premium.Thresholds;
import app.premium.Timeouts;
import app.premium.Titles;
import app.premium.Windows;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import config.validation.Adapters;

import model.Encodings;
import model.Region;

import schema.Schema;

import settings.Setting;

import util.Checks;

import validators.ListCheck;
import validators.ValueCheck;

/**
 * Implements several single-method interfaces at once; which branch of check and isValid runs
 * depends on variant, and the other interfaces ignore it.
 */
public final class h_2 implements ExtractorsFactory, Adapters.Adapter, ListCheck, ValueCheck {
    // Selects which of the merged checks this instance performs.
    public final int variant;

    public h_2(int variant) {
        this.variant = variant;
    }

    @Override // ExtractorsFactory
    public final com.applovin.exoplayer2.e.Extractor[] createExtractors(Uri uri, java.util.Map map) {
        return c0_2.a(this, uri, map);
    }

    @Override // config.validation.Adapters$Adapter
    public final Object read(android.util.JsonReader jsonReader) throws IOException {
        // Read for its static access only; the local itself is never used.
        Schema schema = Adapters.SCHEMA;
        jsonReader.beginObject();
        String name = null;
        Long size = null;
        Long baseAddress = null;
        String uuid = null;
        // Keys may come in any order; unknown keys are skipped so that extra fields do not fail
        // the parse.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "baseAddress":
                    baseAddress = Long.valueOf(jsonReader.nextLong());
                    continue;
                case "name":
                    // A JSON null here makes nextString throw before the null check is reached, so
                    // the explicit check only guards a null return.
                    String value = jsonReader.nextString();
                    if (value != null) {
                        name = value;
                        // In a switch, break and continue both lead to the next loop iteration, so
                        // this is the same as the other cases.
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    size = Long.valueOf(jsonReader.nextLong());
                    continue;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP, so the text must not contain line breaks. The
                    // decoded bytes are read as text with the model's charset. A missing uuid
                    // stays null and is allowed.
                    uuid = new String(Base64.decode(jsonReader.nextString(), 2), Encodings.CHARSET);
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        // This must run after the loop has consumed every field, or the reader is left inside the
        // object.
        jsonReader.endObject();
        // Builds a space-separated list of missing required fields in a fixed order. With both
        // size and name missing this gives " size name", and the message becomes "Missing required
        // properties: size name".
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = o_2.b(missing, " name");
        }
        // baseAddress, size and name are required and uuid is optional, so a Region is only built
        // when all three were present.
        if (missing.isEmpty()) {
            return new Region(baseAddress, size, name, uuid);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override // ExtractorsFactory
    public final Extractor[] createExtractors() {
        return d_2.e();
    }

    @Override // validators.ValueCheck
    public final boolean check(Object value) {
        switch (this.variant) {
            case 2: {
                Setting<Long> setting = Budgets.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 4: {
                Setting<Boolean> setting = Ratios.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 7: {
                String text = (String) value;
                z_2 label = Labels.DEFAULT;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
            case 9: {
                Setting<Long> setting = Counters.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 10: {
                Setting<Long> setting = Retries.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 11: {
                String text = (String) value;
                Setting<String> setting = Codes.Codec.SETTING;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
            case 13: {
                Rule rule = Quotas.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 14: {
                Rule rule = Durations.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 17: {
                Rule rule = Windows.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 21: {
                Rule rule = Maxima.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 23: {
                double d = ((Double) value).doubleValue();
                Rule rule = Offsets.RULE;
                // Both ends are inclusive, so 0.0 and 1.0 pass. NaN fails both comparisons and is
                // rejected.
                return 0.0d <= d && d <= 1.0d;
            }
            case 24: {
                Rule rule = Offsets.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 25: {
                String text = (String) value;
                Setting<Boolean> setting = Thresholds.SETTING;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
            // Every variant not listed above lands here, so an unknown variant is treated as a
            // non-empty string check.
            default: {
                String text = (String) value;
                Rule rule = Titles.RULE;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
        }
    }

    @Override // validators.ListCheck
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 3: {
                h_2 policy = Policies.Policy.VALIDATOR;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 5: {
                Rule rule = Caps.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 6: {
                Rule rule = Floors.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                Rule rule = Counts.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                Rule rule = Levels.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 16: {
                Rule rule = Sizes.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                Rule rule = Intervals.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Rule rule = Delays.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Rule rule = Timeouts.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Rule rule = Ceilings.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                Rule rule = Flags.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            // Variants not listed above, including those used by check, fall through to this
            // branch.
            default: {
                Rule rule = Tags.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
