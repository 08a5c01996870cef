/*
 * Checks values against a rule picked by an integer kind fixed at construction. One object serves
 * both as a list check through isValid and as a single-value check through validate, each
 * switching on kind; list checks need at least one element, while value checks need a number in
 * range or a non-empty string.
 */
package app.premium;

import app.premium.ItemsSpec.Choice;
import app.premium.ItemsSpec.Constraint;
import cd.TypedValue;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import validation.ListValidator;
import validation.ValueValidator;

public final class RuleChecker implements ListValidator, ValueValidator {
	/**
	 * Picks the branch in both methods; a kind with no case of its own falls to that switch's
	 * default branch.
	 */
	public final int kind;

	public RuleChecker(int kind) {
		this.kind = kind;
	}

	// Most cases first read a static field of another class; the value read is not used.
	@Override
	public final boolean isValid(List list) {
		// Every branch gives the same result, so for any kind an empty list fails and a
		// one-element list passes; a null list makes checkNotNullParameter throw.
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			case 1: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			case 4: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			case 5: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			case 7: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			case 8: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			case 9: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			case 12: {
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
			default: {
				ValidationRule rule = ItemsSpec.rule;
				Intrinsics.checkNotNullParameter(list, "it");
				return list.size() >= 1;
			}
		}
	}

	@Override
	public final boolean validate(Object value) {
		switch (kind) {
			case 2: {
				// Throws if the value is null or not a Double, so kind must match the value's
				// type.
				double it = (Double)value;
				TypedValue<Long> defaultValue = ItemsSpec.defaultValue;
				// Both bounds are inclusive: 0.0 and 1.0 pass, while 1.0001 and -0.5 fail.
				return it >= 0.0 && it <= 1.0;
			}
			case 6: {
				long it = (Long)value;
				TypedValue<Double> defaultValue = ItemsSpec.defaultValue;
				// Zero passes; any negative long fails.
				return it >= 0;
			}
			case 10: {
				long it = (Long)value;
				TypedValue<Choice> defaultValue = ItemsSpec.defaultValue;
				return it >= 0;
			}
			case 11: {
				long it = (Long)value;
				TypedValue<Integer> defaultValue = ItemsSpec.defaultValue;
				return it >= 0;
			}
			case 13: {
				long it = (Long)value;
				Constraint constraint = ItemsSpec.constraint;
				return it >= 0;
			}
			case 15: {
				long it = (Long)value;
				Constraint constraint = ItemsSpec.constraint;
				return it >= 0;
			}
			case 17: {
				long it = (Long)value;
				TypedValue<Long> defaultValue = ItemsSpec.defaultValue;
				return it >= 0;
			}
			case 18: {
				long it = (Long)value;
				Constraint constraint = ItemsSpec.constraint;
				return it >= 0;
			}
			case 19: {
				String it = (String)value;
				Constraint constraint = ItemsSpec.constraint;
				Intrinsics.checkNotNullParameter(it, "it");
				return it.length() >= 1;
			}
			case 20: {
				long it = (Long)value;
				TypedValue<Long> defaultValue = ItemsSpec.defaultValue;
				return it >= 0;
			}
			// Kinds without a case, such as list kind 0, land here and need a String: "" fails and
			// "a" passes.
			default: {
				String it = (String)value;
				Intrinsics.checkNotNullParameter(it, "it");
				return it.length() >= 1;
			}
		}
	}
}
