// Stand-in for the Google Mobile Ads internal click-navigation settings zzbum: zza = enabled, zzb = URL templates.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzbum {
    public final boolean zza;
    public final List zzb;

    public zzbum(boolean enabled, List urlTemplates) {
        this.zza = enabled;
        this.zzb = urlTemplates;
    }
}
