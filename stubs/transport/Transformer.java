/*
 * Stand-in for Firebase datatransport's payload transformer (not served here).
 */
package transport;

public interface Transformer {
    Object apply(Object value);
}
