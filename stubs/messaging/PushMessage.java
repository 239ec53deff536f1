// Stand-in for Firebase Messaging RemoteMessage (R8 name messaging.PushMessage): a push with or without its notification part.
package messaging;

public final class PushMessage {
    // RemoteMessage.Notification
    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    private final Notification notification;

    // notification null = a data-only push
    public PushMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
