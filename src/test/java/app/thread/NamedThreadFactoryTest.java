package app.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NamedThreadFactoryTest {

    @Test
    public void threadsTakeTheFactorysNameAndDaemonFlag() {
        Thread worker = new NamedThreadFactory("card-io", true).newThread(() -> { });
        assertEquals("card-io", worker.getName());
        assertTrue(worker.isDaemon());
        assertFalse(new NamedThreadFactory("card-io", false).newThread(() -> { }).isDaemon());
    }
}
