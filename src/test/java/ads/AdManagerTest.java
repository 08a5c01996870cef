/*
 * Runs tests against the app's ad manager, some on the one the app starts itself and some on fresh
 * instances. The await helper starts a Kotlin suspend call from Java, waits for its continuation
 * to be resumed and returns the value, or throws the failure. One test checks that startup
 * finishes and that a screen action adds exactly one interstitial load. Another checks which
 * interstitial calls reach a loader depending on the ids and loader that are set. The last checks
 * the failure messages for banners on two ad providers.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.telriro.ads.config.PHAdSize;
import com.telriro.premiumhelper.performance.StartupPerformanceTracker;
import com.telriro.premiumhelper.util.PHResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import app.ads.SettingsStringProvider;
import config.PreferenceKeys;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import wd.AppComponents;
import wedding.card.maker.AppDriver;
import wedding.card.maker.AppTest;
import wedding.card.maker.R;

public class AdManagerTest extends AppTest {

    /** Runs a suspend call on the main thread and waits for its result. */
    public static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        // The suspend function gets this continuation as its last argument, and resumeWith is the
        // only place the result comes back.
        ContinuationKt.startCoroutine(call, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // Asks for the main dispatcher, so the call resumes through the main thread's
                // queue rather than inline.
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
                // Set after the result is stored, so once waitUntil sees done it is safe to read
                // result.
                done.set(true);
            }
        });
        AppDriver.waitUntil(done::get);
        // The resumed value is a Kotlin Result. If it holds a failure, this rethrows the exception
        // so the test fails instead of returning the failure as a value.
        kotlin.ResultKt.throwOnFailure(result.get());
        return result.get();
    }

    @Test
    public void theAppStartsTheAdManagerAndAnInterstitialRequestReachesIt() throws Exception {
        AdManager ads = AppComponents.getInstance().adManager;
        AppDriver.waitUntil(() -> ads.getSdkInitialized().getValue());
        assertNotNull(ads.getBannerViewCache());
        assertTrue(StartupPerformanceTracker.getInstance().getStartupData().adManagerEndTimeStamp > 0);
        // Takes the count before the click, so the check after it is relative and does not depend
        // on loads made during startup.
        int loads = ads.getInterstitialLoader().getLoads();
        main.findViewById(R.id.settings_btn).performClick();
        // Exactly one new load is expected from opening settings, not just some increase.
        AppDriver.waitUntil(() -> ads.getInterstitialLoader().getLoads() == loads + 1);
    }

    @Test
    public void anInterstitialWaitsForTheSdkAndNeedsItsIdsAndLoader() throws Exception {
        // A separate manager using the AppLovin provider, so the loader and id settings below do
        // not touch the app's shared instance.
        AdManager ads = new AdManager(main.getApplication(), AppComponents.getInstance().configuration, PreferenceKeys.AdsProvider.APPLOVIN);
        InterstitialLoader loader = new InterstitialLoader();
        ads.setInterstitialLoader(loader);
        ads.initialize(GlobalScope.INSTANCE, 5000, "unit");
        await(c -> ads.loadInterstitial(main, c));
        // The first load is expected to have set the AppLovin user-consent flag.
        assertTrue(AppLovinPrivacySettings.hasUserConsent);
        ads.setAdUnitIdProvider(new SettingsStringProvider());
        ads.setInterstitialLoader(null);
        await(c -> ads.loadInterstitial(main, c));
        ads.setInterstitialLoader(loader);
        await(c -> ads.loadInterstitial(main, c));
        // Only one of the three calls is expected to reach this loader. The second runs with no
        // loader set at all.
        assertEquals(1, loader.getLoads());
    }

    @Test
    public void aBannerLoadReportsNoFillAndTheCacheGivesUpWithoutABanner() throws Exception {
        List<String> errors = new ArrayList<>();
        // Collects each error message that the cache reports through the callback, in order, so
        // the two failures can be checked against each other.
        AdCallback callback = new AdCallback() {
            @Override
            public void onError(AdLoadError error) {
                errors.add(error.message);
            }
        };
        BannerViewCache fresh = new BannerViewCache(PreferenceKeys.AdsProvider.ADMOB, main.getApplication(), "unit");
        // The raw Continuation cast lets the generic continuation from await be passed where
        // getBanner expects its own typed continuation.
        Object result = await(c -> fresh.getBanner("unit", new PHAdSize(PHAdSize.SizeType.ADAPTIVE, 320), callback, (Continuation) c));
        assertEquals("No fill.", ((PHResult.Failure<View>) result).error.getMessage());

        // Committed before the second cache is built, so the preload setting is already stored
        // when that cache is created.
        AppComponents.getInstance().preferences.prefs.edit().putBoolean("preload_banners", true).commit();
        BannerViewCache cached = new BannerViewCache(PreferenceKeys.AdsProvider.APPLOVIN, main.getApplication(), "unit");
        result = await(c -> cached.getBanner("unit", new PHAdSize(PHAdSize.SizeType.ADAPTIVE_ANCHORED, 320), callback, (Continuation) c));
        assertEquals("Can't load banner", ((PHResult.Failure<View>) result).error.getMessage());
        // Each failure returned as a result was also sent to the callback once, in the same order.
        assertEquals(List.of("No fill.", "Can't load banner"), errors);
    }
}
