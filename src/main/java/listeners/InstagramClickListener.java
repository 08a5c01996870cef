/*
 * Handles a tap on a share button of the design-complete screen by passing the activity and
 * Instagram's Android package name to the shared design-sharing helper.
 */
package listeners;

import android.view.View;

import com.yandex.div.internal.widget.ShareDesignClickListener;

import wedding.card.maker.activity.DesignCompleteActivity;

/**
 * The design-complete screen's Instagram button: sends the saved image to Instagram.
 */
public final class InstagramClickListener implements View.OnClickListener {
    public final DesignCompleteActivity activity;
    public final int action;

    public InstagramClickListener(DesignCompleteActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The package name picks the app the helper targets. The clicked view is not used.
        ShareDesignClickListener.share(activity, "com.instagram.android");
    }
}
