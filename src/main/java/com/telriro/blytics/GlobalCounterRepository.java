/*
 * Persists StateKey objects as JSON strings in a private SharedPreferences file, keyed by
 * StateKey.qualify of namespace and name. i reads and deserializes one entry and r serializes and
 * writes one, so a key written by r is found by i with the same namespace and name.
 */
package com.telriro.blytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.CounterRepository;

import app.state.StateKey;

import com.google.gson.Gson;

/**
 * Stores global counters in SharedPreferences
 */
class GlobalCounterRepository extends CounterRepository {
    public final SharedPreferences preferences;

    public GlobalCounterRepository(Context context) {
        super(0);
        preferences = context.getSharedPreferences("com.telriro.blytics.counters.global", Context.MODE_PRIVATE);
    }

    @Override
    public final StateKey i(String namespace, String name) {
        // Stays null when no entry exists, which is what i returns for an unknown key.
        StateKey key = null;
        String qualifiedKey = StateKey.qualify(namespace, name);
        if (preferences.contains(qualifiedKey)) {
            Gson gson = new Gson();
            String data = preferences.getString(StateKey.qualify(namespace, name), null);
            return (StateKey) gson.fromJson(data, StateKey.class);
        }
        return key;
    }

    @Override
    public final void r(StateKey key) {
        Gson gson = new Gson();
        String data = gson.toJson(key);
        // apply() updates the in-memory preferences at once, so a following i call sees the value,
        // while writing to disk happens in the background.
        preferences.edit().putString(StateKey.qualify(key.namespace, key.name), data).apply();
    }
}
