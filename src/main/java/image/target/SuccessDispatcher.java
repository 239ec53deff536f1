package image.target;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.perf.config.RemoteConfigManager;

import kotlin.jvm.functions.Function1;

/**
 * type decides how target is cast. With 0, target is a Function1 callback. With 1, it is
 * FirebaseMessaging. Any other value means RemoteConfigManager.
 */
public final class SuccessDispatcher implements OnSuccessListener {
    public final int type;
    public final Object target;

    public SuccessDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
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
                TopicsSubscriber subscriber = (TopicsSubscriber) obj;
                // Acts only when auto-init is enabled and a topic operation is pending.
                if (firebaseMessaging.autoInit.isEnabled() && subscriber.store.getNextTopicOperation() != null) {
                    boolean running;
                    // syncScheduledOrRunning is read under the subscriber's lock. The sync runs
                    // outside that lock, and only when none was scheduled or running.
                    synchronized (subscriber) {
                        running = subscriber.syncScheduledOrRunning;
                    }
                    if (!running) {
                        subscriber.syncWithDelaySecondsInternal(0L);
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
