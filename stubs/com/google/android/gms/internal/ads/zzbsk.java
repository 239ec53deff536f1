// Stand-in for the Google Mobile Ads internal wrapper of a NativeAd.OnNativeAdLoadedListener (zzbsk).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbsk {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbsk(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
