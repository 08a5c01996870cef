/*
 * Stand-in for the premium helper's splash screen: no consent or ads; its step R ends the
 * splash by starting the app's main activity.
 */
package com.telriro.premiumhelper.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.premiumhelper.util.g0_2;

import ue.SplashStep;
import wd.AppComponents;

public class PHSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R(new g0_2<>(SplashStep.COMPLETE));
    }

    public void R(g0_2<SplashStep> onComplete) {
        startActivity(new Intent(this, AppComponents.Companion.getInstance().mainActivity));
        finish();
    }
}
