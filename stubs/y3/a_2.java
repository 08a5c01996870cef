/*
 * FillableLoader's state-change listener (the replacement's own interface).
 */
package y3;

public interface a_2 {
    default void onStateChange(int state) {
    }
}
