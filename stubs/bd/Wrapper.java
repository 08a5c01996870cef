/*
 * Stand-in for DivKit's marker of a value holder (an SDK's, not served here).
 */
package bd;

public interface Wrapper {
}
