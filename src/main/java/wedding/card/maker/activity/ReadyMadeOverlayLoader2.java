/*
 * Holds the second activity and its design JSON, and posts ViewReadyTask2 to rl_parent.
 * ViewReadyTask2, LayoutReadyTask2 and ApplyOverlaysTask2 later read both fields through this
 * object.
 */
package wedding.card.maker.activity;

import org.json.JSONObject;

import wedding.card.maker.R;

/**
 * Same chain as ReadyMadeOverlayLoader, for the second ready-made activity.
 */
public final class ReadyMadeOverlayLoader2 implements Runnable {


    public final GreetingsMakerReadyMadeActivity2 activity;
    public final JSONObject overlayJson;

    public ReadyMadeOverlayLoader2(final GreetingsMakerReadyMadeActivity2 activity, final JSONObject overlayJson) {
        this.activity = activity;
        this.overlayJson = overlayJson;
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.rl_parent).post(new ViewReadyTask2(this));
    }
}
