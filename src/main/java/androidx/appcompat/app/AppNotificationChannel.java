package androidx.appcompat.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel (quotes and links that open the main screen).
 */
public final class AppNotificationChannel {
    public static NotificationChannel create() {
        // The id must stay the same, since notifications posted under another id go to a different
        // channel.
        return new NotificationChannel("wedding_card_maker", "Wedding Card Maker", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
