package app.ads.manager;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Queues each loaded native ad in AdManager.nativeAdQueue, where MainActivity polls it.
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    // AdManager.initialize passes 0, its only native loader (the listener is always the same).
    public NativeAdLoadListener(int type) {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Every loaded ad is appended, so the queue keeps growing until MainActivity takes ads
        // from it.
        AdManager.nativeAdQueue.add(nativeAd);
        AdLog.log("Native Loaded - Ad Unit Id: ", AdManager.adUnit.getNativeId2(), "Ads");
    }
}
