/*
 * Like h_2, packs several roles under one variant number: it reports whether a Cursor has rows,
 * forwards a five-int evaluation to d_2.f, forwards JSON parsing to Adapters.parse, and runs value
 * or list checks. Only validate and isValid read the variant; the other three methods behave the
 * same for every instance. Value checks test a Long for non-negativity, a Double for the 0 to 1
 * range, or a String for non-emptiness. Every list check requires at least one element.
 */
package com.applovin.exoplayer2.e.f;

import android.database.Cursor;
import android.util.JsonReader;

import com.applovin.exoplayer2.b.z_2;
import com.applovin.exoplayer2.o0_2;

import app.premium.ItemsSpec;
import app.premium.ItemsSpec.Rule;

import java.util.List;

import logging.Log;

import cd.TypedValue;

import storage.Evaluators;

import kotlin.jvm.internal.Intrinsics;

import validation.ListValidator;
import validation.ValueValidator;

import config.validation.Adapters;

public final class i_2 implements com.applovin.exoplayer2.g.e.g_2.a_2, Evaluators.Evaluator, x8.b_2.a_2, ListValidator, ValueValidator {
    // Selects which of the merged checks this instance performs.
    public final int variant;

    public i_2(int variant) {
        // No range check here: unknown variants fall to each switch's default branch.
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a Cursor, or the cast throws. The result is true when the cursor
        // holds at least one row and false for zero rows; the cursor is not closed here.
        Cursor cursor = (Cursor) obj;
        Log log = Evaluators.log;
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Passes the five ints through unchanged, in the same order, and returns d_2.f's answer.
        return d_2.f(first, second, third, fourth, fifth);
    }

    @Override // x8.b_2.a_2
    public final Object parse(android.util.JsonReader jsonReader) {
        // Delegates the whole read to Adapters.parse, so that method sets where the reader must be
        // positioned.
        return Adapters.parse(jsonReader);
    }

    @Override // validation.ValueValidator
    public final boolean validate(Object value) {
        switch (this.variant) {
            case 4:
                // Variant 4 does no explicit null check: a null value makes isEmpty throw, and ""
                // returns false.
                return !((String) value).isEmpty();
            case 5: {
                TypedValue<Long> setting = ItemsSpec.defaultValue;
                // Long variants 5, 7, 12, 13, 17, 26 and 27 accept 0 and above; -5 fails.
                return ((Long) value).longValue() >= 0;
            }
            case 7: {
                TypedValue<Boolean> setting = ItemsSpec.defaultValue;
                return ((Long) value).longValue() >= 0;
            }
            case 10: {
                String text = (String) value;
                z_2 label = ItemsSpec.LABEL;
                // Kotlin's check throws on null text before the length test runs.
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 11: {
                double d = ((Double) value).doubleValue();
                Rule rule = ItemsSpec.RULE;
                // Variants 11 and 16 accept the closed range from 0 to 1: 0.5 passes, while -0.1
                // and NaN fail.
                return 0.0d <= d && d <= 1.0d;
            }
            case 12: {
                TypedValue<Long> setting = ItemsSpec.defaultValue;
                return ((Long) value).longValue() >= 0;
            }
            case 13: {
                TypedValue<Long> setting = ItemsSpec.defaultValue;
                return ((Long) value).longValue() >= 0;
            }
            case 15: {
                String text = (String) value;
                o0_2 format = ItemsSpec.FORMAT;
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 16: {
                double d = ((Double) value).doubleValue();
                Rule rule = ItemsSpec.RULE;
                return 0.0d <= d && d <= 1.0d;
            }
            case 17: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 26: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            case 27: {
                Rule rule = ItemsSpec.RULE;
                return ((Long) value).longValue() >= 0;
            }
            default: {
                // Unlisted variants, such as 0 or 3, expect a non-empty String.
                String text = (String) value;
                TypedValue<Boolean> setting = ItemsSpec.defaultValue;
                Intrinsics.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
        }
    }

    @Override // validation.ListValidator
    public final boolean isValid(List list) {
        // Every branch, default included, requires a non-null list with at least one element, so
        // the variant never changes the result.
        switch (this.variant) {
            case 6: {
                h_2 policy = ItemsSpec.VALIDATOR;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 9: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                Rule rule = ItemsSpec.RULE;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 25: {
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
