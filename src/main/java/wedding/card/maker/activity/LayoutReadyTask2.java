/*
 * Third step of the second overlay chain: it posts ApplyOverlaysTask2 onto the image view that
 * supplies the sticker height.
 */
package wedding.card.maker.activity;

public final class LayoutReadyTask2 implements Runnable {

    public final ViewReadyTask2 viewReadyTask;

    public LayoutReadyTask2(final ViewReadyTask2 viewReadyTask) {
        this.viewReadyTask = viewReadyTask;
    }

    @Override
    public final void run() {
        viewReadyTask.overlayLoader.activity.imageView.post(new ApplyOverlaysTask2(this));
    }
}
