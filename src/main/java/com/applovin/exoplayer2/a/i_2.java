/*
 * Pairs a source with a request for two interfaces. d passes the request to source.c.W and returns
 * the result. invoke sends the request, with source as the target, to a_2.d0 for kind 0 or to
 * a_2.h0 otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class i_2 implements p_2.a_2, r4.b_2.a_2 {
    public final int kind;
    public final Object source;
    public final Object request;

    public i_2(Object source, int kind, Object request) {
        this.kind = kind;
        this.source = source;
        this.request = request;
    }

    /**
     * d reads source as p4.n_2, while invoke reads it as b_2.a_2. An instance therefore works only
     * for the interface that matches the object it was built with.
     */
    @Override // r4.b_2.a_2
    public final Object d() {
        p4.n_2 source = (p4.n_2) this.source;
        j4.s_2 request = (j4.s_2) this.request;
        return source.c.W(request);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object request = this.request;
        b_2.a_2 target = (b_2.a_2) this.source;
        switch (this.kind) {
            case 0:
                a_2.d0(target, (com.applovin.exoplayer2.g.a_2) request, (b_2) obj);
                break;
            default:
                a_2.h0(target, (m_2) request, (b_2) obj);
                break;
        }
    }
}
