// Stand-in for the Play services appset callback stub base zze, declared only: a Binder that is the zzf it implements.
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;

public abstract class zze extends Binder implements zzf {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
