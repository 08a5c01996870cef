/*
 * Stand-in for the ads SDK's debug-signal linker (Google's, not served here). There is no
 * debug-signal server: the ad units a device was linked for are kept here, so starting the link
 * links it and the next check finds it.
 */
package app.ads.internal;

import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public class DebugSignalLinker {
    public final Object lock = new Object();
    public boolean linked;
    final Set<String> linkedUnits = new HashSet<>();
    public String troubleshootingId;

    public boolean isLinked() {
        synchronized (lock) {
            return linked;
        }
    }

    public boolean checkLinked(Context context, String adUnitId, String signals) {
        return linkedUnits.contains(adUnitId);
    }

    public void startLinking(Context context, String adUnitId, String signals) {
        linkedUnits.add(adUnitId);
        showMessage(context, "Linking the device for troubleshooting.", false, true);
    }

    public void linkWithId(Context context, String signals, String troubleshootingId, String adUnitId) {
        this.troubleshootingId = troubleshootingId;
    }

    public static void showMessage(Context context, String message, boolean longToast, boolean onMainThread) {
        Toast.makeText(context, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
