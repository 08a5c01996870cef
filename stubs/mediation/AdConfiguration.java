/*
 * Stand-in for Google Mobile Ads' mediation ad configuration (an ad network's, not rebuilt): the
 * placement id the adapter loads.
 */
package mediation;

public final class AdConfiguration {
    public final String placementId;

    public AdConfiguration(String placementId) {
        this.placementId = placementId;
    }
}
