/*
 * Produces a value of type T each time get is called, taking no arguments.
 */
package app.function;

public interface Supplier<T> {
    T get();
}
