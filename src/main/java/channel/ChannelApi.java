package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The API 26 notification-channel calls of MyFirebaseMessagingService, all about its one channel
 * "channel_id".
 */
public final class ChannelApi {
    private static final String CHANNEL_ID = "channel_id";

    /** Nothing needs setting up before the channel is built. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createChannel() {
        // IMPORTANCE_HIGH allows heads-up notifications; once the channel exists the system keeps
        // its importance, so changing it here has no effect on that channel.
        return new NotificationChannel(CHANNEL_ID, "Notificaciones", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Notificaciones");
    }

    public static NotificationChannel findChannel(NotificationManager notificationManager) {
        // Null until the channel has been created.
        return notificationManager.getNotificationChannel(CHANNEL_ID);
    }
}
