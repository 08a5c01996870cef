package com.google.firebase;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for the remote-config lists: a raw resource as text, and whether a remote value can
 * stand in for it.
 */
public final class ConfigJson {

    public static String readRaw(Context context, int rawId) {
        // The stream closes on every path, and a read failure becomes an unchecked
        // IllegalStateException.
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            // The bytes are decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A usable value is a JSON object. */
    public static boolean isUsable(String json) {
        // Null or blank text is unusable without parsing. Only an object parses, so "[1]" gives
        // false.
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
