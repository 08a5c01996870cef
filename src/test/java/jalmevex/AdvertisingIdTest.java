/*
 * Checks that AdvertisingIdServiceProxy sends each of its three calls through the binder of the
 * service it wraps and decodes each reply. The id string, the limited flag true and the disabled
 * flag false all match the service's constructor arguments in order.
 */
package jalmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

    @Test
    public void theProxyMarshalsEachCallThroughTheBinder() throws Exception {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(new AdvertisingIdServiceStandIn("38400000-8cf0-11bd-b23e-10b96e40000d", true, false));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.getAdId());
        assertTrue(proxy.isAdTrackingLimited());
        assertFalse(proxy.isAdTrackingDisabled());
    }
}
