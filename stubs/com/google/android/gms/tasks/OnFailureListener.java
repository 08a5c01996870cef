/*
 * Stand-in for Google Play services' task failure listener (not served here).
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
