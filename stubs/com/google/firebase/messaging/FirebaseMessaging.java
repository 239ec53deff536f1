// Stand-in for FirebaseMessaging, declared only: k = its token store, e = its auto-init setting (d() = isEnabled, off).
package com.google.firebase.messaging;

import b7.t_2;

public final class FirebaseMessaging {
    // AutoInit
    public static final class AutoInit {
        public boolean d() {
            return false;
        }
    }

    public static t_2 k;
    public final AutoInit e = new AutoInit();
}
