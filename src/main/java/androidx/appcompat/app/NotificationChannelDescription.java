package androidx.appcompat.app;

import android.app.NotificationChannel;

/**
 * Settings of the app's notification channel.
 */
public final class NotificationChannelDescription {
    public static void apply(NotificationChannel channel) {
        // This text is what system settings show for the channel.
        channel.setDescription("Quotes and news from Wedding Card Maker");
    }
}
