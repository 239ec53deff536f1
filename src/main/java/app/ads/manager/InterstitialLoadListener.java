package app.ads.manager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in AdManager.interstitialAd for showInterstitial. When the load was
 * started by the splash, either outcome ends the ad step of the splash hand-off.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final boolean fromSplash;

    public InterstitialLoadListener(boolean fromSplash) {
        this.fromSplash = fromSplash;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Replaces any earlier interstitial, so showInterstitial always gets the latest one
        // loaded.
        AdManager.interstitialAd = interstitialAd;
        AdLog.log("Interstitial Loaded - Ad Unit Id: ", AdManager.adUnit.getInterstitialId2(), "Ads");
        // Loads started elsewhere leave the splash hand-off alone.
        if (fromSplash) {
            AdManager.endSplashAdStep();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared so that after a failed load no earlier interstitial is left for
        // showInterstitial.
        AdManager.interstitialAd = null;
        AdLog.log("Interstitial Failed To Load - Ad Unit Id: ", AdManager.adUnit.getInterstitialId2(), "Ads");
        // A failure ends the ad step too, so the splash never waits for an ad.
        if (fromSplash) {
            AdManager.endSplashAdStep();
        }
    }
}
