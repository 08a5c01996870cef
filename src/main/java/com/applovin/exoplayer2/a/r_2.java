package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.os.Bundle;

import com.applovin.exoplayer2.e.g.q_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import app.premium.a2_2;
import app.premium.d2_2;
import app.premium.e2_2;
import app.premium.f2_2;
import app.premium.g0_2;
import app.premium.g1_2;
import app.premium.g2_2;
import app.premium.h3_2;
import app.premium.i2_2;
import app.premium.j_2;
import app.premium.l2_2;
import app.premium.l4_2;
import app.premium.m4_2;
import app.premium.n2_2;
import app.premium.o1_2;
import app.premium.r2;
import app.premium.u2;
import app.premium.w1_2;
import app.premium.y2_2;
import app.premium.z3_2;

import java.util.ArrayList;
import java.util.List;

import rc.l_2;

/**
 * kind selects the rule in c and isValid and the factory in fromBundle_2. apply and invoke ignore
 * it.
 */
public final class r_2 implements p_2.b_2, g_2.a_2, q4.r_2.a_2, l_2, rc.e_2 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override // q4.r_2.a_2
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        g4.b_2 staticValue = q4.r_2.h;
        ArrayList arrayList = new ArrayList<>();
        int i = 0;
        // The first pass sums lengths so the result is allocated once at its final size.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        // i2 is the write offset and advances by each copied blob's length.
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override
    public final boolean c(Object obj) {
        // The unused reads of static fields below initialize the classes that own them.
        switch (this.kind) {
            // Non-negative check, where 0 passes. Kinds 5, 6, 11, 17 and 20 use the same rule.
            case 4: {
                long longValue = ((Long) obj).longValue();
                cd.b_2<Long> staticValue = fd.i_2.e_4;
                return longValue >= 0;
            }
            case 5: {
                long longValue = ((Long) obj).longValue();
                cd.b_2<Long> staticValue = fd.p_2.h;
                return longValue >= 0;
            }
            case 6: {
                long longValue = ((Long) obj).longValue();
                cd.b_2<Long> staticValue = g0_2.d;
                return longValue >= 0;
            }
            case 11: {
                long longValue = ((Long) obj).longValue();
                cd.b_2<Long> staticValue = g1_2.i_3;
                return longValue >= 0;
            }
            case 12: {
                // Requires at least one character: "" fails. Kinds 24 and 25 use the same rule.
                String str = (String) obj;
                q_2 staticValue = o1_2.c_5;
                gf.l_2.f(str, "it");
                return str.length() >= 1;
            }
            case 17: {
                long longValue = ((Long) obj).longValue();
                j_2 staticValue = f2_2.N;
                return longValue >= 0;
            }
            case 18: {
                // Inclusive range: 0.0 and 1.0 pass. NaN fails because every comparison with it is
                // false. Kind 21 matches this.
                double doubleValue = ((Double) obj).doubleValue();
                j_2 staticValue = g2_2.N;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 20: {
                long longValue = ((Long) obj).longValue();
                j_2 staticValue = i2_2.J;
                return longValue >= 0;
            }
            case 21: {
                double doubleValue = ((Double) obj).doubleValue();
                cd.b_2<Double> staticValue = l2_2.h_3;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 24: {
                String str = (String) obj;
                j_2 staticValue = u2.R;
                gf.l_2.f(str, "it");
                return str.length() >= 1;
            }
            case 25: {
                String str = (String) obj;
                j_2 staticValue = y2_2.R;
                gf.l_2.f(str, "it");
                return str.length() >= 1;
            }
            default: {
                // Every kind without its own case lands here, including unlisted ones. The range
                // is 0 to 360 inclusive: 360 passes, 361 and -1 fail.
                long longValue = ((Long) obj).longValue();
                cd.b_2<Long> staticValue = h3_2.c;
                return longValue >= 0 && longValue <= 360;
            }
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle_2(Bundle bundle) {
        switch (this.kind) {
            // Only kind 1 uses the h.a.a_2 factory; every other kind goes to j.i_2.
            case 1:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, m_2 extras) {
        a_2.i0((b_2) obj, extras);
    }

    @Override
    public final boolean isValid(List list) {
        // Every listed case requires a non-empty list. Only the default needs at least two
        // elements.
        String str = "it";
        switch (this.kind) {
            case 7: {
                j_2 staticValue = fd.p0_2.N;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 8: {
                j_2 staticValue = fd.p0_2.N;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 9: {
                j_2 staticValue = fd.y0_2.D;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 10: {
                j_2 staticValue = fd.z0_2.D;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 13: {
                cd.b_2<Boolean> staticValue = w1_2.e;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 14: {
                fd.e0_2 staticValue = a2_2.f_4;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 15: {
                j_2 staticValue = d2_2.J;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 16: {
                j_2 staticValue = e2_2.J;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 19: {
                j_2 staticValue = i2_2.J;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 22: {
                j_2 staticValue = n2_2.S;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 23: {
                j_2 staticValue = r2.M;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 26: {
                j_2 staticValue = y2_2.R;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            case 28: {
                j_2 staticValue = z3_2.G;
                gf.l_2.f(list, str);
                return list.size() >= 1;
            }
            // Also covers unlisted kinds, and rejects one-element lists.
            default: {
                m4_2.c_2 staticValue = l4_2.e;
                gf.l_2.f(list, str);
                return list.size() >= 2;
            }
        }
    }
}
