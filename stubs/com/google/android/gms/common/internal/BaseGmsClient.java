// Stand-in for Play services BaseGmsClient, declared only: its constructor and its two callback types.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

public abstract class BaseGmsClient {
    public interface BaseConnectionCallbacks {
    }

    public interface BaseOnConnectionFailedListener {
    }

    public BaseGmsClient(Context context, Looper looper, int id, BaseConnectionCallbacks connectionCallbacks,
            BaseOnConnectionFailedListener connectionFailedListener) {
    }
}
