/*
 * Stand-in for DivKit's template holders (an SDK's, not served here), which the rules read only for
 * their static fields: one holder serves them all. Also the types of those fields: a constraint, a
 * choice, a field, a field constant and an entry.
 */
package app.premium;

import cd.TypedValue;
import spec.TypedField;

public final class ItemsSpec {
    public static final Constraint constraint = new Constraint();
    public static final TypedValue defaultValue = new TypedValue<>(0L);
    public static final ValidationRule rule = new ValidationRule(0);
    public static final FieldSpec ITEMS = new FieldSpec();
    public static final FieldConstant COUNT = new FieldConstant();
    public static final TypedField<EntrySpec> INDEX = new TypedField<>("index");

    public static final class Constraint {
    }

    public static final class Choice {
    }

    public static final class FieldSpec {
    }

    public static final class FieldConstant {
    }

    public static final class EntrySpec {
    }
}
