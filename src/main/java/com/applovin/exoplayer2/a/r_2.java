/*
 * Puts several small strategies behind one int: a cursor mapper that joins byte blobs, a
 * single-value validator, a list validator, a bundle factory, and a two-argument listener callback
 * that forwards to a_2.i0.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.os.Bundle;

import com.applovin.exoplayer2.e.g.q_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import app.premium.ItemsSpec;
import app.premium.ItemsSpec.j_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import validation.ListValidator;
import validation.ValueValidator;

/**
 * kind selects the rule in c and isValid and the factory in fromBundle. apply and invoke ignore
 * it.
 */
public final class r_2 implements p_2.b_2, g_2.a_2, q4.r_2.a_2, ValueValidator, ListValidator {
    /**
     * A kind that no switch names falls to that switch's default. For example, kind 3 gets the 0
     * to 360 long rule in validate, the two-element rule in isValid, and the j.i_2 factory in
     * fromBundle.
     */
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override // q4.r_2.a_2
    public final Object apply(Object obj) {
        // Reads column 0 of each remaining row as a blob and joins the blobs in row order into one
        // array.
        Cursor cursor = (Cursor) obj;
        g4.b_2 staticValue = q4.r_2.h;
        ArrayList arrayList = new ArrayList<>();
        int i = 0;
        // Two passes are needed because the total size is known only after every row has been
        // read, so this first pass only sums lengths. With blobs of 3 and 5 bytes, i ends at 8.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        // An empty cursor, or one already at its end, yields a zero-length array rather than null.
        byte[] bArr = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            // i2 is the write offset. In the example, the 3-byte blob is written at 0 and the
            // 5-byte blob at 3.
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override
    public final boolean validate(Object obj) {
        // The unused reads of static fields below initialize the classes that own them.
        switch (this.kind) {
            // Kinds 4, 5, 6, 11, 17 and 20 accept any long from 0 upward.
            case 4: {
                long longValue = ((Long) obj).longValue();
                cd.TypedValue<Long> staticValue = ItemsSpec.defaultValue;
                return longValue >= 0;
            }
            case 5: {
                long longValue = ((Long) obj).longValue();
                cd.TypedValue<Long> staticValue = ItemsSpec.defaultValue;
                return longValue >= 0;
            }
            case 6: {
                long longValue = ((Long) obj).longValue();
                cd.TypedValue<Long> staticValue = ItemsSpec.defaultValue;
                return longValue >= 0;
            }
            case 11: {
                long longValue = ((Long) obj).longValue();
                cd.TypedValue<Long> staticValue = ItemsSpec.defaultValue;
                return longValue >= 0;
            }
            case 12: {
                // Kinds 12, 24 and 25 need a non-null string of at least one character, so an
                // empty string is rejected.
                String str = (String) obj;
                q_2 staticValue = ItemsSpec.FIELD_TYPE;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 17: {
                long longValue = ((Long) obj).longValue();
                j_2 staticValue = ItemsSpec.J;
                return longValue >= 0;
            }
            case 18: {
                // Kinds 18 and 21 accept 0.0 through 1.0 inclusive. NaN fails both comparisons and
                // is rejected.
                double doubleValue = ((Double) obj).doubleValue();
                j_2 staticValue = ItemsSpec.J;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 20: {
                long longValue = ((Long) obj).longValue();
                j_2 staticValue = ItemsSpec.J;
                return longValue >= 0;
            }
            case 21: {
                double doubleValue = ((Double) obj).doubleValue();
                cd.TypedValue<Double> staticValue = ItemsSpec.defaultValue;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 24: {
                String str = (String) obj;
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            case 25: {
                String str = (String) obj;
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            }
            default: {
                // Every other kind accepts a long from 0 to 360 inclusive: 360 passes, while 361
                // and -1 fail.
                long longValue = ((Long) obj).longValue();
                cd.TypedValue<Long> staticValue = ItemsSpec.defaultValue;
                return longValue >= 0 && longValue <= 360;
            }
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Only kind 1 uses the h.a.a_2 factory. Every other kind, including 0, builds through
        // j.i_2.
        switch (this.kind) {
            case 1:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, m_2 extras) {
        // obj is cast to b_2 and extras is passed on unchanged.
        a_2.i0((b_2) obj, extras);
    }

    @Override
    public final boolean isValid(List list) {
        String str = "it";
        // Kinds 7 to 10, 13 to 16, 19, 22, 23, 26 and 28 need a non-empty list. For example, a
        // one-element list passes kind 7.
        switch (this.kind) {
            case 7: {
                j_2 staticValue = ItemsSpec.J;
                // A null list fails this check before size is read. str holds the parameter name
                // reported in the failure.
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 8: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 9: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 10: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 13: {
                cd.TypedValue<Boolean> staticValue = ItemsSpec.defaultValue;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 14: {
                ItemsSpec.e0_2 staticValue = ItemsSpec.E0;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 15: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 16: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 19: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 22: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 23: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 26: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            case 28: {
                j_2 staticValue = ItemsSpec.J;
                Intrinsics.checkNotNullParameter(list, str);
                return list.size() >= 1;
            }
            default: {
                ItemsSpec.Constraint staticValue = ItemsSpec.constraint;
                Intrinsics.checkNotNullParameter(list, str);
                // Any kind not listed needs at least two elements, so a one-element list fails for
                // kind 27.
                return list.size() >= 2;
            }
        }
    }
}
