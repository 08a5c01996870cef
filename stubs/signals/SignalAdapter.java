/*
 * Stand-in for the ads SDK's signal adapter (Google's, not served here): it puts a request's values
 * beside its source's name into a signals bundle.
 */
package signals;

import android.os.Bundle;

public class SignalAdapter {
    public final String source;

    public SignalAdapter(String source) {
        this.source = source;
    }

    public Bundle buildSignals(String source, String adUnitId, Bundle extras, String requestId, String format) {
        Bundle signals = new Bundle(extras);
        signals.putString("source", source);
        signals.putString("ad_unit", adUnitId);
        signals.putString("request_id", requestId);
        signals.putString("format", format);
        return signals;
    }
}
