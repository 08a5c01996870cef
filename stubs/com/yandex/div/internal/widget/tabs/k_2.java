/*
 * Stand-in for DivKit's tab view callback type (an SDK's, not served here).
 */
package com.yandex.div.internal.widget.tabs;

public final class k_2 {
    public interface b_2 {
        void invoke(Object value);
    }
}
