package tasks;

import android.os.Handler;
import android.os.Looper;

import app.ads.model.AdsCodes;

import com.raltero.bendicionesdebuenosdias.SplashActivity;

import loader.SplashLoader;

/**
 * One run of the splash loader: the fetch on the executor's thread, its result back on the main
 * thread to the activity, if it is still there.
 */
public final class TaskWrapper implements Runnable {
    public final SplashLoader loader;
    public final ActivityRef activityRef;
    public Object result;

    public TaskWrapper(SplashLoader loader, ActivityRef activityRef, Object result) {
        this.loader = loader;
        this.activityRef = activityRef;
        this.result = result;
    }

    @Override
    public void run() {
        result = loader.fetch();
        // The fetch stays on the executor's thread; only delivery is posted to the main thread,
        // where the activity may be touched.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked at delivery, since the activity may have finished while the fetch ran.
            SplashActivity activity = (SplashActivity) activityRef.get();
            if (activity != null) {
                loader.deliver(activity, (AdsCodes) result);
            }
        });
    }
}
