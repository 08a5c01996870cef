/*
 * Checks how registrations on a MeasurementApi pass logged events to an AnalyticsMessageHandler. A
 * listener registration forwards only names in its allowedEvents set, as message id 2 with an
 * events extra. A logger registration forwards qualifying events as a bundle holding the name and
 * the params. The last test obtains the listener registration from AnalyticsComponentFactory,
 * using a minimal DependencyContainer.
 */
package galvidor;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import measurement.MeasurementApi;
import messaging.AnalyticsMessageHandler;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsListenersTest {

    @SuppressWarnings("unchecked")
    @Test
    public void onlyAllowedEventsAreForwardedUnderTheirShortName() {
        MeasurementApi api = new MeasurementApi();
        List<String> messages = new ArrayList<>();
        AnalyticsMessageHandler sink = (id, extras) -> messages.add(id + ":" + extras.getString("events"));
        EventListenerRegistration registration = new EventListenerRegistration(api, sink);
        // Names are added after construction, so the set is read when each event arrives.
        registration.allowedEvents.add("screen_view");
        registration.allowedEvents.add("card_saved");
        api.logEvent("app", "screen_view", new Bundle());
        api.logEvent("app", "card_saved", new Bundle());
        api.logEvent("app", "purchase", new Bundle());
        // screen_view arrives under its short name _vs and card_saved unchanged, while purchase,
        // which is not allowed, is dropped.
        assertEquals(List.of("2:_vs", "2:card_saved"), messages);
    }

    @Test
    public void loggedEventsSkipCrashesAndInternalEvents() {
        MeasurementApi api = new MeasurementApi();
        List<Bundle> messages = new ArrayList<>();
        new EventLoggerRegistration(api, (id, extras) -> messages.add(extras));
        Bundle params = new Bundle();
        params.putString("card", "1");
        api.logEvent("app", "share", params);
        // Only the first call gets through: the crash origin, the null origin and the _in event
        // name are each filtered out.
        api.logEvent("crash", "share", params);
        api.logEvent(null, "share", params);
        api.logEvent("app", "_in", params);
        assertEquals(1, messages.size());
        assertEquals("share", messages.get(0).getString("name"));
        assertEquals("1", messages.get(0).getBundle("params").getString("card"));
    }

    @Test
    public void theComponentFactoryRegistersTheConnectorOnTheContainersApi() {
        MeasurementApi api = new MeasurementApi();
        List<Integer> ids = new ArrayList<>();
        AnalyticsMessageHandler sink = (id, extras) -> ids.add(id);
        components.DependencyContainer container = new components.DependencyContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T get(Class<T> type) {
                // Returns the api when MeasurementApi is asked for and the sink for any other
                // type, which covers both lookups the factory needs here.
                return (T) (type == MeasurementApi.class ? api : sink);
            }
        };
        EventListenerRegistration registration = (EventListenerRegistration) AnalyticsComponentFactory.INSTANCE.create(container);
        registration.allowedEvents.add("share");
        api.logEvent("app", "share", new Bundle());
        // The single id 2 shows that the factory's registration was hooked to this api and this
        // sink.
        assertEquals(List.of(2), ids);
    }
}
