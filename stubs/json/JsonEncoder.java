/*
 * Stand-in for Firebase's JSON data encoder (not served here): its configuration.
 */
package json;

public final class JsonEncoder {
    public final EncoderConfig config;

    public JsonEncoder(EncoderConfig config) {
        this.config = config;
    }
}
