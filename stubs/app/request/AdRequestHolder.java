/*
 * Stand-in for the Mobile Ads SDK's built ad request (an ad network's, not rebuilt).
 */
package app.request;

import v4.AdRequestBase;

public class AdRequestHolder extends AdRequestBase {
    public AdRequestHolder(Object requestData) {
        super(requestData);
    }
}
