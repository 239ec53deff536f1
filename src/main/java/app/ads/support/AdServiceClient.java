package app.ads.support;

import android.content.Context;
import android.os.Looper;

/**
 * Only forwards its constructor arguments to the superclass. Subclasses supply everything else.
 */
public abstract class AdServiceClient extends com.google.android.gms.common.internal.f_2 {
    public AdServiceClient(Context context, Looper looper, int loginPriority,
            com.google.android.gms.common.internal.b_2 callbacks,
            com.google.android.gms.common.internal.c_2 failedListener) {
        super(context, looper, loginPriority, callbacks, failedListener);
    }

}
