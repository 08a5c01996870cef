package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.telriro.ads.config.PHAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wd.AppComponents;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    @Test
    public void adUnitIdsComeFromTheRemoteConfigOrAreEmpty() {
        AppComponents.Companion.getInstance().preferences.prefs.edit().putString("text_two", "ca-app-pub-3940256099942544/1033173712").commit();
        SettingsStringProvider ids = new SettingsStringProvider();
        assertEquals("ca-app-pub-3940256099942544/1033173712", ids.getTextTwo(false));
        assertEquals("", ids.getTextOne(false));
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
                return 0.0021;
            }
        };
    }

    @Test
    public void paidAdsReachTheAnalyticsAsRevenueEvents() {
        core.Analytics analytics = AppComponents.Companion.getInstance().getAnalytics();
        AdRevenueReporter.instance.onAdRevenuePaid(ad("banner"));
        AdRevenueForwarder.instance.onAdRevenuePaid(ad("interstitial"));
        assertEquals(2, analytics.events.size());
        assertEquals("banner", analytics.events.get(0).getString("ad_unit_id"));
        assertEquals(0.0021, analytics.events.get(1).getDouble("value"), 0);

        MaxNativeAdLoader loader = new MaxNativeAdLoader("native");
        MaxAd nativeAd = ad("native");
        assertEquals(new AppLovinNativeAdWrapper(loader, nativeAd), new AppLovinNativeAdWrapper(loader, nativeAd));
        assertEquals(new AppLovinNativeAdWrapper(loader, nativeAd).hashCode(), new AppLovinNativeAdWrapper(loader, nativeAd).hashCode());
        assertNotEquals(new AppLovinNativeAdWrapper(loader, nativeAd), new AppLovinNativeAdWrapper(new MaxNativeAdLoader("native"), nativeAd));
    }
}
