/*
 * Captures a target and an exception so invoke can report the error to a b_2 listener. Kind 0
 * narrows the exception to ak for a_2.g0, and any other kind passes it as a plain Exception to
 * a_2.x.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2 {
    public final int kind;
    public final b_2.a_2 target;
    public final Exception error;

    public n_2(b_2.a_2 target, Exception error, int kind) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        b_2.a_2 target = this.target;
        Exception error = this.error;
        switch (this.kind) {
            case 0:
                // This cast fails if kind 0 was built with an exception that is not an ak.
                a_2.g0(target, (ak) error, (b_2) obj);
                break;
            default:
                a_2.x(target, error, (b_2) obj);
                break;
        }
    }
}
