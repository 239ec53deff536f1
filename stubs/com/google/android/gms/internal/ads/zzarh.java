// Stand-in for the Google Mobile Ads internal signal source zzarh, declared only: zza makes one, zzp collects its signals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class zzarh {
    public static zzarh zza(String adId, Context context, boolean flag, Object config) {
        return null;
    }

    public abstract void zzp();
}
