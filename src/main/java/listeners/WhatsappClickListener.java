/*
 * Handles a tap on a share button of the design-complete screen by passing the activity and
 * WhatsApp's Android package name to the shared design-sharing helper.
 */
package listeners;

import android.view.View;

import com.yandex.div.internal.widget.ShareDesignClickListener;

import wedding.card.maker.activity.DesignCompleteActivity;

/**
 * The design-complete screen's WhatsApp button: sends the saved image to WhatsApp.
 */
public final class WhatsappClickListener implements View.OnClickListener {
    public final DesignCompleteActivity activity;
    public final int action;

    public WhatsappClickListener(DesignCompleteActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only the package name differs from the Instagram button's listener.
        ShareDesignClickListener.share(activity, "com.whatsapp");
    }
}
