// Stand-in for Google Mobile Ads AdLoader (R8 name a5.f_2): a(request) = loadAd, serving one plain native ad headed by the unit id.
package a5;

import android.os.Handler;
import android.os.Looper;

import ads.client.g0_2;

public final class f_2 {
    private final String adUnitId;
    private final g0_2 builder;

    f_2(String adUnitId, g0_2 builder) {
        this.adUnitId = adUnitId;
        this.builder = builder;
    }

    // The listeners hear the ad on the main thread, as the SDK calls them.
    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.listener.onNativeAdLoaded(new p5.f_2(adUnitId));
            }
            if (builder.adListener != null) {
                builder.adListener.listener.onAdLoaded();
            }
        });
    }
}
