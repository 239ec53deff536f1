package image.target;

import b7.t_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

import kotlin.jvm.functions.Function1;

import k9.a0_2;

/**
 * type decides how target is cast. With 0, target is a Function1 callback. With 1, it is
 * FirebaseMessaging. Any other value means RemoteConfigManager.
 */
public final class SuccessDispatcher implements OnSuccessListener {
    public final int type;
    public final Object target;

    public SuccessDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                a0_2 subscriber = (a0_2) obj;
                t_2 store = FirebaseMessaging.k;
                // Acts only when e.d() is true and subscriber.h.a() is non-null.
                if (firebaseMessaging.e.d() && subscriber.h.a() != null) {
                    boolean running;
                    // g is read under the subscriber's lock. h(0L) runs outside that lock, and
                    // only when g was false.
                    synchronized (subscriber) {
                        running = subscriber.g;
                    }
                    if (!running) {
                        subscriber.h(0L);
                    }
                }
                return;
            }
            default:
                // obj must be a Boolean here.
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                return;
        }
    }
}
