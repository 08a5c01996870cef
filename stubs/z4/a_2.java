/*
 * Stand-in for Google Mobile Ads' adapter status (an ad network's, not rebuilt): its description.
 */
package z4;

public interface a_2 {
    String a();
}
