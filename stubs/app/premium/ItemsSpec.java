/*
 * Stand-in for DivKit's template holders (an SDK's, not served here), which the rules read only for
 * their static fields: one holder serves them all. Also the types of those fields that have no
 * other role: a constraint, a choice, a field, a field constant, an entry, a rule and two
 * template types.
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
    public static final j_2 J = new j_2();
    public static final e0_2 E0 = new e0_2();
    public static final Rule RULE = new Rule();
    public static final com.applovin.exoplayer2.b.z_2 LABEL = new com.applovin.exoplayer2.b.z_2();
    public static final com.applovin.exoplayer2.o0_2 FORMAT = new com.applovin.exoplayer2.o0_2();
    public static final rc.i_2 RC = new rc.i_2();
    public static final com.applovin.exoplayer2.e.g.q_2 FIELD_TYPE = new com.applovin.exoplayer2.e.g.q_2();
    public static final com.applovin.exoplayer2.e.f.h_2 VALIDATOR = new com.applovin.exoplayer2.e.f.h_2(0);
    public static final config.validation.ConfigValueValidator CONFIG_VALIDATOR = new config.validation.ConfigValueValidator(0);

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

    public static final class j_2 {
    }

    public static final class e0_2 {
    }

    public static final class Rule {
    }
}
