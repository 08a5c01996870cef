/*
 * Stand-in for Crashlytics' report schema (not served here), read only as a held default.
 */
package schema;

public final class Schema {
}
