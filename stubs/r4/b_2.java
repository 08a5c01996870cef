/*
 * Stand-in for Firebase datatransport's synchronization guard (not served here): a critical section
 * run under it.
 */
package r4;

public final class b_2 {
    public interface a_2 {
        Object d();
    }
}
