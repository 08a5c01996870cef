/*
 * Stand-in for the premium helper's holder of a permission-rationale callback.
 */
package vd;

public final class b_2 {
    public final Object callback;

    public b_2(Object callback) {
        this.callback = callback;
    }
}
