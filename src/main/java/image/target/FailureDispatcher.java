/*
 * One failure listener whose type picks the action: with 0, object is an Activity and a long toast
 * shows the internet_required string; any other type passes object, cast to RemoteConfigManager,
 * and the exception to RemoteConfigManager.b.
 */
package image.target;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.raltero.bendicionesdebuenosdias.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class FailureDispatcher implements OnFailureListener {

    public final int type;
    public final Object object;

    public FailureDispatcher(Object object, int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onFailure(Exception it) {
        Object object = this.object;
        switch (this.type) {
            case 0:
                object = (Activity) object;
                // These checks throw on a null activity or exception before any toast is shown.
                Intrinsics.checkNotNullParameter(object, "$activity");
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = (Context) object;
                Toast.makeText(context, context.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
                return;
            default:
                RemoteConfigManager.b((RemoteConfigManager) object, (Exception) it);
                return;
        }
    }
}
