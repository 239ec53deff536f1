/*
 * Logs the lifecycle events of native and banner ads, with adType deciding which unit id from
 * AdManager.adUnit goes into each message. AdManager creates it with 0 for the native loader and
 * with 1 for each banner. Each event reads adUnit at the moment it fires, so the message reflects
 * the current AdManager state.
 */
package app.ads.manager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.model.AdsCodes;

import kotlin.jvm.internal.Intrinsics;

public final class NativeBannerAdListener extends AdListener {
    // 0 = native ad, anything else = banner ad
    public final int adType;

    /**
     * Any value other than 0 behaves as a banner listener; the value is not range-checked.
     */
    public NativeBannerAdListener(int adType) {
        this.adType = adType;
    }

    /**
     * Logs only the unit id of the failed format; neither branch calls the base AdListener method.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (adType) {
            case 0:
                AdLog.log("Native Failed To Load - Ad Unit Id: ", AdManager.adUnit.getNativeId2(), "Ads");
                break;
            default:
                AdLog.log("Banner Failed To Load - Ad Unit Id: ", AdManager.adUnit.getBannerId2(), "Ads");
        }
    }

    /**
     * In the native branch the base AdListener method runs before the log line, while the banner
     * branch only logs; onAdClicked, onAdLoaded and onAdClosed follow the same pattern.
     */
    @Override
    public final void onAdOpened() {
        switch (adType) {
            case 0:
                super.onAdOpened();
                AdsCodes adUnit = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit);
                AdLog.log("Native Opened - Ad Unit Id: ", adUnit.getNativeId2(), "Ads");
                break;
            default:
                AdsCodes adUnit2 = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit2);
                AdLog.log("Banner Opened - Ad Unit Id: ", adUnit2.getBannerId2(), "Ads");
        }
    }

    @Override
    public final void onAdClicked() {
        switch (adType) {
            case 0:
                super.onAdClicked();
                AdsCodes adUnit = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit);
                AdLog.log("Native Clicked - Ad Unit Id: ", adUnit.getNativeId2(), "Ads");
                break;
            default:
                AdsCodes adUnit2 = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit2);
                AdLog.log("Banner Clicked - Ad Unit Id: ", adUnit2.getBannerId2(), "Ads");
        }
    }

    /**
     * Banner loads reported here come from banners set up by AdManager.configureBanner, which
     * attaches this listener with type 1.
     */
    @Override
    public final void onAdLoaded() {
        switch (adType) {
            case 0:
                super.onAdLoaded();
                AdsCodes adUnit = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit);
                AdLog.log("Native Loaded - Ad Unit Id: ", adUnit.getNativeId2(), "Ads");
                break;
            default:
                AdsCodes adUnit2 = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit2);
                AdLog.log("Banner Loaded - Ad Unit Id: ", adUnit2.getBannerId2(), "Ads");
        }
    }

    @Override
    public final void onAdClosed() {
        switch (adType) {
            case 0:
                super.onAdClosed();
                AdsCodes adUnit = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit);
                AdLog.log("Native Closed - Ad Unit Id: ", adUnit.getNativeId2(), "Ads");
                break;
            default:
                AdsCodes adUnit2 = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit2);
                AdLog.log("Banner Closed - Ad Unit Id: ", adUnit2.getBannerId2(), "Ads");
        }
    }

    /**
     * Only native impressions are logged; a banner impression runs the base method and writes
     * nothing.
     */
    @Override
    public final void onAdImpression() {
        switch (adType) {
            case 0:
                super.onAdImpression();
                AdsCodes adUnit = AdManager.adUnit;
                Intrinsics.checkNotNull(adUnit);
                AdLog.log("Native Impression - Ad Unit Id: ", adUnit.getNativeId2(), "Ads");
                break;
            default:
                super.onAdImpression();
        }
    }
}
