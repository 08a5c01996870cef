/*
 * Stand-in for the premium helper's consent form step (its own, not served here). There is no
 * consent form to show: the form counts as dismissed at once, the result is delivered, the held
 * complete and the dismiss callbacks run, and the manager is done.
 */
package com.telriro.ads;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class PhConsentManager$i$a implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final PhConsentManager manager;
    final PhConsentManager.d_2 result;
    final Function0<Unit> dismiss;
    final Ref.ObjectRef<Function0<Unit>> complete;

    public PhConsentManager$i$a(PhConsentManager manager, AppCompatActivity activity, PhConsentManager.d_2 result, Function0<Unit> dismiss, Ref.ObjectRef<Function0<Unit>> complete, Continuation<?> continuation) {
        this.manager = manager;
        this.result = result;
        this.dismiss = dismiss;
        this.complete = complete;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        manager.f(result);
        if (complete.element != null) {
            complete.element.invoke();
        }
        if (dismiss != null) {
            dismiss.invoke();
        }
        manager.f = false;
        manager.d();
        return Unit.INSTANCE;
    }
}
