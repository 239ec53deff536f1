// Stand-in for the Google Mobile Ads internal AdListener wrapper zzg.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public final class zzg {
    public final AdListener listener;

    public zzg(AdListener listener) {
        this.listener = listener;
    }
}
