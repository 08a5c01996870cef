/*
 * Stand-in for Firebase datatransport's encoders (not served here): its JSON encoder, which leaves
 * nulls out.
 */
package serialization;

import json.EncoderConfig;
import json.JsonEncoder;

public final class Encoders {
    public static final JsonEncoder JSON = new JsonEncoder(new EncoderConfig(true));
}
