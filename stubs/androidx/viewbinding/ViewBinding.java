/*
 * Replacement for AndroidX ViewBinding's binding type (not served here), which ColorPickerView's
 * dialog bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
