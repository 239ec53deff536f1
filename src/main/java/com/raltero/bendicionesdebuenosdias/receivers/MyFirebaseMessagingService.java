/*
 * Shows an incoming push message as a system notification. Only messages with a notification
 * payload are handled, and empty titles or bodies get fallback text. On Android O and later a
 * channel is made ready first. Every post uses the same fixed notification ID, so a newer message
 * replaces the one still on screen.
 */
package com.raltero.bendicionesdebuenosdias.receivers;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import com.raltero.bendicionesdebuenosdias.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import channel.ChannelApi;

import content.ContextHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Data-only messages have no notification part and are ignored here.
        if (message.getNotification() != null) {
            String title = message.getNotification().getTitle() == null ? "Notification" : message.getNotification().getTitle();
            String body = message.getNotification().getBody() == null ? "Notification Message" : message.getNotification().getBody();
            // Notification channels exist only from API 26, so older devices skip channel setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelApi.prepareChannel();
                NotificationChannel nc = ChannelApi.createChannel();
                ChannelApi.configureChannel(nc);
                NotificationManager nm = (NotificationManager) ContextHelper.getNotificationService(this);
                // The channel is registered only when the lookup finds none, so repeated messages
                // do not create it again.
                if (ChannelApi.findChannel(nm) == null) {
                    nm.createNotificationChannel(nc);
                }
            }
            // The notification is posted to "channel_id"; on API 26 and later it is shown only if
            // a channel with that ID exists.
            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, "channel_id");
            nb.setSmallIcon(R.mipmap.ic_launcher);
            nb.setContentTitle(title);
            nb.setContentText(body);
            nb.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // High priority lets the notification appear as a heads-up on devices before channels.
            nb.setPriority(NotificationCompat.PRIORITY_HIGH);
            nb.setAutoCancel(true);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(786, nb.build());
        }
    }
}
