/*
 * Builds a k9.f_2 from dependencies drawn from a container, and also holds three small static
 * helpers for int sums, JSON arrays and map filling.
 */
package com.applovin.exoplayer2.e.e;

import android.content.Context;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.gms.internal.play_billing.z_2;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import components.DependencyContainer;

public final class h_2 implements components.InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        // The set of k9.g_2 and the provider of u9.g_2 are passed as obtained from the container.
        return new k9.f_2((Context) container.get(Context.class), ((FirebaseApp) container.get(FirebaseApp.class)).d(), container.setOf(k9.g_2.class), container.getProvider(u9.g_2.class));
    }

    public static int b(int value, int first, int second) {
        // Adds first and second to the result of z_2.z(value).
        return z_2.z(value) + first + second;
    }

    public static JSONArray c(JSONObject json, String key) {
        // Supplies a new empty JSONArray as the fallback argument.
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    public static void d(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // If firstKey equals secondKey, the second put overwrites the first, so only secondValue
        // remains.
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }
}
