package com.yandex.mobile.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.k_2;
import com.yandex.mobile.ads.impl.b90;
import com.yandex.mobile.ads.impl.oo0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YandexPiecesTest {

    @Test
    public void theScriptStorageReadsBackWhatItStored() {
        oo0 storage = new oo0(new b90(RuntimeEnvironment.getApplication()));
        assertNull(storage.a());
        storage.a("var om = 1;");
        storage.b("https://127.0.0.1/om.js");
        assertEquals("var om = 1;", storage.a());
        assertEquals("https://127.0.0.1/om.js", storage.b());
    }

    @Test
    public void withoutAConfigurationTheStickySizeIsThePlainOne() {
        AdSize size = k_2.a(RuntimeEnvironment.getApplication(), 320);
        assertEquals(320, size.width);
        assertEquals(AdSize.STICKY, size.type);
        assertEquals(AdSize.stickySize(320).height, size.height);
    }
}
