// Stand-in for Play services GmsClient (R8 name common.internal.f_2), declared only: its constructor.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

public abstract class f_2 {
    public f_2(Context context, Looper looper, int id, b_2 connectionCallbacks, c_2 connectionFailedListener) {
    }
}
