/*
 * Runnable that runs one of two jobs, chosen by type. Type 0 reports a lost service connection to
 * a ServiceCallback, and any other type finishes a consent flow from ConsentParams. The consent
 * path stores the consent info on the manager. If a form is loaded, it either runs the completion
 * callback at once or leaves it for a coroutine launched on the main dispatcher. With no form, it
 * records a failure result, calls the manager's d and f steps, and completes.
 */
package messaging;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.ads.PhConsentManager;
import com.telriro.ads.PhConsentManager$i$a;

import app.consent.ConsentInformationImpl;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import logging.Logger;

import ads.ConsentParams;

public final class ConsentTask implements Runnable {
  public final int type;
  public final Object target;

  public ConsentTask(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0: {
        ((ServiceCallback) this.target).onFailure(2, "Service disconnected");
        break;
      }
      default: {
        ConsentParams state = (ConsentParams) this.target;
        PhConsentManager.d_2 result = state.result;
        AppCompatActivity activity = state.activity;
        Function0<Unit> dismiss = state.onDismiss;
        PhConsentManager manager = state.manager;
        ConsentInformationImpl consentInfo = (ConsentInformationImpl) state.consentInfo;
        manager.b = consentInfo;
        // A form counts as available only while the loader's formRef still holds one.
        boolean available = consentInfo.formLoader.formRef.get() != null;
        Function0<Unit> complete = state.onComplete;

        if (available) {
          // Starts out holding the completion callback and is handed to the coroutine below.
          Ref.ObjectRef<Function0<Unit>> dismissRef = new Ref.ObjectRef<>();
          dismissRef.element = complete;

          int status = consentInfo.getConsentStatus();
          // statuses 1 and 3 need no consent form
          if (status != 3 && status != 1) {
            Logger.tag("PhConsentManager").log("Consent is required");
          } else {
            Logger.tag("PhConsentManager").log("Current status doesn't require consent: " + status);
            if (complete != null) {
              complete.invoke();
            }
            manager.d();
            // Cleared after complete has run, so the coroutine gets null instead of a callback
            // that was already invoked.
            dismissRef.element = null;
          }

          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          // Launched whatever the status, so the coroutine runs even when complete was already
          // called.
          BuildersKt.launch(
              CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new PhConsentManager$i$a(manager, activity, result, dismiss, dismissRef, null));
        } else {
          Logger.tag("PhConsentManager").log("No consent form available");
          // The result carries the message and code 2 before it is passed to manager.f.
          result.a = new PhConsentManager.a_2("No consent form available", 2);
          manager.f(result);
          manager.f = false;
          manager.d();
          // complete may be null, and it is then skipped.
          if (complete != null) {
            complete.invoke();
          }
        }
      }
    }
  }
}
