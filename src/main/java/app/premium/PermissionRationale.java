package app.premium;

/**
 * The editor's storage-permission rationale callback, handed to the permission requester. Its
 * number tells which of the app's requests it answers.
 */
public final class PermissionRationale {
    public final int request;

    /**
     * The request number is fixed once the callback is built.
     */
    public PermissionRationale(int request) {
        this.request = request;
    }
}
