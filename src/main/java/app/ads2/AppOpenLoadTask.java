/*
 * Runs one app-open ad load as a Runnable. The constructor captures the context, ad unit id,
 * request, orientation and listener, and run passes them to a new ag_2 and calls its a method. An
 * IllegalStateException from that call is caught and passed to kx.a(context).b under the label
 * "AppOpenAdManager.load", so it does not escape run.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.ag_2;
import com.google.android.gms.internal.ads.kx;

import app.request.AdRequestHolder;
import v4.AdRequestBase;

public final class AppOpenLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final AdRequestHolder request;
  public final int orientation;
  public final AppOpenAdManager.LoadListener callback;

  public AppOpenLoadTask(Context context, String adUnitId, AdRequestHolder request, int orientation, AppOpenAdManager.LoadListener callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    this.orientation = orientation;
    this.callback = callback;
  }

  @Override
  public final void run() {
      Context context = this.context;
      String adUnitId = this.adUnitId;
      AdRequestBase request = this.request;
      int orientation = this.orientation;
      AppOpenAdManager.LoadListener callback = this.callback;
      try {
          // Only the request's requestData is passed on, not the holder itself.
          new ag_2(context, adUnitId, request.requestData, orientation, callback).a();
      } catch (IllegalStateException e) {
          kx.a(context).b("AppOpenAdManager.load", e);
      }
  }
}
