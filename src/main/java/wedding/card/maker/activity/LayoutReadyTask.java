/*
 * Third step of the overlay chain: it posts ApplyOverlaysTask onto the image view, whose height
 * that task reads.
 */
package wedding.card.maker.activity;

public final class LayoutReadyTask implements Runnable {

    public final ViewReadyTask viewReadyTask;

    public LayoutReadyTask(final ViewReadyTask viewReadyTask) {
        this.viewReadyTask = viewReadyTask;
    }

    @Override
    public final void run() {
        viewReadyTask.overlayLoader.activity.imageView.post(new ApplyOverlaysTask(this));
    }
}
