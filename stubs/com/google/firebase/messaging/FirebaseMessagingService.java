// Stand-in for FirebaseMessagingService: a Service whose c(PushMessage) (onMessageReceived) the host calls on a push.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    // onMessageReceived
    public void c(PushMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
