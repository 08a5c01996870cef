/*
 * Stand-in for Crashlytics' breadcrumb handler (not served here).
 */
package t8;

public interface a_2 {
    void a(String breadcrumb);
}
