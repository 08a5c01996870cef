/*
 * Stand-in for the premium helper's contact-support helper (the maker's own library, not served):
 * it opens the mail app on a message to the support address.
 */
package com.telriro.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class u_2 {
    public static void e(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }
}
