package androidx.appcompat.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channel (quotes and links that open the main screen).
 */
public final class u_2 {
    public static NotificationChannel a() {
        return new NotificationChannel("wedding_card_maker", "Wedding Card Maker", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
