package app.ads.manager;

import a0.d0_2;

import p5.f_2;

/**
 * Queues each loaded native ad in AdManager.requestHelpersList, where MainActivity polls it.
 */
public final class NativeAdLoadListener implements f_2.OnNativeAdLoadedListener {
    // 0 = the native loader of AdManager.initialize
    public final int type;

    public NativeAdLoadListener(int type) {
        this.type = type;
    }

    @Override
    public final void onNativeAdLoaded(f_2 nativeAd) {
        AdManager.requestHelpersList.add(nativeAd);
        d0_2.v("Native Loaded - Ad Unit Id: ", AdManager.adUnit.getNativeId2(), "Ads");
    }
}
