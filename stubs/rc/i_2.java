/*
 * Stand-in for DivKit's value transformer (an SDK's, not served here), read only as a held default.
 */
package rc;

public final class i_2 {
}
