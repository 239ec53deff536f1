package app.ads.manager;

import p5.f_2;

/**
 * Queues each loaded native ad in AdManager.requestHelpersList, where MainActivity polls it.
 */
public final class NativeAdLoadListener implements f_2.OnNativeAdLoadedListener {
    // AdManager.initialize passes 0, its only native loader (the listener is always the same).
    public NativeAdLoadListener(int type) {
    }

    @Override
    public final void onNativeAdLoaded(f_2 nativeAd) {
        AdManager.requestHelpersList.add(nativeAd);
        AdLog.log("Native Loaded - Ad Unit Id: ", AdManager.adUnit.getNativeId2(), "Ads");
    }
}
