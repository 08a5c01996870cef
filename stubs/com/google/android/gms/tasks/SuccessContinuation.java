/*
 * Stand-in for Google Play services' SuccessContinuation (not served here): turns a successful result into a next task.
 */
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
