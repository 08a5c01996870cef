/*
 * Stand-in for the premium helper's support preference (the maker's own library, not served): the
 * support address and the message subject; a tap writes to support.
 */
package com.telriro.premiumhelper.ui.preferences.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class PremiumSupportPreference extends Preference {
    public String S;
    public String T;

    public PremiumSupportPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreferenceClickListener(new com.applovin.exoplayer2.a.p0_2(context, 0, this));
    }
}
