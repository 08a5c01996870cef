package androidx.appcompat.widget;

import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.activity.StickerLoader;
import wedding.card.maker.mysticker.StickerTemplate;

/**
 * Lays the editor's design out: reads its template from the model's JSON and places its
 * components through StickerLoader.
 */
public final class TemplateLayoutTask implements Runnable {
    public final GreetingsMakerActivity2 activity;
    public final int action;

    public TemplateLayoutTask(GreetingsMakerActivity2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        // Parses the model's JSON on each run; StickerLoader runs on this same thread, not a new
        // one.
        new StickerLoader(activity, StickerTemplate.fromJson(activity.model.json)).run();
    }
}
