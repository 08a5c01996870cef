package app.premium;

/**
 * The editor's storage-permission result callback, handed to the permission requester. Its
 * number tells which of the app's requests it answers.
 */
public final class PermissionResult {
    public final int request;

    /**
     * The request number is fixed once the callback is built.
     */
    public PermissionResult(int request) {
        this.request = request;
    }
}
