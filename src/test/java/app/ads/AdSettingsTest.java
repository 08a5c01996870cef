/*
 * Holds Robolectric unit tests for the ad support classes: reading ad unit ids from preferences,
 * turning paid ads into analytics events, wrapper equality, and how native-ad listeners route
 * successes and failures to coroutine continuations. Three helpers are shared. ad builds a stub
 * MaxAd with fixed network, revenue, precision and format. waiting builds a continuation that
 * records each value it is resumed with into a list. errorOf pulls the message out of a failure
 * result.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.telriro.ads.config.PHAdSize;
import com.telriro.premiumhelper.util.PHResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import wd.AppComponents;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    @Test
    public void adUnitIdsComeFromTheRemoteConfigOrAreEmpty() {
        // Stores the id under the preference key that the provider reads for its second text
        // value.
        AppComponents.Companion.getInstance().preferences.prefs.edit().putString("text_two", "ca-app-pub-3940256099942544/1033173712").commit();
        SettingsStringProvider ids = new SettingsStringProvider();
        assertEquals("ca-app-pub-3940256099942544/1033173712", ids.getTextTwo(false));
        // A key that was never stored comes back as an empty string, not null.
        assertEquals("", ids.getTextOne(false));
        // The size-type table maps ADAPTIVE to 1 and has no entry for BANNER, which reads as 0.
        assertEquals(1, AdSizeTypeMap.$SwitchMap$com$telriro$ads$config$PHAdSize$SizeType[PHAdSize.SizeType.ADAPTIVE.ordinal()]);
        assertEquals(0, AdSizeTypeMap.$SwitchMap$com$telriro$ads$config$PHAdSize$SizeType[PHAdSize.SizeType.BANNER.ordinal()]);
    }

    static MaxAd ad(String unit) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return unit;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }

            @Override
            public double getRevenue() {
                // 0.0021 of revenue becomes 2100 micros in the event, since 0.0021 × 1,000,000 =
                // 2100.
                return 0.0021;
            }

            @Override
            public String getRevenuePrecision() {
                return "estimated";
            }

            @Override
            public com.applovin.mediation.MaxAdFormat getFormat() {
                return com.applovin.mediation.MaxAdFormat.NATIVE;
            }
        };
    }

    @Test
    public void paidAdsReachTheAnalyticsAsRevenueEvents() {
        core.Analytics analytics = AppComponents.Companion.getInstance().getAnalytics();
        AdRevenueReporter.instance.onAdRevenuePaid(ad("banner"));
        AdRevenueForwarder.instance.onAdRevenuePaid(ad("interstitial"));
        // Each of the two reporters adds exactly one event, in the order they are called.
        assertEquals(2, analytics.events.size());
        assertEquals("banner", analytics.events.get(0).getString("adunitid"));
        assertEquals(2100, analytics.events.get(1).getLong("valuemicros"));
        // The "estimated" precision string is expected to be logged as the integer 1.
        assertEquals(1, analytics.events.get(1).getInt("precision"));
        assertEquals("NATIVE", analytics.events.get(1).getString("ad_format"));

        MaxNativeAdLoader loader = new MaxNativeAdLoader("native");
        MaxAd nativeAd = ad("native");
        assertEquals(new AppLovinNativeAdWrapper(loader, nativeAd), new AppLovinNativeAdWrapper(loader, nativeAd));
        assertEquals(new AppLovinNativeAdWrapper(loader, nativeAd).hashCode(), new AppLovinNativeAdWrapper(loader, nativeAd).hashCode());
        // Two wrappers are equal when they hold the same loader and ad, but a different loader
        // instance with the same unit makes them unequal.
        assertNotEquals(new AppLovinNativeAdWrapper(loader, nativeAd), new AppLovinNativeAdWrapper(new MaxNativeAdLoader("native"), nativeAd));
    }

    /** A continuation that records what it is resumed with. */
    static <T> CancellableContinuationImpl<T> waiting(List<Object> resumed) {
        CancellableContinuationImpl<T> continuation = new CancellableContinuationImpl<>(new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        }, 1);
        continuation.initCancellability();
        // Calling getResult on a continuation that has not been resumed marks it as suspended.
        // Without this, a later resume would just store the value and never call the delegate's
        // resumeWith.
        continuation.getResult();
        return continuation;
    }

    static String errorOf(Object result) {
        return ((PHResult.Failure<?>) result).error.getMessage();
    }

    @Test
    public void aNativeAdReachesItsRequestAndAFailureItsCallback() {
        List<Object> requested = new ArrayList<>();
        List<Object> failed = new ArrayList<>();
        List<Object> caller = new ArrayList<>();
        MaxNativeAdLoader loader = new MaxNativeAdLoader("native");
        MaxAd nativeAd = ad("native");
        // The arguments are the request's continuation, the loader, the failure callback and the
        // caller's continuation. Each goes to its own list, so the test can see which ones a given
        // event reaches.
        NativeAdLoadListener listener = new NativeAdLoadListener(new AdManager.NativeAdLoadListener(waiting(requested)), loader,
                new AdManager.LoadFailureCallback(waiting(failed)), waiting(caller));
        listener.onNativeAdLoaded(null, nativeAd);
        assertEquals(new AppLovinNativeAdWrapper(loader, nativeAd), ((PHResult.Success<?>) requested.get(0)).value);
        // A successful load resumes both continuations: the request gets the wrapper and the
        // caller gets Unit.
        assertEquals(Unit.INSTANCE, ((PHResult.Success<?>) caller.get(0)).value);

        listener.onNativeAdLoadFailed("native", new MaxError(204, "No fill"));
        assertEquals("No fill", errorOf(failed.get(0)));
        // A failure only reaches the failure callback, and the caller's list still holds the
        // single success from before.
        assertEquals(1, caller.size());

        new AdManager.NativeAdLoadListener(waiting(requested)).onNativeAdLoaded(loader, null);
        // A load with a null ad fails the request with a fixed message instead of wrapping null.
        assertEquals("The ad is empty", errorOf(requested.get(1)));
    }

    @Test
    public void aNativeAdsRevenueIsLoggedAndItsShowingOnlyWhenNotTrackedElsewhere() {
        core.Analytics analytics = AppComponents.Companion.getInstance().getAnalytics();
        new NativeAdRevenueListener(false, new AdManager.LoadFailureCallback(waiting(new ArrayList<>()))).onAdRevenuePaid(ad("native"));
        new NativeAdRevenueListener(true, new AdManager.LoadFailureCallback(waiting(new ArrayList<>()))).onAdRevenuePaid(ad("native"));
        // Two calls produce three events in total, so the two flag values differ by one event.
        assertEquals(3, analytics.events.size());
        assertEquals("NATIVE", analytics.events.get(0).getString("type"));
        assertTrue(analytics.events.get(1).containsKey("value") && analytics.events.get(2).containsKey("value"));
    }

    @Test
    public void aRewardedInterstitialAsksForItsOwnExperienceType() {
        List<String> failures = new ArrayList<>();
        // The failure callback is given directly as failures::add, and the message names both the
        // placement and the experience type that was asked for.
        new app.ads.rewarded.RewardedInterstitialAd(new mediation.AdConfiguration("placement"), failures::add).render();
        assertEquals(List.of("No fill for placement (AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)"), failures);
    }
}
