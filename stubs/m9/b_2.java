/*
 * Stand-in for Firebase's component provider (not served here).
 */
package m9;

public interface b_2 {
    Object get();
}
