/*
 * Holds three captured values and a kind flag so one object can serve as a callback for two
 * listener interfaces. invoke casts the captured values and the event argument to the types its
 * branch needs, then hands them to a static handler.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.v80;
import com.yandex.mobile.ads.impl.x8_2;

public final class e_2 implements p_2.a_2, r80.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public e_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object part1 = this.first;
        Object part2 = this.second;
        Object part3 = this.third;
        // Kind 0 goes to a_2.N and any other value falls to kn.G. A kind that does not match the
        // captured objects fails with a ClassCastException on the casts.
        switch (this.kind) {
            case 0:
                a_2.N((b_2.a_2) part1, (ad_2) part2, (h_2) part3, (b_2) obj);
                break;
            default:
                kn.G((x8_2.a_2) part1, (v80) part2, (dc0) part3, (x8_2) obj);
                break;
        }
    }
}
