// Stand-in for the Play services appset parcel helpers zzc: zzb writes a request, zzc a callback binder.
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.Parcel;

import appset.AppSetRequest;

public final class zzc {
    public static void zzb(Parcel parcel, AppSetRequest request) {
        if (request == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(request.clientAppPackageName);
            parcel.writeString(request.callingPackageName);
        }
    }

    public static void zzc(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
