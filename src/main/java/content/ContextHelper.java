package content;

import android.app.NotificationManager;
import android.content.Context;

/** The API 23 class-keyed getSystemService call of MyFirebaseMessagingService. */
public final class ContextHelper {

    public static Object getNotificationService(Context context) {
        // Typed as Object, so the caller casts the result to NotificationManager.
        return context.getSystemService(NotificationManager.class);
    }
}
