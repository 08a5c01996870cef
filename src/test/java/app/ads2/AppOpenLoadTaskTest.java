/*
 * Runs the app-open load task on Robolectric twice with the same listener: once with a unit id and
 * once with an empty one.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.request.AdRequestHolder;

@RunWith(RobolectricTestRunner.class)
public class AppOpenLoadTaskTest {

    @Test
    public void aLoadReportsItsFailureAndARefusedLoadIsCaught() {
        List<String> failures = new ArrayList<>();
        AppOpenAdManager.LoadListener listener = new AppOpenAdManager.LoadListener() {
            @Override
            public void onAdFailedToLoad(String error) {
                failures.add(error);
            }
        };
        new AppOpenLoadTask(RuntimeEnvironment.getApplication(), "app-open", new AdRequestHolder(null), 1, listener).run();
        // The empty id's load must not escape run() as an exception.
        new AppOpenLoadTask(RuntimeEnvironment.getApplication(), "", new AdRequestHolder(null), 1, listener).run();
        // Only the first run reports a failure to the listener, and the empty-id run reports
        // nothing.
        assertEquals(List.of("No fill"), failures);
    }
}
