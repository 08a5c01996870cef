/*
 * Stand-in for the ads SDK's ad view core (Google's, not served here): the remote manager, once an
 * ad is loaded.
 */
package client;

public class AdViewCore {
    public RemoteAdManager remoteAdManager;
}
