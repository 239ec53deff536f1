// Stand-in for the Google Mobile Ads internal click-navigation settings zzbum, declared only: zza = enabled, zzb = URL templates.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzbum {
    public boolean zza;
    public List zzb;

    public zzbum(boolean enabled, List urlTemplates) {
    }
}
