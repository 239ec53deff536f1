// Stand-in for FirebaseMessaging, declared only: k = its token store, e = its auto-init setting (d() = isEnabled).
package com.google.firebase.messaging;

import b7.t_2;

public abstract class FirebaseMessaging {
    // AutoInit
    public interface AutoInit {
        boolean d();
    }

    public static t_2 k;
    public AutoInit e;
}
