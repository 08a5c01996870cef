/*
 * Stand-in for AppLovin's JSON helpers (an ad network's, not rebuilt): an array under a key, or the
 * default.
 */
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        JSONArray array = json.optJSONArray(key);
        return array != null ? array : defaultValue;
    }
}
