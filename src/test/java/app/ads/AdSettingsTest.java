package app.ads;

import static org.junit.Assert.assertEquals;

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
}
