package wedding.card.maker;

import android.app.Application;

import wd.AppComponents;
import wedding.card.maker.activity.NewMainActivity;

/**
 * The application. It holds the one content base URL that templates, stickers, frames and
 * sprites are fetched from; SplashActivity sets it from the "base_url" preference.
 */
public class App extends Application {
    /**
     * While this is null, string concatenation such as StickerSetDialog's builds a URL beginning
     * with "null".
     */
    public static String baseUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponents.Companion.init(this, NewMainActivity.class);
    }
}
