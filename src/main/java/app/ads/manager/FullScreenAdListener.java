package app.ads.manager;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.model.AdsCodes;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs interstitial full-screen callbacks: dismissal and showing. The unit id is read from
 * AdManager.adUnit at callback time.
 */
public final class FullScreenAdListener extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdsCodes adUnit = AdManager.adUnit;
        Intrinsics.checkNotNull(adUnit);
        AdLog.log("Interstitial Dismissed Full Screen Content - Ad Unit Id: ", adUnit.getInterstitialId2(), "Ads");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdsCodes adUnit = AdManager.adUnit;
        Intrinsics.checkNotNull(adUnit);
        AdLog.log("Interstitial Showed Full Screen Content - Ad Unit Id: ", adUnit.getInterstitialId2(), "Ads");
    }
}
