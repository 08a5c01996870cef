/*
 * Stand-in for the premium helper's ad callback (the maker's own library, not served): told when an
 * ad loads, fails or is clicked; each does nothing unless overridden.
 */
package ads;

public abstract class AdCallback {
    public void onLoaded() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onError(AdLoadError error) {
    }
}
