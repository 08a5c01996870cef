/*
 * Stand-in for DivKit's value validator (an SDK's, not served here): whether a value passes a
 * rule. The SDK's other names for it (rc.ValueValidator, rc.l_2, validators.ValueCheck,
 * validation.ValueRule) point here.
 */
package validation;

public interface ValueValidator {
    boolean validate(Object value);
}
