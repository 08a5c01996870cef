/*
 * Stand-in for the premium helper's holder of a permission-result callback.
 */
package vd;

public final class a_2 {
    public final Object callback;

    public a_2(Object callback) {
        this.callback = callback;
    }
}
