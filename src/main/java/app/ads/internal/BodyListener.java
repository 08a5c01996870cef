/*
 * Adds nothing to z20; the no-argument constructor is its only declared member.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.z20;

public final class BodyListener extends z20 {
    public BodyListener() {
    }
}
