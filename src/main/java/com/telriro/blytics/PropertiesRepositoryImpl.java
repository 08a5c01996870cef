/*
 * Opens a private SharedPreferences file for global properties in its constructor and exposes it
 * through a public final field.
 */
package com.telriro.blytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Works with the properties storage using SharedPreferences
 */
class PropertiesRepositoryImpl implements PropertiesRepository {
    public final SharedPreferences preferences;

    public PropertiesRepositoryImpl(Context context) {
        this.preferences = context.getSharedPreferences("com.telriro.blytics.properties.global", Context.MODE_PRIVATE);
    }
}
