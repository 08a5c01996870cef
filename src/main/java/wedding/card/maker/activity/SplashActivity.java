/*
 * Before the splash flow continues, reads the base_url preference into App.baseUrl, using a
 * built-in default when the preference is absent. It then hands the completion callback to the
 * superclass's R.
 */
package wedding.card.maker.activity;

import androidx.annotation.NonNull;

import com.telriro.premiumhelper.Preferences;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;
import com.telriro.premiumhelper.util.g0_2;

import ue.SplashStep;

import wd.AppComponents;

import wedding.card.maker.App;

import yd.PreferenceHelper;

public class SplashActivity extends PHSplashActivity {

    @Override
    public void R(@NonNull g0_2<SplashStep> onComplete) {
        AppComponents appComponents = AppComponents.Companion.getInstance();
        Preferences preferences = appComponents.preferences;
        App.baseUrl = PreferenceHelper.Defaults.getString(preferences, "base_url", "https://storage.cdn.example/");
        super.R(onComplete);
    }
}
