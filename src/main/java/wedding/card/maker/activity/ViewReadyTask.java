/*
 * Second step of the overlay chain: it posts LayoutReadyTask on the sticker view, passing the
 * loader along unchanged.
 */
package wedding.card.maker.activity;

public final class ViewReadyTask implements Runnable {

    public final ReadyMadeOverlayLoader overlayLoader;

    public ViewReadyTask(final ReadyMadeOverlayLoader overlayLoader) {
        this.overlayLoader = overlayLoader;
    }

    @Override
    public final void run() {
        overlayLoader.activity.stickerView.post(new LayoutReadyTask(this));
    }
}
