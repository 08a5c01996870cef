/*
 * Checks configuration values against simple rules, with one class serving many validators: the
 * integer kind passed to the constructor picks the rule. validate tests single values: a
 * non-negative Long, a non-empty String, a Double in [0, 1], or a Double above zero. isValid
 * requires a list to hold at least one element. parse reads a value through JsonValues.readValue.
 * The same kind picks the validate case and the type it casts to, so an instance must only be
 * given values of that type.
 */
package config.validation;

import android.util.JsonReader;

import cd.TypedValue;

import com.applovin.exoplayer2.e.f.h_2;

import app.premium.ItemsSpec;
import app.premium.ItemsSpec.j_2;
import app.premium.ItemsSpec.e0_2;

import java.util.List;

import validation.ListValidator;
import validation.ValueValidator;

public final class ConfigValueValidator implements x8.b_2.a_2, ValueValidator, ListValidator {
    /**
     * Fixed at construction and read by both switch statements; any kind with no case of its own
     * falls to the default branch.
     */
    public final int kind;

    public ConfigValueValidator(int i) {
        this.kind = i;
    }

    @Override // validation.ListValidator
    public final boolean isValid(List list) {
        // Every kind, the default included, applies the same check, so an empty list returns false
        // whatever the kind and a null list throws NullPointerException.
        switch (this.kind) {
            case 4: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 7: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 11: {
                e0_2 staticField = ItemsSpec.E0;
                return list.size() >= 1;
            }
            case 12: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 13: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 15: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 19: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 20: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            case 23: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
            default: {
                j_2 staticField = ItemsSpec.J;
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final Object parse(JsonReader reader) {
        // Reading is the same for every kind and does not call validate, so a parsed value is not
        // checked here.
        return JsonValues.readValue(reader);
    }

    @Override // validation.ValueValidator
    public final boolean validate(Object value) {
        // Each case casts value to the type its kind expects, so a value of another type throws
        // ClassCastException and a null value throws NullPointerException.
        switch (this.kind) {
            case 1: {
                Long l = (Long) value;
                TypedValue<Long> staticField = ItemsSpec.defaultValue;
                // Zero passes: 0 and 5 are accepted, -1 is rejected.
                return l.longValue() >= 0;
            }
            case 2: {
                String str = (String) value;
                h_2 staticField = ItemsSpec.VALIDATOR;
                return str.length() >= 1;
            }
            case 5: {
                Long l = (Long) value;
                j_2 staticField = ItemsSpec.J;
                return l.longValue() >= 0;
            }
            case 8: {
                String str = (String) value;
                TypedValue<Long> staticField = ItemsSpec.defaultValue;
                return str.length() >= 1;
            }
            case 10: {
                String str = (String) value;
                TypedValue<String> staticField = ItemsSpec.defaultValue;
                return str.length() >= 1;
            }
            case 14: {
                double doubleValue = ((Double) value).doubleValue();
                j_2 staticField = ItemsSpec.J;
                // Both ends are inclusive, so 0.0 and 1.0 pass while 1.01 fails; NaN fails because
                // every comparison with it is false.
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            }
            case 16: {
                Long l = (Long) value;
                j_2 staticField = ItemsSpec.J;
                return l.longValue() >= 0;
            }
            case 17: {
                double doubleValue = ((Double) value).doubleValue();
                j_2 staticField = ItemsSpec.J;
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            }
            case 22: {
                Long l = (Long) value;
                j_2 staticField = ItemsSpec.J;
                return l.longValue() >= 0;
            }
            case 26: {
                double doubleValue = ((Double) value).doubleValue();
                ConfigValueValidator staticField = ItemsSpec.CONFIG_VALIDATOR;
                // The bound is strict: 0.0 fails, 0.0001 passes.
                return doubleValue > 0.0d;
            }
            default: {
                // Any kind without its own case, such as 3 or 4, expects a non-empty String here.
                String str = (String) value;
                j_2 staticField = ItemsSpec.J;
                return str.length() >= 1;
            }
        }
    }
}
