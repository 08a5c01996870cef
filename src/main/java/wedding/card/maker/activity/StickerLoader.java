/*
 * Builds the stickers of a template on the second editor's sticker frame once the views have had
 * their layout pass. run posts a chain of tasks through four views, and the innermost task
 * converts each component's percentage position and size into pixels of the frame. It then creates
 * an image, drawable or text sticker depending on the component's type. The activity's
 * overlaysLoaded flag is checked first and set at the end, and the loading dialog is dismissed
 * whether or not loading succeeded.
 */
package wedding.card.maker.activity;

import java.util.ArrayList;

import wedding.card.maker.R;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.ImageSticker;
import wedding.card.maker.mysticker.ImageSticker2;
import wedding.card.maker.mysticker.StickerTemplate;
import wedding.card.maker.mysticker.TextSticker2;

public final class StickerLoader implements Runnable {
    public final GreetingsMakerActivity2 activity;
    /**
     * Its components are changed in place to hold pixel values while the stickers are built.
     */
    public final StickerTemplate stickerSource;

    public StickerLoader(GreetingsMakerActivity2 activity, StickerTemplate stickerSource) {
        this.activity = activity;
        this.stickerSource = stickerSource;
    }

    @Override
    public void run() {

        //posting through each view in turn so the stickers are loaded after layout
        activity.findViewById(R.id.greetings_maker_base).post(new Runnable() {
            @Override
            public void run() {
                activity.findViewById(R.id.rl_parent).post(new Runnable() {
                    @Override
                    public void run() {

                        activity.stickerFrame.post(new Runnable() {
                            @Override
                            public void run() {
                                activity.previewImageView.post(new Runnable() {

                                    @Override
                                    public void run() {

                                        // Because each ComponentInfo is overwritten with pixel
                                        // values, a second pass would scale the values again; this
                                        // flag prevents such a pass while it stays set.
                                        if (!activity.overlaysLoaded) {//if the stickers are not setup yet
                                            try {

                                                ArrayList<ComponentInfo> compoentns = stickerSource.getComponents();

                                                // All components share one try block, so an
                                                // exception in one stops the loop; stickers already
                                                // added stay on the frame, and the finally block
                                                // still completes loading.
                                                for (int i = 0; i < compoentns.size(); i++) {
                                                    ComponentInfo info = compoentns.get(i);

                                                    // component values are percentages of the sticker view size
                                                    float x = ((info.getX() / 100.0F) * activity.stickerFrame.getWidth());
                                                    // For example, x = 25 on an 800 px wide frame gives
                                                    // 200 px, and a height of 50 on a 600 px tall frame
                                                    // gives 300 px; the frame's size is read here, which
                                                    // is why the loader waits for layout.
                                                    float y = ((info.getY() / 100.0F) * activity.stickerFrame.getHeight());
                                                    float w = ((info.getWidth() / 100.0F) * activity.stickerFrame.getWidth());
                                                    float h = ((info.getHeight() / 100.0F) * activity.stickerFrame.getHeight());

                                                    info.setX(x);
                                                    info.setY(y);
                                                    info.setWidth(w);
                                                    info.setHeight(h);

                                                    int type = info.getType();

                                                    // Type 0 becomes an ImageSticker2 through
                                                    // addDrawableSticker and type 2 an ImageSticker
                                                    // through addImageSticker; any other value, such as
                                                    // 1, becomes a TextSticker2.
                                                    if (type == 0) {
                                                        ImageSticker2 stckr = new ImageSticker2(activity, info);
                                                        activity.stickerFrame.addDrawableSticker(stckr);

                                                    } else if (type == 2) {
                                                        ImageSticker stckr = new ImageSticker(activity, info);
                                                        activity.stickerFrame.addImageSticker(stckr);
                                                    } else {
                                                        TextSticker2 stckr = new TextSticker2(activity, info);
                                                        activity.stickerFrame.addTextSticker(stckr);
                                                    }


                                                }

                                                //deselecting the current sticker
                                                if (activity.stickerFrame.getCurrentSticker() != null) {
                                                    // deselectAll leaves no sticker selected once the
                                                    // template has loaded.
                                                    activity.stickerFrame.deselectAll();
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Runs even after a failed component, so the loading
                                                // dialog never stays up and the template is not
                                                // reloaded.
                                                activity.overlaysLoaded = true;
                                                //loading of stickers complete
                                                activity.loadingDialog.dismiss();
                                            }
                                        }

                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
}
