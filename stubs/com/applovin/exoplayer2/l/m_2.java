/*
 * Stand-in for AppLovin's ExoPlayer-copy flag set (an ad network's, not rebuilt): which event flags
 * are set.
 */
package com.applovin.exoplayer2.l;

import java.util.HashSet;
import java.util.Set;

public final class m_2 {
    final Set<Integer> flags = new HashSet<>();

    public m_2(int... flags) {
        for (int flag : flags) this.flags.add(flag);
    }

    public boolean a(int flag) {
        return flags.contains(flag);
    }
}
