/*
 * Starts the overlay chain. It holds the activity and the design JSON and posts ViewReadyTask on
 * the rl_parent view; later steps read both fields back through this object.
 */
package wedding.card.maker.activity;

import org.json.JSONObject;

import wedding.card.maker.R;

public final class ReadyMadeOverlayLoader implements Runnable {


    public final GreetingsMakerReadyMadeActivity activity;
    public final JSONObject overlayJson;

    public ReadyMadeOverlayLoader(final GreetingsMakerReadyMadeActivity activity, final JSONObject overlayJson) {
        this.activity = activity;
        this.overlayJson = overlayJson;
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.rl_parent).post(new ViewReadyTask(this));
    }
}
