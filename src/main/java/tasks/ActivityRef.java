package tasks;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity of a background task weakly; get() is null once it is gone or finishing.
 */
public final class ActivityRef {
    public final WeakReference<? extends Activity> ref;

    public ActivityRef(WeakReference<? extends Activity> ref) {
        this.ref = ref;
    }

    public Activity get() {
        Activity activity = ref.get();
        // A finishing or destroyed activity counts as gone too, so no result reaches a screen that
        // is closing.
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }
}
