/*
 * Stand-in for AppLovin's SDK (an ad network's, not rebuilt): initializing has nothing to start and
 * reports done on the main thread.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    public final AppLovinSdkSettings settings;
    public String mediationProvider;

    AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(settings);
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(this));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdk sdk);
    }
}
