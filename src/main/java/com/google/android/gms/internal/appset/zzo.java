/*
 * Binder callback that turns a service reply into a finished Task: the result fields are copied
 * into an AppSetInfo and handed with the status to TaskResults.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import tasks.TaskResults;

import appset.AppSetInfo;
import appset.AppSetResult;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(zzp owner, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.appset.zzf
    public final void zzb(Status status, AppSetResult result) {
        // A null result gives a null AppSetInfo, so only the status decides the outcome; otherwise
        // id and scope are copied across.
        TaskResults.setResultOrError(status, result != null ? new AppSetInfo(result.id, result.scope) : null, this.zza);
    }
}
