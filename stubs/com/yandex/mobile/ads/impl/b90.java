/*
 * Stand-in for the Yandex ads SDK's local storage (an ad network's, not rebuilt): strings kept in
 * the app's preferences.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.content.SharedPreferences;

public class b90 {
    final SharedPreferences prefs;

    public b90(Context context) {
        prefs = context.getSharedPreferences("YadPreferenceFile", Context.MODE_PRIVATE);
    }

    public String b(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
