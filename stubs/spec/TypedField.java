/*
 * Stand-in for DivKit's typed template field (an SDK's, not served here): its name.
 */
package spec;

public final class TypedField<T> {
    public final String name;

    public TypedField(String name) {
        this.name = name;
    }
}
