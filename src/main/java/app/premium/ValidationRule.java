/*
 * Holds one of several validation rules, chosen by the integer kind, behind list and single-value
 * validator interfaces, and also serves as a failure listener and a bridge to a few ad-library
 * callbacks. The kind is fixed when the object is built, and both `isValid` and `validate` switch
 * on it to pick a check. The ad-library methods and `onFailure` ignore the kind.
 */
package app.premium;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.yandex.mobile.ads.impl.av1;
import com.yandex.mobile.ads.impl.q81;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.wf_2;
import com.yandex.mobile.ads.impl.yt;

import java.util.List;
import java.util.Map;

import logging.Logger;
import app.premium.ItemsSpec.EntrySpec;
import app.premium.ItemsSpec.FieldConstant;
import app.premium.ItemsSpec.FieldSpec;
import spec.TypedField;
import validation.ListValidator;
import validation.ValueValidator;

public final class ValidationRule implements ListValidator, ValueValidator, yt, wf_2.a_2, OnFailureListener {
    // Selects which of the merged rule bodies runs.
    public final int kind;

    /**
     * Any int is accepted. A kind without its own case in a switch falls through to that switch's
     * default branch.
     */
    public ValidationRule(int i) {
        this.kind = i;
    }

    @Override
    public ut[] a() {
        // Returns whatever `q81.c()` gives, with no use of `kind` or any state.
        return q81.c();
    }

    @Override
    public ut[] a(Uri uri, Map map) {
        // Passes this instance along with the uri and map unchanged to `av1.a`.
        return av1.a(this, uri, map);
    }

    @Override
    public wf_2 fromBundle(Bundle bundle) {
        // The bundle goes straight to `wf1.b`, and its result is returned as is.
        return wf1.b(bundle);
    }

    @Override
    public void onFailure(Exception it) {
        // The exception is logged under the fixed "PremiumHelper" tag and not rethrown, so the
        // failure ends here.
        Logger.tag("PremiumHelper").error(it);
    }

    @Override
    public boolean isValid(List list) {
        // Every branch, the default included, reduces to `list.size() >= 1`. The result is true
        // exactly when the list holds at least one element: an empty list gives false, and a null
        // list throws NullPointerException.
        int i = this.kind;
        boolean valid = false;
        switch (i) {
            case 0:
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
            case 2:
                FieldSpec itemsField = ItemsSpec.ITEMS;
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
            case 3:
                FieldSpec entriesField = ItemsSpec.ITEMS;
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
            case 5:
                FieldSpec valuesField = ItemsSpec.ITEMS;
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
            case 12:
                FieldSpec childrenField = ItemsSpec.ITEMS;
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
            case 13:
                ValidationRule childrenValidator = ItemsSpec.rule;
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
            default:
                FieldSpec optionsField = ItemsSpec.ITEMS;
                if (list.size() >= 1) {
                    valid = true;
                }
                break;
        }
        return valid;
    }

    @Override
    public boolean validate(Object obj) {
        int i = this.kind;
        boolean valid = false;
        // The kind decides how obj is cast. A value of the wrong boxed type throws
        // ClassCastException, and a null obj throws NullPointerException on unboxing or
        // `length()`.
        switch (i) {
            case 1:
                String it = (String) obj;
                FieldSpec textField = ItemsSpec.ITEMS;
                // Accepts any string with at least one character, so "" is rejected while " "
                // passes.
                if (it.length() >= 1) {
                    valid = true;
                }
                break;
            case 4:
                double fraction = ((Double) obj).doubleValue();
                FieldSpec fractionField = ItemsSpec.ITEMS;
                // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.5 fails. NaN fails both
                // comparisons and yields false.
                if (fraction >= 0.0d && fraction <= 1.0d) {
                    valid = true;
                }
                break;
            case 6:
                double ratio = ((Double) obj).doubleValue();
                FieldSpec ratioField = ItemsSpec.ITEMS;
                if (ratio >= 0.0d && ratio <= 1.0d) {
                    valid = true;
                }
                break;
            case 7:
                long count = ((Long) obj).longValue();
                FieldConstant countConstant = ItemsSpec.COUNT;
                // Strictly positive: 0 is rejected here, unlike kinds 9 and 11, which accept it.
                if (count > 0) {
                    valid = true;
                }
                break;
            case 9:
                long offset = ((Long) obj).longValue();
                FieldSpec offsetField = ItemsSpec.ITEMS;
                // Zero is allowed, so 0 passes and -1 fails.
                if (offset >= 0) {
                    valid = true;
                }
                break;
            case 11:
                long index = ((Long) obj).longValue();
                TypedField<EntrySpec> indexField = ItemsSpec.INDEX;
                if (index >= 0) {
                    valid = true;
                }
                break;
            case 16:
                String it2 = (String) obj;
                FieldSpec labelField = ItemsSpec.ITEMS;
                if (it2.length() >= 1) {
                    valid = true;
                }
                break;
            default:
                // Every kind without its own case lands here and is treated as a string, including
                // kind 0, which `isValid` handles as a list.
                String it3 = (String) obj;
                if (it3.length() >= 1) {
                    valid = true;
                }
                break;
        }
        return valid;
    }
}
