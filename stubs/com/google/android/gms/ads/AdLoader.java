// Stand-in for Google Mobile Ads AdLoader and its Builder (zzb is the Builder's delegate): loadAd serves one plain native ad headed by the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    public static final class Builder {
        public final zzbq zzb = new zzbq();
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, zzb);
        }
    }

    private final String adUnitId;
    private final zzbq builder;

    AdLoader(String adUnitId, zzbq builder) {
        this.adUnitId = adUnitId;
        this.builder = builder;
    }

    // The listeners hear the ad on the main thread, as the SDK calls them.
    public void loadAd(AdRequest request) {
        // The request is ignored and loading never fails here, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.listener.onNativeAdLoaded(new NativeAd(adUnitId));
            }
            if (builder.adListener != null) {
                builder.adListener.listener.onAdLoaded();
            }
        });
    }
}
