/*
 * Pairs a source with a value. d passes the value to source.c.w and returns its result. invoke
 * forwards the value to a_2.c as a String for kind 0, or to kn.b as a List for any other kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.List;

public final class k0_2 implements p_2.a_2, r4.b_2.a_2, r80.a_2 {
    public final int kind;
    public final Object source;
    public final Object value;

    public k0_2(Object source, int kind, Object value) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override // r4.b_2.a_2
    public final Object d() {
        // source is cast to p4.n_2 here but to b_2.a_2 in invoke, so only one of the two
        // interfaces can work for a given instance.
        p4.n_2 source = (p4.n_2) this.source;
        j4.s_2 request = (j4.s_2) this.value;
        return source.c.w(request);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object target = this.source;
        Object value = this.value;
        switch (this.kind) {
            case 0:
                a_2.c((b_2.a_2) target, (String) value, (b_2) obj);
                break;
            default:
                // This is a raw List cast, so element types are not checked here.
                kn.b((x8_2.a_2) target, (List) value, (x8_2) obj);
                break;
        }
    }
}
