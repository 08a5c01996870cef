/*
 * Wraps one captured object, and each callback casts it to the type that callback needs, so an
 * instance works only for the interface matching what it was built with. onActivityResult runs a
 * delete action on one exact result code. b connects an analytics connector to a Crashlytics
 * registrar. d calls source.i.b. invoke forwards to a_2.P. onSuccess passes a task result on to a
 * Kotlin function.
 */
package com.applovin.exoplayer2.a;

import a5.h_2;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import r8.d_2;

public final class m0_2 implements p_2.a_2, r4.b_2.a_2, androidx.activity.result.ActivityResultCallback, m9.a_2.a_3,
        com.yandex.div.internal.widget.tabs.k_2.b_2, OnSuccessListener {
    public final Object target;

    public m0_2(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        kotlin.jvm.functions.Function0 doOnDelete = (kotlin.jvm.functions.Function0) this.target;
        Integer result = (Integer) obj;
        Intrinsics.checkNotNullParameter(doOnDelete, "$doOnDelete");
        // A null result, or any value other than 1347566, is ignored, and only that exact value
        // runs doOnDelete.
        if (result != null && result.intValue() == 1347566) {
            doOnDelete.invoke();
        }
    }

    @Override // m9.a_2.a_3
    public void b(m9.b_2 provider) {
        q8.a_2 registrar = (q8.a_2) this.target;
        registrar.getClass();
        d_2 logger = d_2.a;
        logger.b("AnalyticsConnector now available.");
        n8.a_2 connector = (n8.a_2) provider.get();
        h_2 connectorWrapper = new h_2(connector);
        q8.b_2 listener = new q8.b_2();
        // Registration is tried first under origin "clx". A null handle means it failed, so the
        // code retries under "crash" and logs a warning if only that second attempt succeeds.
        n8.b_2 handle = connector.b("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.b("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.");
            s8.d_2 dispatcher = new s8.d_2();
            s8.c_2 timedLogger = new s8.c_2(connectorWrapper, TimeUnit.MILLISECONDS);
            // Each listener already in registrar.c is handed to dispatcher.b. Then the listener
            // and the registrar get the same dispatcher and logger. All of this happens under one
            // lock, so code that also synchronizes on the registrar never sees these fields
            // half-set.
            synchronized (registrar) {
                Iterator<t8.a_2> it = ((ArrayList<t8.a_2>) registrar.c).iterator();
                while (it.hasNext()) {
                    dispatcher.b(it.next());
                }
                listener.b = dispatcher;
                listener.a = timedLogger;
                registrar.b = dispatcher;
                registrar.a = timedLogger;
            }
            return;
        }
        // This is reached only when both origins returned a null handle, and in that case nothing
        // is connected.
        logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override // r4.b_2.a_2
    public Object d() {
        p4.n_2 source = (p4.n_2) this.target;
        // Returns null because the call is made only for its side effect.
        source.i.b();
        return null;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        a_2.P((b_2.a_2) this.target, (b_2) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // obj is passed on unchanged, even when it is null.
        callback.invoke(obj);
    }
}
