/*
 * Stand-in for the ads SDK's request-info source (Google's, not served here): version, app and
 * package info, signature hashes, the token's future, app version, and the video-debug and activity
 * states.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

public final class wg0 {
    public final zzbzx b;
    public final ApplicationInfo c;
    public final String d;
    public final List<String> e;
    public final PackageInfo f;
    public final Provider g;
    public final String h;
    public final DebugState j;
    public final ActivityState k;

    public interface Provider {
        Object E();
    }

    public interface DebugState {
        boolean k();
    }

    public interface ActivityState {
        boolean b();
    }

    public wg0(zzbzx version, ApplicationInfo appInfo, String name, List<String> hashes, PackageInfo packageInfo, Provider token, String appVersion, DebugState debug, ActivityState activity) {
        b = version;
        c = appInfo;
        d = name;
        e = hashes;
        f = packageInfo;
        g = token;
        h = appVersion;
        j = debug;
        k = activity;
    }
}
