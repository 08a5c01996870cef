/*
 * Stand-in for Firebase's user-agent publisher (not served here): the user agent it publishes.
 */
package u9;

public interface g_2 {
    String a();
}
