/*
 * Stand-in for Firebase's internal logger (not served here), read only as a held default.
 */
package logging;

public final class Log {
}
