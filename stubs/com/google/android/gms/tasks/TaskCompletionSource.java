/*
 * Stand-in for Google Play services' TaskCompletionSource (not served here): completes its task.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.finish(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(T result) {
        return task.finish(result, null);
    }

    /**
     * Null is accepted here, marking success; Play services throws on null.
     */
    public void setException(Exception e) {
        if (!task.finish(null, e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e);
    }
}
