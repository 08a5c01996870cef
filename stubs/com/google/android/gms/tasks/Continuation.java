/*
 * Stand-in for Google Play services' Continuation (not served here): turns a finished task into a value.
 */
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
