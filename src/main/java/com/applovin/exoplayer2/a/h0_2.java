/*
 * Binds one int and one target so invoke can pass an int event on to a static handler. Kind 0
 * routes to a_2.S with b_2 types and any other kind routes to kn.p with x8_2 types.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

public final class h0_2 implements p_2.a_2, r80.a_2 {
    public final int kind;
    public final Object target;
    public final int number;

    /**
     * The argument order is number, kind, target, which differs from the field order, so callers
     * pass the int first.
     */
    public h0_2(int number, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.number = number;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int n = this.number;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                a_2.S((b_2.a_2) target, n, (b_2) obj);
                break;
            default:
                kn.p((x8_2.a_2) target, n, (x8_2) obj);
                break;
        }
    }
}
