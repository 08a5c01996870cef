/*
 * Starts the app under Robolectric against a local content server and checks that the splash leads
 * to the main fragment with its premium button visible and both section titles among the screen's
 * texts. It then lays the decor view out at 720 by 720 wide and 1280 high, draws it into a bitmap
 * and saves that as a PNG.
 */
package wedding.card.maker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.format.NewMainFragment;
import content.ContentServer;
import wedding.card.maker.AppDriver;
import wedding.card.maker.App;

/**
 * The app's start: the splash hands over to the main screen. Also the README's start command: it
 * prints the main screen's texts and writes a picture of it to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashOpensTheMainScreen() throws Exception {
        NewMainActivity activity;
        try (ContentServer server = new ContentServer()) {
            // The base-URL check shows the app was pointed at this server; the activity is kept
            // after the try block closes the server.
            activity = AppDriver.startApp(server);
            assertEquals(server.baseUrl(), App.baseUrl);
        }
        // If the tag "new main fragment" is not found, the result is null, so the instanceof
        // assertion fails rather than the cast.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("new main fragment");
        assertTrue(fragment instanceof NewMainFragment);
        NewMainFragment main = (NewMainFragment) fragment;
        assertTrue(main.isVisible());
        assertEquals(View.VISIBLE, main.goPremiumButton.getVisibility());

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppDriver.collectTexts(root, texts);
        System.out.println("Main screen texts: " + texts);
        assertTrue(texts.contains("Saved designs"));
        assertTrue(texts.contains("Ready made"));

        File png = new File("target/screens/main.png");
        // The path is relative to the working directory, and mkdirs creates target/screens so the
        // output stream can open.
        png.getParentFile().mkdirs();
        // An exact measure and layout at the bitmap's size are needed before drawing; otherwise
        // the view may keep its earlier size and not fill the picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + png.getAbsolutePath());
    }
}
