/*
 * Stand-in for Google Play services' messenger connection callback (the SDK's own, not served
 * here): told when the service fails or goes away.
 */
package messaging;

public interface ServiceCallback {
    void onFailure(int code, String message);
}
