// Stand-in for FirebaseMessaging, declared only: autoInit is its auto-init setting.
package com.google.firebase.messaging;

public abstract class FirebaseMessaging {
    public interface AutoInit {
        boolean isEnabled();
    }

    public AutoInit autoInit;
}
