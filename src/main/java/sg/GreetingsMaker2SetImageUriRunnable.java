/*
 * Shows the saved image in GreetingsMakerActivity2's previewImageView by building a file URI from
 * model.location.
 */
package sg;

import android.net.Uri;

import wedding.card.maker.activity.GreetingsMakerActivity2;

public final class GreetingsMaker2SetImageUriRunnable implements Runnable {
    public final GreetingsMakerActivity2 activity;

    public GreetingsMaker2SetImageUriRunnable(GreetingsMakerActivity2 activity) {
        this.activity = activity;
    }

    public final void run() {
        GreetingsMakerActivity2 greetingsMakerActivity2 = this.activity;
        greetingsMakerActivity2.previewImageView.setImageURI(Uri.parse("file://" + greetingsMakerActivity2.model.location));
    }
}
