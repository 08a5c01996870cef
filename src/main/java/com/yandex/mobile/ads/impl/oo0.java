package com.yandex.mobile.ads.impl;

/**
 * The getter and setter of each value must use the same key. The script and its URL live under
 * separate keys, so each can change alone.
 */
public final class oo0 {

    private final b90 a;

    public oo0(final b90 localStorage) {
        this.a = localStorage;
    }

    /**
     * Returns JS code needed for OmSdk util.
     */
    public final String a() {
        return a.b("YmadOmSdkJs");
    }

    /**
     * Sets js code needed for OmSdk util.
     */
    public final void a(final String omSdkJs) {
        a.putString("YmadOmSdkJs", omSdkJs);
    }

    /**
     * Returns url for js code needed for OmSdk util.
     */
    public final String b() {
        return a.b("YmadOmSdkJsUrl");
    }

    /**
     * Sets url for js code needed for OmSdk util.
     */
    public final void b(final String omSdkJsUrl) {
        a.putString("YmadOmSdkJsUrl", omSdkJsUrl);
    }

}
