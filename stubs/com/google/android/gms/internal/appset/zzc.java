// Stand-in for the Play services appset parcel helpers zzc, declared only: zzb writes a request, zzc a callback binder.
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.Parcel;

import appset.AppSetRequest;

public final class zzc {
    public static void zzb(Parcel parcel, AppSetRequest request) {
    }

    public static void zzc(Parcel parcel, IInterface callback) {
    }
}
