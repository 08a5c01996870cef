/*
 * Stand-in for Firebase's heart-beat consumer type (not served here).
 */
package k9;

public interface g_2 {
}
