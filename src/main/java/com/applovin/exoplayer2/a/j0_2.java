/*
 * Holds two objects and a kind flag. b passes one provider to two handlers stored in first and
 * second. invoke forwards the pair to a_2.G for kind 0 or to kn.D for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.e81;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

public final class j0_2 implements p_2.a_2, m9.a_2.a_3, r80.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public j0_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // m9.a_2.a_3
    public final void b(m9.b_2 provider) {
        m9.a_2.a_3 firstHandler = (m9.a_2.a_3) this.first;
        m9.a_2.a_3 secondHandler = (m9.a_2.a_3) this.second;
        // first always runs before second. If first throws, second never receives the provider.
        firstHandler.b(provider);
        secondHandler.b(provider);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object target = this.first;
        Object source = this.second;
        // Both casts depend on kind matching what the constructor received: b_2 types for 0, x8_2
        // and e81 for anything else.
        switch (this.kind) {
            case 0:
                a_2.G((b_2.a_2) target, (com.applovin.exoplayer2.c.e_2) source, (b_2) obj);
                break;
            default:
                kn.D((x8_2.a_2) target, (e81) source, (x8_2) obj);
                break;
        }
    }
}
