/*
 * Shows a non-cancelable dialog with a transparent window that plays a FillableLoader drawn from
 * an SVG path string resource. onCreate inflates the layout and first gives the SVG path to the
 * loader declared in it. It then builds a second loader in code, with colors from resources, sized
 * to a centered 480 dp square, and adds it to the layout's RelativeLayout. From that point the
 * loader field refers to the code-built loader, which a Runnable posted with a 100 ms delay calls
 * once more. The caller must dismiss the dialog.
 */
package wedding.card.maker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.jorgecastillo.FillableLoader;

import utils.DimensionUtils;

import w3.f_2;

import wedding.card.maker.R;

public class LoadingAnimDialog extends AlertDialog {

    public FillableLoader loader;

    public LoadingAnimDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_anim);
        // The root view must be a RelativeLayout, because it is cast to one below both to read
        // resources and to add the new loader.
        View loadingAnim = findViewById(R.id.rl_loading_anim);
        // Back presses and outside touches cannot close the dialog, so only an explicit dismiss
        // removes it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContext().getString(R.string.svg_path_loading);
        // Both sides come from dpToPx with 480, so the loader is square and scales with screen
        // density. setMargins takes pixel values, so the margins of 20 are not scaled.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) DimensionUtils.dpToPx(getContext(), 480),(int) DimensionUtils.dpToPx(getContext(),480));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(20,20, 20, 20);
        // This lookup is the loader declared in the layout. The field is reassigned further down,
        // so later calls reach the loader built in code, not this one.
        loader = findViewById(R.id.fillableLoader);
        loader.setSvgPath(getContext().getString(R.string.svg_path_loading));
        String mSvgLogo = getContext().getString(R.string.svg_path_loading);
        int strokeColor = getContext().getColor(R.color.cpDBlue);
        int fillColor = getContext().getColor(R.color.cpDGreen);
        f_2 strategy = new f_2();
        Resources res = ((RelativeLayout) loadingAnim).getContext().getResources();
        if (strokeColor == -1) {
            strokeColor = res.getColor(R.color.strokeColor);
        }
        if (fillColor == -1) {
            fillColor = res.getColor(R.color.fillColor);
        }
        if (mSvgLogo == null) {
            throw new IllegalArgumentException("You must provide an svg path in order to "
                    + "draw the view properly.");
        } else {
            // Build a new loader in code and add it to the layout
            FillableLoader fillableLoader = new FillableLoader(((RelativeLayout) loadingAnim).getContext(), 0);
            fillableLoader.c = strokeColor;
            fillableLoader.d = fillColor;
            fillableLoader.e = 2;
            fillableLoader.h = 100;
            fillableLoader.i = 3000;
            fillableLoader.j = strategy;
            fillableLoader.f = 120;
            fillableLoader.g = 120;
            fillableLoader.k = mSvgLogo;
            fillableLoader.u = false;
            fillableLoader.v = 0f;
            fillableLoader.c();
            ((RelativeLayout) loadingAnim).addView(fillableLoader, params);

            // From here on, the delayed call and the state listener below act on the code-built
            // loader.
            loader = fillableLoader;
            loader.p = 0L;
            loader.w = 0f;
            loader.b(0);
            loader.postInvalidateOnAnimation();
        }

        // Posting through the view's handler runs the call on the main thread after a 100 ms
        // delay.
        loader.postDelayed(new Runnable() {
            @Override
            public void run() {
                loader.d();
            }
        }, 100);

        loader.setOnStateChangeListener(new y3.a_2() {
        });
    }
}
