/*
 * Seeks within a stream using two parallel tables of byte positions and times, built from a j_2
 * frame. The factory fills the tables, and the constructor fixes the duration. The seek methods
 * interpolate between neighbouring entries, from time to position or from position to time.
 */
package com.applovin.exoplayer2.e.f;

import android.util.Pair;

import com.applovin.exoplayer2.e.SeekPoint;
import com.applovin.exoplayer2.e.v_2;
import com.applovin.exoplayer2.g.e.j_2;
import com.applovin.exoplayer2.l.ai;

final class c_2 implements e_2 {
    /**
     * Byte positions; each index matches the same index in b.
     */
    private final long[] a;
    private final long[] b;
    private final long c;

    @Override
    public boolean a() {
        return true;
    }

    private c_2(long[] positions, long[] times, long duration) {
        this.a = positions;
        this.b = times;
        // The sentinel duration is replaced with the last time entry, passed through h_2.b.
        this.c = duration == -9223372036854775807L ? com.applovin.exoplayer2.h_2.b(times[times.length - 1]) : duration;
    }

    // Linearly interpolates the value in "to" that matches "target" in "from".
    private static Pair<Long, Long> a(long target, long[] from, long[] to) {
        int index = ai.a(from, target, true, true);
        long fromStart = from[index];
        long toStart = to[index];
        int next = index + 1;
        // Past the last entry there is nothing to interpolate toward, so the entry itself is
        // returned rather than target.
        if (next == from.length) {
            return Pair.create(Long.valueOf(fromStart), Long.valueOf(toStart));
        }
        long fromEnd = from[next];
        long toEnd = to[next];
        // Equal from-values would divide by zero, so the fraction becomes 0 and toStart is used.
        // Example: from {0,10}, to {100,200}, target 4 gives 0.4*100+100 = 140.
        return Pair.create(Long.valueOf(target), Long.valueOf(((long) ((fromEnd == fromStart ? 0.0 : ((double) target - fromStart) / (fromEnd - fromStart)) * (toEnd - toStart))) + toStart));
    }

    public static c_2 a(long firstPosition, j_2 frame, long duration) {
        // One more entry than frame.d, because index 0 holds the starting point: firstPosition at
        // time 0.
        int length = frame.d.length + 1;
        long[] positions = new long[length];
        long[] times = new long[length];
        long position = firstPosition;
        long time = 0;
        positions[0] = position;
        long startTime = 0;
        times[0] = startTime;
        for (int i = 1; i <= frame.d.length; i++) {
            // Example: firstPosition 100, b 10, d {2,3}, c 5, e {1,1} give positions 100, 112, 125
            // and times 0, 6, 12.
            position += (long) (frame.b + frame.d[i - 1]);
            time += (long) (frame.c + frame.e[i - 1]);
            positions[i] = position;
            times[i] = time;
        }
        return new c_2(positions, times, duration);
    }

    @Override
    public v_2.a_2 a(long timeUs) {
        // Clamps timeUs to [0, c] before the lookup, then maps from the time table b to the
        // position table a.
        Pair<Long, Long> point = a(com.applovin.exoplayer2.h_2.a(ai.a(timeUs, 0, this.c)), this.b, this.a);
        return new v_2.a_2(new SeekPoint(com.applovin.exoplayer2.h_2.b(((Long) point.first).longValue()), ((Long) point.second).longValue()));
    }

    @Override
    public long b() {
        return this.c;
    }

    @Override
    public long c() {
        return -1;
    }

    @Override
    public long c(long position) {
        // The reverse lookup maps position through a to b, and only the interpolated time is kept.
        return com.applovin.exoplayer2.h_2.b(((Long) a(position, this.a, this.b).second).longValue());
    }
}
