package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import app.assets.StoragePaths;

import content.ContentServer;
import wd.AppComponents;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.activity.NewMainActivity;
import wedding.card.maker.activity.SplashActivity;

/** Drives the app as a user would: from its launcher, with the content server's base URL set. */
public final class AppDriver {

    public static NewMainActivity startApp(ContentServer server) throws Exception {
        // FileProvider keeps the roots it found in a static cache; each test has its own data folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // StoragePaths keeps the first test's Pictures folder, as an app process keeps its own.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(StoragePaths.picturesDir).getParent());
        if (server != null) {
            // commit() writes synchronously, so the URL is stored before the splash reads it. A
            // null server leaves any stored URL in place.
            AppComponents.Companion.getInstance().preferences.prefs.edit().putString("base_url", server.baseUrl()).commit();
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must start the main screen and finish. Its intent is reused, so the main
        // screen gets the same extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        // Posted work has to run before the permission request is looked for.
        idle();
        // On API 33 and up the main screen asks for the notification permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    /** Opens the ready-made list from the main screen and picks a template: the editor's intent. */
    public static Intent pickTemplate(NewMainActivity main, int position) throws InterruptedException {
        View card = main.findViewById(R.id.nm_readymade);
        // If the card is absent, the grid is expected to be on the main screen already.
        if (card != null) {
            card.performClick();
            idle();
        }
        RecyclerView grid = main.findViewById(R.id.ready_made_grid);
        // findViewHolderForAdapterPosition gives null for items that are not laid out, so layout
        // comes first.
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click's follow-up work comes back from another thread, so one idle() is not enough.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        idle();
        return nextStarted(main, GreetingsMakerActivity2.class);
    }

    /** Opens the editor on a picked template and waits until its components are laid out. */
    public static GreetingsMakerActivity2 openEditor(Intent intent) throws InterruptedException {
        GreetingsMakerActivity2 editor = open(GreetingsMakerActivity2.class, intent);
        layout(editor.getWindow().getDecorView());
        waitUntil(() -> {
            // Moving the clock 200 ms lets delayed posts run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return editor.overlaysLoaded;
        });
        return editor;
    }

    public static void layout(View view) {
        // Every test lays views out in the same 720x1280 frame.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 1500 tries of 10 ms each allow at least 15 seconds before giving up.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // The final check makes a timeout fail with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent nextStarted(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list a dialog shows, laid out. */
    public static RecyclerView listIn(android.app.Dialog dialog) {
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        layout(list);
        return list;
    }

    public static RecyclerView findList(View view) {
        return find(view, RecyclerView.class);
    }

    /** The first view of the type in the tree. */
    public static <V extends View> V find(View view, Class<V> type) {
        // The search is depth-first and checks the view itself first. It returns null when nothing
        // matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void collectTexts(View view, List<String> texts) {
        // Only shown, non-empty texts are collected, in tree order.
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
