/*
 * Stand-in for DivKit's list validator (an SDK's, not served here): whether a list passes a rule.
 * The SDK's other names for it (rc.ListValidator, rc.e_2, validation.ListRule) point here.
 */
package validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
