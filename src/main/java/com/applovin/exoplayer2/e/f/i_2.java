package com.applovin.exoplayer2.e.f;

import android.database.Cursor;
import android.util.JsonReader;

import com.applovin.exoplayer2.b.z_2;
import com.applovin.exoplayer2.o0_2;

import app.premium.Budgets;
import app.premium.Caps;
import app.premium.Ceilings;
import app.premium.Counters;
import app.premium.Counts;
import app.premium.Delays;
import app.premium.Durations;
import app.premium.Flags;
import app.premium.Floors;
import app.premium.Formats;
import app.premium.Intervals;
import app.premium.Labels;
import app.premium.Maxima;
import app.premium.Offsets;
import app.premium.Policies;
import app.premium.Quotas;
import app.premium.Ratios;
import app.premium.Retries;
import app.premium.Rule;
import app.premium.Sizes;
import app.premium.Thresholds;
import app.premium.Timeouts;

import java.util.List;

import logging.Log;

import settings.Setting;

import storage.Evaluators;

import util.Checks;

import validators.ListCheck;
import validators.ValueCheck;

import config.validation.Adapters;

/**
 * Works like h_2: variant chooses the check and isValid branches, while apply, evaluate and read
 * behave the same for every instance.
 */
public final class i_2 implements com.applovin.exoplayer2.g.e.g_2.a_2, Evaluators.Evaluator, Adapters.Adapter, ListCheck, ValueCheck {
    // Selects which of the merged checks this instance performs.
    public final int variant;

    public i_2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Log log = Evaluators.log;
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // All five ints are passed straight to d_2.f in the same order.
        return d_2.f(first, second, third, fourth, fifth);
    }

    @Override // config.validation.Adapters$Adapter
    public final Object read(android.util.JsonReader jsonReader) {
        // Unlike h_2, which reads fields itself, this delegates the whole object to
        // Adapters.parse.
        return Adapters.parse(jsonReader);
    }

    @Override // validators.ValueCheck
    public final boolean check(Object value) {
        switch (this.variant) {
            // This is the only string branch that does not go through Checks.checkNotNull. A null
            // value throws NullPointerException from isEmpty.
            case 4:
                return !((String) value).isEmpty();
            case 5: {
                Setting<Long> setting = Budgets.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 7: {
                Setting<Boolean> setting = Ratios.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 10: {
                String text = (String) value;
                z_2 label = Labels.DEFAULT;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
            case 11: {
                double d = ((Double) value).doubleValue();
                Rule rule = Counts.RULE;
                // Inclusive range from 0.0 to 1.0; NaN is rejected.
                return 0.0d <= d && d <= 1.0d;
            }
            case 12: {
                Setting<Long> setting = Counters.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 13: {
                Setting<Long> setting = Retries.SETTING;
                return ((Long) value).longValue() >= 0;
            }
            case 15: {
                String text = (String) value;
                o0_2 format = Formats.Spec.DEFAULT;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
            case 16: {
                double d = ((Double) value).doubleValue();
                Rule rule = Quotas.RULE;
                return 0.0d <= d && d <= 1.0d;
            }
            case 17: {
                Rule rule = Durations.RULE;
                return ((Long) value).longValue() >= 0;
            }
            // Variants 26 and 27 run identical checks.
            case 26: {
                Rule rule = Offsets.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 27: {
                Rule rule = Offsets.RULE;
                return ((Long) value).longValue() >= 0;
            }
            // Any variant not listed above, including unknown ones, is checked as a non-empty
            // string.
            default: {
                String text = (String) value;
                Setting<Boolean> setting = Thresholds.SETTING;
                Checks.checkNotNull(text, "it");
                return text.length() >= 1;
            }
        }
    }

    @Override // validators.ListCheck
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 6: {
                h_2 policy = Policies.Policy.VALIDATOR;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                Rule rule = Caps.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 9: {
                Rule rule = Floors.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Rule rule = Sizes.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                Rule rule = Intervals.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Rule rule = Delays.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                Rule rule = Timeouts.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                Rule rule = Maxima.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                Rule rule = Ceilings.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            // Variant 6 reads h_2's shared validator field, which only loads that class; the
            // field's value is not used in the result.
            default: {
                Rule rule = Flags.RULE;
                Checks.checkNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
