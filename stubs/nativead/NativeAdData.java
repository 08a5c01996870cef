/*
 * Stand-in for Google Mobile Ads' native ad (an ad network's, not rebuilt): its headline.
 */
package nativead;

public class NativeAdData {
    public final String headline;

    public NativeAdData(String headline) {
        this.headline = headline;
    }
}
