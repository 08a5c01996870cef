/*
 * Stand-in for Google Mobile Ads' mediation load callback (an ad network's, not rebuilt).
 */
package mediation;

public interface AdLoadCallback {
    void onFailure(String message);
}
