package com.telriro.blytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.internal.VolumeState;
import app.state.StateKey;
import app.state.StateStore;

@RunWith(RobolectricTestRunner.class)
public class CountersTest {

    @Test
    public void globalCountersAreStoredAndReadBack() {
        GlobalCounterRepository counters = new GlobalCounterRepository(RuntimeEnvironment.getApplication());
        // A name never stored reads back as null.
        assertNull(counters.i("ads", "shown"));
        StateKey key = new StateKey("ads", "shown", 3);
        key.attempts = 2;
        counters.r(key);
        // The lookup goes by namespace and name only: the probe's index 0 is replaced by the
        // stored 3, and the stored attempts come back too.
        StateKey read = counters.j(new StateKey("ads", "shown", 0));
        assertEquals(3, read.index);
        assertEquals(2, read.attempts);
        assertEquals("ads.shown", StateKey.qualify("ads", "shown"));
        // An empty namespace gives the bare name, with no leading dot.
        assertEquals("shown", StateKey.qualify("", "shown"));
    }

    @Test
    public void theStateStoreKeepsTheLastKeyOfANameInMemory() {
        StateStore store = new StateStore(true);
        StateKey first = new StateKey(null, "rate", 1);
        StateKey second = new StateKey(null, "rate", 2);
        store.r(first);
        store.r(second);
        // A later key of the same name replaces the earlier one. A null namespace is found under
        // "".
        assertSame(second, store.i("", "rate"));
    }

    @Test
    public void volumeIsFullUntilSet() {
        VolumeState state = new VolumeState();
        // Before anything is set, the volume is full, 1.0.
        assertEquals(1.0f, state.getVolume(), 0f);
        state.setVolume(0f);
        assertEquals(0f, state.getVolume(), 0f);
    }
}
