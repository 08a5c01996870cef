/*
 * Stand-in for DivKit's typed value (an SDK's, not served here): a constant of its type. The SDK's
 * other names for it (cd.b_2, settings.Setting) point here.
 */
package cd;

public final class TypedValue<T> {
    public final T value;

    public TypedValue(T value) {
        this.value = value;
    }
}
