/*
 * Stand-in for Firebase datatransport's event storage (not served here): a step run on its store.
 */
package persistence;

public interface Storage {
    interface Function {
        Object apply(Object value);
    }
}
