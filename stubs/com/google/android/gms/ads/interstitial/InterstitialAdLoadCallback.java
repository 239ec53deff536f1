// Stand-in for Google Mobile Ads InterstitialAdLoadCallback: hears the loaded interstitial (l5.a_2) or the load error.
package com.google.android.gms.ads.interstitial;

import a5.m_2;
import l5.a_2;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(a_2 interstitialAd) {
    }

    public void onAdFailedToLoad(m_2 error) {
    }
}
