// Stand-in for the Play services appset binder proxy base zza, declared only: zza() starts a request parcel, zzb sends it.
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class zza implements IInterface {
    protected zza(IBinder remote, String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    protected final Parcel zza() {
        // Gives null, unlike a real proxy, which obtains a Parcel.
        return null;
    }

    protected final void zzb(int code, Parcel data) {
    }
}
