/*
 * Stand-in for the Mobile Ads SDK's ad request (an ad network's, not rebuilt): its request data.
 */
package v4;

public class AdRequestBase {
    public final Object requestData;

    public AdRequestBase(Object requestData) {
        this.requestData = requestData;
    }
}
