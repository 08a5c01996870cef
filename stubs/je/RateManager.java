/*
 * Stand-in for the premium helper's rate manager: a plain rate dialog, no store review.
 */
package je;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

import com.telriro.premiumhelper.Preferences;

import wd.RateCompleteCallback;
import yd.RemoteConfig;

public final class RateManager {
    public enum RateMode { VALIDATE_INTENT, ALL, NONE }

    public final RemoteConfig config;
    public final Preferences preferences;

    public RateManager(RemoteConfig config, Preferences preferences) {
        this.config = config;
        this.preferences = preferences;
    }

    public static void showRateDialog(Activity activity, RateCompleteCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setPositiveButton("Rate", (d, w) -> { if (callback != null) callback.onRateComplete(); })
                .setNegativeButton("Later", (d, w) -> { if (callback != null) callback.onRateComplete(); })
                .show();
    }

    public void showRateDialogFragment(FragmentManager manager, int theme, String source, Runnable onComplete) {
        new RateDialogFragment().show(manager, "rate_dialog");
    }

    public static class RateDialogFragment extends androidx.fragment.app.DialogFragment {
        @Override
        public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext()).setTitle("Rate us")
                    .setPositiveButton("Rate", null).setNegativeButton("Later", null).create();
        }
    }
}
