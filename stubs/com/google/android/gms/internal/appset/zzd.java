// Stand-in for the Play services appset client zzd, declared only: getService() is its bound service.
package com.google.android.gms.internal.appset;

import android.os.IInterface;

public abstract class zzd {
    public abstract IInterface getService();
}
