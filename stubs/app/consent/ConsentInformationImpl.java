/*
 * Stand-in for the user-messaging platform's consent information (Google's, not served here): the
 * consent status (0 unknown, 1 not required, 2 required, 3 obtained) and the form loaded for it.
 */
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentInformationImpl {
    public final FormLoader formLoader = new FormLoader();
    final int status;

    public ConsentInformationImpl(int status) {
        this.status = status;
    }

    public int getConsentStatus() {
        return status;
    }

    public static final class FormLoader {
        public final AtomicReference<Object> formRef = new AtomicReference<>();
    }
}
