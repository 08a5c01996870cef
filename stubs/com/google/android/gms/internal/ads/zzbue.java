/*
 * Stand-in for the ads SDK's request info parcel (Google's, not served here): the values it is
 * built from.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public final class zzbue {
    public final Bundle extras;
    public final zzbzx version;
    public final ApplicationInfo appInfo;
    public final String name;
    public final List<?> hashes;
    public final PackageInfo packageInfo;
    public final String token;
    public final String appVersion;
    public final boolean videoDebug;
    public final boolean activityAvailable;

    public zzbue(Bundle extras, zzbzx version, ApplicationInfo appInfo, String name, List<?> hashes, PackageInfo packageInfo, String token, String appVersion, Object unused1, Object unused2, boolean videoDebug, boolean activityAvailable) {
        this.extras = extras;
        this.version = version;
        this.appInfo = appInfo;
        this.name = name;
        this.hashes = hashes;
        this.packageInfo = packageInfo;
        this.token = token;
        this.appVersion = appVersion;
        this.videoDebug = videoDebug;
        this.activityAvailable = activityAvailable;
    }
}
