package androidx.appcompat.app;

import android.app.NotificationChannel;

/**
 * Settings of the app's notification channel.
 */
public final class t_2 {
    public static void c(NotificationChannel channel) {
        channel.setDescription("Quotes and news from Wedding Card Maker");
    }
}
