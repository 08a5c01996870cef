/*
 * Only stores a uk owner, a context and a uri, each set once at construction; it declares no
 * methods beyond the constructor.
 */
package app.ads.internal;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.uk;

public final class UriHandler implements tk {
    public final uk owner;
    public final Context context;
    public final Uri uri;

    public UriHandler(uk owner, Context context, Uri uri) {
        this.owner = owner;
        this.context = context;
        this.uri = uri;
    }
}
