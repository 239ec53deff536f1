// Stand-in for the Google Mobile Ads internal wrapper of a NativeAd.OnNativeAdLoadedListener (zzbsk).
package com.google.android.gms.internal.ads;

import p5.f_2;

public final class zzbsk {
    public final f_2.OnNativeAdLoadedListener listener;

    public zzbsk(f_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
