package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.wf1;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    @Test
    public void theRuleCheckerAcceptsAndRefusesByItsKind() {
        assertTrue(new RuleChecker(4).isValid(List.of("a")));
        assertFalse(new RuleChecker(4).isValid(Collections.emptyList()));
        assertTrue(new RuleChecker(2).validate(1.0));
        assertFalse(new RuleChecker(2).validate(1.01));
        assertTrue(new RuleChecker(6).validate(0L));
        assertFalse(new RuleChecker(6).validate(-1L));
        assertTrue(new RuleChecker(19).validate(" "));
        assertFalse(new RuleChecker(0).validate(""));
        assertThrows(ClassCastException.class, () -> new RuleChecker(6).validate("1"));
        assertThrows(NullPointerException.class, () -> new ValueWrapper(null));
    }

    @Test
    public void theValidationRuleAcceptsAndRefusesByItsKindAndMakesItsRecords() {
        assertFalse(new ValidationRule(12).isValid(Collections.emptyList()));
        assertFalse(new ValidationRule(7).validate(0L));
        assertTrue(new ValidationRule(9).validate(0L));
        assertTrue(new ValidationRule(4).validate(0.0));
        assertFalse(new ValidationRule(6).validate(Double.NaN));
        assertFalse(new ValidationRule(16).validate(""));

        Bundle bundle = new Bundle();
        bundle.putFloat("0", 1.5f);
        assertEquals(1.5f, ((wf1) new ValidationRule(0).fromBundle(bundle)).speed, 0);
        assertEquals(0, new ValidationRule(0).a(Uri.parse("https://example.org/v.mp4"), Collections.emptyMap()).length);
        new ValidationRule(0).onFailure(new IllegalStateException("logged"));
    }
}
