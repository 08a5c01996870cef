/*
 * Second step of the second overlay chain: it posts LayoutReadyTask2 on the sticker view, passing
 * the loader along.
 */
package wedding.card.maker.activity;

public final class ViewReadyTask2 implements Runnable {

    public final ReadyMadeOverlayLoader2 overlayLoader;

    public ViewReadyTask2(final ReadyMadeOverlayLoader2 overlayLoader) {
        this.overlayLoader = overlayLoader;
    }

    @Override
    public final void run() {
        overlayLoader.activity.stickerView.post(new LayoutReadyTask2(this));
    }
}
