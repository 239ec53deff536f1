package app.ads.manager;

import a5.l_2;

import app.ads.model.AdsCodes;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs interstitial full-screen callbacks: a on dismissal, b on showing. The unit id is read from
 * AdManager.adUnit at callback time.
 */
public final class FullScreenAdListener extends l_2 {

    @Override
    public final void a() {
        AdsCodes adUnit = AdManager.adUnit;
        adUnit = AdManager.adUnit;
        Intrinsics.checkNotNull(adUnit);
        AdLog.log("Interstitial Dismissed Full Screen Content - Ad Unit Id: ", adUnit.getInterstitialId2(), "Ads");
    }

    @Override
    public final void b() {
        AdsCodes adUnit = AdManager.adUnit;
        adUnit = AdManager.adUnit;
        Intrinsics.checkNotNull(adUnit);
        AdLog.log("Interstitial Showed Full Screen Content - Ad Unit Id: ", adUnit.getInterstitialId2(), "Ads");
    }
}
