/*
 * Volley request that yields the response body as a String. parseNetworkResponse decodes the bytes
 * with the charset named in Content-Type and attaches cache metadata. deliverResponse then
 * optionally logs the body through k20 and hands it to the listener. The body and headers given at
 * construction are returned as-is, with an empty map in place of null headers.
 */
package app.ads.internal;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.z20;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ResponseBodyRequest extends Request<String> {
    public final BodyListener listener;
    /**
     * Guards the read of listener in deliverResponse.
     */
    public final Object lock;
    public final byte[] body;
    public final Map headers;
    public final k20 debugLogger;

    public ResponseBodyRequest(int method, String url, BodyListener listener, Response.ErrorListener errorListener, byte[] body, HashMap headers, k20 debugLogger) {
        super(method, url, errorListener);
        this.lock = new Object();
        this.listener = listener;
        this.body = body;
        this.headers = headers;
        this.debugLogger = debugLogger;
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String decodedString;
        byte[] data = response.data;
        try {
            Map responseHeaders = response.headers;
            // Falls back to ISO-8859-1 unless the Content-Type header names a charset
            String charset = "ISO-8859-1";
            if (responseHeaders != null) {
                String contentType = (String) responseHeaders.get("Content-Type");
                if (contentType != null) {
                    // Index 0 is the media type, so parameters start at index 1. For example,
                    // "text/html; charset=UTF-8" yields UTF-8. Parts without exactly one "=", or
                    // with any key other than the case-sensitive "charset", are skipped, and the
                    // first match wins.
                    String[] parts = contentType.split(";", 0);
                    for (int i = 1; i < parts.length; i++) {
                        String trimmedPart = parts[i].trim();
                        String[] keyValue = trimmedPart.split("=", 0);
                        if (keyValue.length == 2 && keyValue[0].equals("charset")) {
                            charset = keyValue[1];
                            break;
                        }
                    }
                }
            }
            decodedString = new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing the request.
            decodedString = new String(data);
        }
        // Cache metadata is derived from the response headers, so Volley can cache the decoded
        // result.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(decodedString, cacheEntry);
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        return this.headers == null ? Collections.emptyMap() : this.headers;
    }

    @Override
    public final void deliverResponse(String result) {
        String responseBody = result;
        k20 logger = this.debugLogger;
        logger.getClass();
        // The body is converted back to bytes only when k20.c() reports logging enabled, so the
        // copy is skipped otherwise.
        if (k20.c() && responseBody != null) {
            byte[] bodyBytes = responseBody.getBytes();
            logger.d("onNetworkResponseBody", new f1_2(bodyBytes, 2));
        }
        z20 listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        // Called after the lock is released, so listener code never runs while holding it.
        listener.a(responseBody);
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        // Returns the stored array, or null when none was given; Volley then sends no request
        // body.
        return this.body == null ? null : this.body;
    }
}
