// Stand-in for the Google Mobile Ads internal click handler zzbxu, declared only: zza() its settings, zzd opens a URL.
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class zzbxu {
    public static final class Settings {
        public boolean zzf;
    }

    public abstract Settings zza();

    public abstract void zzd(String url, Map params, int source);
}
