package com.applovin.exoplayer2.e.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.exoplayer2.e.SeekPoint;
import com.applovin.exoplayer2.g.e.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MlltSeekerTest {

    @Test
    public void theSeekerMapsTimeToPositionAndBack() {
        j_2 frame = new j_2(10, 1000, 26, new int[]{0, 10}, new int[]{0, 1});
        // No duration is passed here, so 53_000 comes from the frame table. An explicit duration,
        // as in the last line, replaces it.
        c_2 seeker = c_2.a(100, frame, -9223372036854775807L);
        assertTrue(seeker.a());
        assertEquals(53_000, seeker.b());
        SeekPoint point = seeker.a(13_000).first;
        assertEquals(13_000, point.timeUs);
        assertEquals(600, point.position);
        // A time past the end clamps to the last position, 2110.
        assertEquals(2110, seeker.a(999_000).first.position);
        assertEquals(39_000, seeker.c(1600));
        assertEquals(-1, seeker.c());
        assertEquals(20_000, c_2.a(100, frame, 20_000).b());
    }
}
