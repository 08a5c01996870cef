/*
 * Stand-in for the ads SDK's ad video view (Google's, not served here): the events it is told of,
 * and the spinner state the frame grab reads: its host layout, log, jank threshold in ms, texture
 * view, whether the spinner is detached and shown, the frame bitmap, the spinner view and whether a
 * frame was grabbed.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class u30 implements p30 {
    public final List<String> events = new ArrayList<>();
    public FrameLayout d;
    public ok f;
    public long h;
    public TextureView i;
    public boolean j;
    public boolean m;
    public Bitmap r;
    public View s;
    public boolean t;

    public void c(String event) {
        events.add(event);
    }
}
