/*
 * Stand-in for Firebase datatransport's encoding (not served here), read only as a held default.
 */
package g4;

public final class b_2 {
}
