/*
 * Stand-in for Crashlytics' report model charset (not served here).
 */
package model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
