/*
 * Stand-in for the premium helper's relaunch offer screen (the maker's own, not served): only its
 * close button, which the cutout listener moves away from a display cutout.
 */
package com.telriro.premiumhelper.ui.relaunch;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class RelaunchPremiumActivity extends AppCompatActivity {
    public View buttonClose;
}
