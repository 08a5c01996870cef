/*
 * Stand-in for Crashlytics' report JSON encoder (not served here), read only as a held default.
 */
package h9;

public final class d_2 {
}
