/*
 * Stand-in for the ads SDK's CSI reporter (Google's, not served here): the queue of reports, the
 * global parameters, and the reports it sent, as query strings (there is no server to ping).
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ek {
    public final BlockingQueue<ok> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();
    public final List<String> sent = new ArrayList<>();

    public LinkedHashMap<String, String> a(Map<String, String> global, Map<String, String> details) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(global);
        params.putAll(details);
        return params;
    }

    public void b(Map<String, String> params, nk event) {
        Uri.Builder query = new Uri.Builder().appendQueryParameter("ad_unit", event.c);
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.appendQueryParameter(param.getKey(), param.getValue());
        }
        synchronized (sent) {
            sent.add(query.build().getEncodedQuery());
        }
    }
}
