/*
 * On click, builds a plain-text ACTION_SEND intent carrying shareText and wraps it in a chooser
 * titled "Share via". It then launches the chooser through AdUtil.launchIntent using the host's
 * context a.
 */
package app.ads.internal;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzas;

import runtime.AdRuntime;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final zzas host;
    public final String shareText;

    public ShareClickListener(zzas host, String shareText) {
        this.host = host;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        zzas host = this.host;
        // Throws NullPointerException on a null host before any intent is built.
        host.getClass();
        AdRuntime runtimeInstance = AdRuntime.instance;
        AdUtil utilInstance = runtimeInstance.adUtil;
        String shareText = this.shareText;
        Intent intent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", shareText);
        Intent chooser = Intent.createChooser(intent, "Share via");
        AdUtil.launchIntent(host.a, chooser);
    }
}
