/*
 * Serves as a preference click listener, and also as a two-way event forwarder that uses context
 * and preference as its captured values. On a click it reads the preference's S and T strings and
 * requires an AppComponents instance and a non-null S. It calls u_2.e with those strings only when
 * the context is an Activity.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;

import androidx.preference.Preference;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference;
import com.telriro.premiumhelper.util.u_2;

import kotlin.jvm.internal.Intrinsics;

import wd.AppComponents;

public final class p0_2 implements p_2.a_2, r80.a_2, Preference.OnPreferenceClickListener {
    public final int kind;
    public final Object context;
    public final Object preference;

    public p0_2(Object context, int kind, Object preference) {
        this.kind = kind;
        this.context = context;
        this.preference = preference;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Context context = (Context) this.context;
        PremiumSupportPreference premiumSupportPreference = (PremiumSupportPreference) this.preference;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(premiumSupportPreference, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        AppComponents instance = AppComponents.getInstance();
        String str = premiumSupportPreference.S;
        String str2 = premiumSupportPreference.T;
        // Throws NullPointerException here if there is no premium helper instance.
        instance.getClass();
        // Only S is checked for null. T is passed to u_2.e as is, even if it is null.
        Intrinsics.checkNotNullParameter(str, "email");
        Activity activity = null;
        // Any context that is not an Activity, such as an application context, skips the call
        // without any error.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            u_2.e(activity, str, str2);
        }
        return true;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object target = this.context;
        Object source = this.preference;
        // Kind 0 casts source to a c.e_2 and calls a_2.s, and any other kind treats it as dc0 for
        // kn.O.
        switch (this.kind) {
            case 0:
                a_2.s((b_2.a_2) target, (com.applovin.exoplayer2.c.e_2) source, (b_2) obj);
                break;
            default:
                kn.O((x8_2.a_2) target, (dc0) source, (x8_2) obj);
                break;
        }
    }
}
