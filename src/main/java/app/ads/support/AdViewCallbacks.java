/*
 * Three callbacks: zza takes a View, while zzb and zzc take nothing.
 */
package app.ads.support;

import android.view.View;

public interface AdViewCallbacks {

    void zza(View view);

    void zzb();

    void zzc();

}
