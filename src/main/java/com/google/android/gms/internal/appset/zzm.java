/*
 * RemoteCall run with a connected client and a TaskCompletionSource. It asks the client's service
 * proxy for app set info, and a zzo callback completes the task when the reply arrives.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.AppSetRequest;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp owner) {
        this.zza = owner;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object taskSource) {
        try {
            zzp owner = this.zza;
            // The task source arrives untyped from RemoteCall and must be cast before zzo can
            // complete it.
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
            ((zzg) ((zzd) client).getService()).zzc(new AppSetRequest(null, null), new zzo(owner, taskCompletionSource));
        } catch (Throwable thrown) {
            // zzc declares the checked RemoteException, which accept cannot declare. rethrow
            // passes it on unchanged, and the throw keyword tells the compiler this line does not
            // return.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
