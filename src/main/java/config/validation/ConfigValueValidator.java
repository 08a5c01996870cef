package config.validation;

import android.util.JsonReader;

import cd.b_2;

import com.applovin.exoplayer2.e.f.h_2;

import app.premium.a2_2;
import app.premium.b4_2;
import app.premium.d2_2;
import app.premium.e0_2;
import app.premium.e2_2;
import app.premium.f2_2;
import app.premium.g1_2;
import app.premium.g2_2;
import app.premium.h2_2;
import app.premium.i2_2;
import app.premium.i_2;
import app.premium.j_2;
import app.premium.m_2;
import app.premium.n2_2;
import app.premium.o0_2;
import app.premium.o2_2;
import app.premium.p0_2;
import app.premium.s5_2;
import app.premium.v1_2;
import app.premium.v5_2;
import app.premium.y2_2;
import app.premium.z0_2;

import java.util.List;

import rc.e_2;
import rc.l_2;

/**
 * Each instance applies one rule chosen by kind; kinds that are not listed fall to the default
 * branch of each method.
 */
public final class ConfigValueValidator implements JsonValues.Parser, l_2, e_2 {
    public final int kind;

    public ConfigValueValidator(int i) {
        this.kind = i;
    }

    @Override // rc.e_2
    public final boolean isValid(List list) {
        // Every kind here makes the same check: the list must hold at least one element, so an
        // empty list is rejected.
        switch (this.kind) {
            case 4: {
                j_2 staticField = o0_2.N;
                return list.size() >= 1;
            }
            case 7: {
                j_2 staticField = z0_2.D;
                return list.size() >= 1;
            }
            case 11: {
                e0_2 staticField = a2_2.f_4;
                return list.size() >= 1;
            }
            case 12: {
                j_2 staticField = d2_2.J;
                return list.size() >= 1;
            }
            case 13: {
                j_2 staticField = e2_2.J;
                return list.size() >= 1;
            }
            case 15: {
                j_2 staticField = g2_2.N;
                return list.size() >= 1;
            }
            case 19: {
                j_2 staticField = n2_2.S;
                return list.size() >= 1;
            }
            case 20: {
                j_2 staticField = o2_2.M;
                return list.size() >= 1;
            }
            case 23: {
                j_2 staticField = y2_2.R;
                return list.size() >= 1;
            }
            default: {
                j_2 staticField = v5_2.G;
                return list.size() >= 1;
            }
        }
    }

    @Override
    public final Object parse(JsonReader reader) {
        return JsonValues.readValue(reader);
    }

    @Override // rc.l_2
    public final boolean c(Object value) {
        // The value is cast by kind: a value of the wrong type throws ClassCastException, and a
        // null throws NullPointerException.
        switch (this.kind) {
            case 1: {
                Long l = (Long) value;
                b_2<Long> staticField = i_2.e_4;
                // Accepts zero and above, so 0 is valid and -1 is not.
                return l.longValue() >= 0;
            }
            case 2: {
                String str = (String) value;
                h_2 staticField = m_2.k_2.d_4;
                // An empty string is rejected; a single space is accepted.
                return str.length() >= 1;
            }
            case 5: {
                Long l = (Long) value;
                j_2 staticField = p0_2.N;
                return l.longValue() >= 0;
            }
            case 8: {
                String str = (String) value;
                b_2<Long> staticField = g1_2.i_3;
                return str.length() >= 1;
            }
            case 10: {
                String str = (String) value;
                b_2<String> staticField = v1_2.b_2.d;
                return str.length() >= 1;
            }
            case 14: {
                double doubleValue = ((Double) value).doubleValue();
                j_2 staticField = f2_2.N;
                // Both ends are included: 0.0 and 1.0 pass, while 1.0000001 fails.
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            }
            case 16: {
                Long l = (Long) value;
                j_2 staticField = h2_2.J;
                return l.longValue() >= 0;
            }
            case 17: {
                double doubleValue = ((Double) value).doubleValue();
                j_2 staticField = i2_2.J;
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            }
            case 22: {
                Long l = (Long) value;
                j_2 staticField = y2_2.R;
                return l.longValue() >= 0;
            }
            case 26: {
                double doubleValue = ((Double) value).doubleValue();
                ConfigValueValidator staticField = b4_2.b;
                // Strictly positive: 0.0 fails, and NaN also fails because every comparison with
                // NaN is false.
                return doubleValue > 0.0d;
            }
            // Any kind not listed here, including 0, is checked as a non-empty string.
            default: {
                String str = (String) value;
                j_2 staticField = s5_2.L;
                return str.length() >= 1;
            }
        }
    }
}
