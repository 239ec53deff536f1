/*
 * Callback interface through which a binder reply delivers a Status and an AppSetResult.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import appset.AppSetResult;

public interface zzf extends IInterface {
    void zzb(Status status, AppSetResult result) throws RemoteException;
}
