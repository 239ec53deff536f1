/*
 * Sends push messages to whichever FirebaseMessagingService the manifest registers for the
 * messaging event, then reads what the notification manager shadow recorded. Every test goes
 * through deliver, which runs the service's onMessageReceived and returns notification 786. The
 * tests therefore expect the service to post under that id and on "channel_id".
 */
package com.raltero.bendicionesdebuenosdias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raltero.bendicionesdebuenosdias.application.ApplicationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages, delivered to the service the manifest declares for them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final ApplicationManager app = ApplicationManager.instance;
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** Delivers a push as the host does and returns notification 786, if shown. */
    private Notification deliver(RemoteMessage.Notification notification) throws Exception {
        // The service is resolved by its intent action and package, so the test follows whichever
        // class the manifest declares.
        String service = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name;
        // setupService creates the service and calls onCreate before the message is handed to it.
        Robolectric.setupService(Class.forName(service).asSubclass(FirebaseMessagingService.class))
                .onMessageReceived(new RemoteMessage(notification));
        // Returns null when nothing was posted under id 786.
        return shadowOf(manager).getNotification(786);
    }

    private static String text(Notification shown, String key) {
        return shown.extras.getCharSequence(key).toString();
    }

    @Test
    public void showsTitleAndBodyOnChannel() throws Exception {
        Notification shown = deliver(new RemoteMessage.Notification("Hola", "Buenos días"));
        assertEquals("channel_id", shown.getChannelId());
        assertEquals("Hola", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Buenos días", text(shown, Notification.EXTRA_TEXT));
        assertNotNull("its channel", manager.getNotificationChannel("channel_id"));
    }

    @Test
    public void missingTitleAndBodyShowPlaceholders() throws Exception {
        // A null title and a null body are replaced by fixed placeholder texts.
        Notification shown = deliver(new RemoteMessage.Notification(null, null));
        assertEquals("Notification", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Notification Message", text(shown, Notification.EXTRA_TEXT));
    }

    @Test
    public void dataOnlyPushShowsNothing() throws Exception {
        // A message without a notification part posts nothing.
        assertNull(deliver(null));
    }

    @Test
    public void channelIsCreatedOnce() throws Exception {
        // A channel that already exists under "channel_id" keeps its name "Old", which shows the
        // service does not replace an existing channel.
        manager.createNotificationChannel(new NotificationChannel("channel_id", "Old", NotificationManager.IMPORTANCE_LOW));
        deliver(new RemoteMessage.Notification("Hola", "Buenos días"));
        assertEquals("Old", manager.getNotificationChannel("channel_id").getName().toString());
    }
}
