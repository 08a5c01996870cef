/*
 * Stand-in for the premium helper's consent request (its own, not served here): the result to
 * fill, the activity, the dismiss and complete callbacks, the consent manager and the consent
 * information.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.ads.PhConsentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentParams {
    public final PhConsentManager.d_2 result;
    public final AppCompatActivity activity;
    public final Function0<Unit> onDismiss;
    public final PhConsentManager manager;
    public final Object consentInfo;
    public final Function0<Unit> onComplete;

    public ConsentParams(PhConsentManager.d_2 result, AppCompatActivity activity, Function0<Unit> onDismiss, PhConsentManager manager, Object consentInfo, Function0<Unit> onComplete) {
        this.result = result;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.onComplete = onComplete;
    }
}
