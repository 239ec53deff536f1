package com.raltero.bendicionesdebuenosdias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.raltero.bendicionesdebuenosdias.receivers.MyFirebaseMessagingService;

import messaging.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages delivered to MyFirebaseMessagingService (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final NotificationManager manager =
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private Notification deliver(PushMessage.Notification notification) {
        Robolectric.setupService(MyFirebaseMessagingService.class).c(new PushMessage(notification));
        return shadowOf(manager).getNotification(786);
    }

    @Test
    public void showsTitleAndBodyOnChannel() {
        Notification shown = deliver(new PushMessage.Notification("Hola", "Buenos días"));
        assertEquals("channel_id", shown.getChannelId());
        assertEquals("Hola", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Buenos días", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
    }

    @Test
    public void missingTitleAndBodyShowPlaceholders() {
        Notification shown = deliver(new PushMessage.Notification(null, null));
        assertEquals("Notification", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Notification Message", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dataOnlyPushShowsNothing() {
        assertNull(deliver(null));
    }

    @Test
    public void existingChannelIsKept() {
        manager.createNotificationChannel(new NotificationChannel("channel_id", "Old", NotificationManager.IMPORTANCE_LOW));
        deliver(new PushMessage.Notification("Hola", "Buenos días"));
        assertEquals("Old", manager.getNotificationChannel("channel_id").getName().toString());
    }
}
