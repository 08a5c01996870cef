/*
 * Stand-in for the ads SDK's queued work item (Google's, not served here).
 */
package app.ads.internal;

public interface PendingTask {
    void execute();
}
