/*
 * Stand-in for the ads SDK's runtime singleton (Google's, not served here): holds its utility.
 */
package runtime;

import app.ads.internal.AdUtil;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdUtil adUtil = new AdUtil();
}
