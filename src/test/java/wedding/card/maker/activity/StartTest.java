package wedding.card.maker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.format.NewMainFragment;
import wedding.card.maker.App;

/**
 * The app's start: the splash hands over to the main screen. Also the README's start command: it
 * prints the main screen's texts and writes a picture of it to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the app from its launcher activity and follows it to the main screen. */
    public static NewMainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, next).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.get();
    }

    @Test
    public void splashOpensTheMainScreen() throws Exception {
        NewMainActivity activity = startApp();
        assertNotNull(App.baseUrl);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("new main fragment");
        assertTrue(fragment instanceof NewMainFragment);
        NewMainFragment main = (NewMainFragment) fragment;
        assertTrue(main.isVisible());
        assertEquals(View.VISIBLE, main.goPremiumButton.getVisibility());

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Main screen texts: " + texts);
        assertTrue(texts.contains("Saved designs"));
        assertTrue(texts.contains("Ready made"));

        File png = new File("target/screens/main.png");
        png.getParentFile().mkdirs();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + png.getAbsolutePath());
    }

    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
