/*
 * Stand-in for Firebase's deferred component (not served here): a handler told once its provider is
 * there.
 */
package m9;

public final class a_2 {
    public interface a_3 {
        void b(b_2 provider);
    }
}
