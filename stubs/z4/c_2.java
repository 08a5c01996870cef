/*
 * Stand-in for Google Mobile Ads' initialization listener (an ad network's, not rebuilt).
 */
package z4;

public interface c_2 {
    void a(b_2 status);
}
