/*
 * Abstract BaseGmsClient subclass whose constructor hands its context, looper, int, callbacks and
 * failure listener unchanged to the base constructor.
 */
package app.ads.support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class AdServiceClient extends BaseGmsClient {
    public AdServiceClient(Context context, Looper looper, int loginPriority,
            BaseGmsClient.BaseConnectionCallbacks callbacks,
            BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        super(context, looper, loginPriority, callbacks, failedListener);
    }

}
