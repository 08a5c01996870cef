/*
 * Carries a float amount so invoke can send it to a_2.Q for kind 0, or to kn.a0 for any other
 * kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

public final class k_2 implements p_2.a_2, r80.a_2 {
    public final int kind;
    public final Object target;
    public final float amount;

    /**
     * The argument order is target, amount, kind.
     */
    public k_2(Object target, float amount, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object target = this.target;
        float amount = this.amount;
        switch (this.kind) {
            case 0:
                a_2.Q((b_2.a_2) target, amount, (b_2) obj);
                break;
            default:
                kn.a0((x8_2.a_2) target, amount, (x8_2) obj);
                break;
        }
    }
}
