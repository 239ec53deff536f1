/*
 * Sets up the ad SDK from an AdsCodes set and runs banner, interstitial and native ads from shared
 * static state. initialize stores adUnit and turns each format on only when its id is non-null and
 * not "error". For native ads it also builds a loader and starts the first load with the shared
 * AdRequest. configureBanner sizes a banner to the screen width and loads it. showInterstitial
 * shows a loaded interstitial once its call counter reaches 3 and then requests the next one,
 * while loadInterstitial requests one and, for a splash call with interstitials off, ends the
 * splash ad step itself. Until initialize runs every enabled flag is false, so configureBanner and
 * showInterstitial do nothing.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.ads.model.AdsCodes;

import kotlin.jvm.internal.Intrinsics;

import com.raltero.bendicionesdebuenosdias.activities.MainActivity;
import com.raltero.bendicionesdebuenosdias.utils.Utils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.internal.client.zzg;
import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcat;

import java.util.LinkedList;

public abstract class AdManager {

    /**
     * Set by initialize and read by every listener when it logs; in this code the getters ending
     * in 2 are only logged, while the others are used as the real unit ids.
     */
    public static AdsCodes adUnit;
    public static AdLoader nativeAdLoader;
    public static InterstitialAd interstitialAd;
    /**
     * Shared request, built lazily by initialize or loadInterstitial and reused by the native and
     * interstitial loads; banners build their own.
     */
    public static AdRequest adRequest;
    public static boolean ready;
    /**
     * Calls of showInterstitial since the last show; reset to 0 each time an ad is shown.
     */
    public static int count;
    public static boolean bannerEnabled;
    public static boolean interstitialEnabled;
    public static boolean nativeEnabled;
    /**
     * Copied from interstitialEnabled in initialize.
     */
    public static boolean canShowInt;
    public static final LinkedList nativeAdQueue = new LinkedList<>();

    public static void initialize(AdsCodes adsCodes, Context context) {

        AdsInitListener initListener = new AdsInitListener();
        // The method does not wait for this listener; it goes straight on to build and load ads.
        MobileAds.initialize(context, initListener);

        adUnit = adsCodes;

        AdLog.log("Publisher: ", adUnit.getPub(), "Ads");
        AdLog.log("Banner Ad Unit Id: ", adUnit.getBannerId2(), "Ads");
        AdLog.log("Interstitial Ad Unit Id: ", adUnit.getInterstitialId2(), "Ads");
        AdLog.log("Native Ad Unit Id: ", adUnit.getNativeId2(), "Ads");

        // An id counts as usable only when it is non-null and not equal to "error"; the
        // interstitial and native ids below get the same test.
        if (adUnit.getBannerId() != null && !Intrinsics.areEqual(adUnit.getBannerId(), "error")) {
            bannerEnabled = true;
        } else {
            bannerEnabled = false;
        }

        if (adUnit.getInterstitialId() != null && !Intrinsics.areEqual(adUnit.getInterstitialId(), "error")) {
            interstitialEnabled = true;
        } else {
            interstitialEnabled = false;
        }

        canShowInt = interstitialEnabled;

        if (adUnit.getNativeId() != null && !Intrinsics.areEqual(adUnit.getNativeId(), "error")) {
            nativeEnabled = true;
        } else {
            // Without a usable native id the method ends here, so no loader and no shared
            // AdRequest are built; loadInterstitial then builds the request when it first runs.
            return;
        }

        String nativeUnitId = adUnit.getNativeId();
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, nativeUnitId);
        zzbq builderDelegate = loaderBuilder.zzb;
        NativeAdLoadListener nativeLoadListener = new NativeAdLoadListener(0);

        // Each builder registration has its own try, so a RemoteException is logged and the
        // remaining setup still goes on.
        try {
            builderDelegate.zzk(new zzbsk(nativeLoadListener));
        } catch (RemoteException e) {
            zzcat.zzk("Failed to add google native ad listener", e);
        }
        // adType 0 selects the native branch of NativeBannerAdListener, so these events are logged
        // with the native id.
        NativeBannerAdListener nativeAdListener = new NativeBannerAdListener(0);
        try {
            builderDelegate.zzl(new zzg(nativeAdListener));
        } catch (RemoteException e) {
            zzcat.zzk("Failed to set AdListener.", e);
        }
        zzbfc nativeAdOptions = new zzbfc(4, false, -1, false, 1, null, false, 0, 0, false);

        try {
            builderDelegate.zzo(nativeAdOptions);
        } catch (RemoteException e) {
            zzcat.zzk("Failed to specify native ad options", e);
        }
        nativeAdLoader = loaderBuilder.build();

        // Reuses a request already built by an earlier loadInterstitial call.
        if (adRequest == null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adRequest = requestBuilder.build();
        }

        AdRequest adRequest = AdManager.adRequest;
        if (adRequest != null) {
            AdLoader loader = nativeAdLoader;
            Intrinsics.checkNotNull(loader);
            loader.loadAd(adRequest);
        }
    }

    /**
     * context must be an Activity, because both branches cast it; nothing happens while banners
     * are disabled.
     */
    public static final void configureBanner(Context context, AdView adView) {

        Intrinsics.checkNotNullParameter(context, "context");
        if (bannerEnabled) {
            AdsCodes adsCodes = adUnit;
            Intrinsics.checkNotNull(adsCodes);
            adView.setAdUnitId(adsCodes.getBannerId());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            int sdkInt = Build.VERSION.SDK_INT;
            int width;
            // On Android 11 and later the width comes from the display's real metrics, which
            // include the system bars; earlier versions use the default display's metrics.
            if (sdkInt >= Build.VERSION_CODES.R) {
                Display display = ((Activity) context).getDisplay();
                if (display != null) {
                    display.getRealMetrics(displayMetrics);
                }
                width = displayMetrics.widthPixels;
            } else {
                WindowManager windowManager = ((Activity) context).getWindowManager();
                Display defaultDisplay = windowManager.getDefaultDisplay();
                displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
            }
            // Example: a width of 1080 px at density 2.625 gives 411.43, which the int cast
            // truncates to an adWidth of 411.
            float density = displayMetrics.density;
            // banner width in dp, taken from the full screen width
            int adWidth = (int) (width / density);
            AdSize banner = zzcam.zzc(context, adWidth, 50, 0);
            banner.zzd = true;
            adView.setAdSize(banner);
            // Each banner gets a fresh request instead of the shared adRequest, and type 1 routes
            // its events to the banner branch of the listener.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(requestBuilder.build());
            adView.setAdListener(new NativeBannerAdListener(1));
        }
    }

    /**
     * Trace with interstitials enabled, an ad loaded and count 0: the first three calls only raise
     * count to 3. The fourth call shows the ad, requests the next one and resets count to 0.
     */
    public static final void showInterstitial(Activity activity, Context context) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");

        InterstitialAd ad = interstitialAd;
        // an interstitial is shown only when one is loaded and the call counter has reached 3
        if (ad != null && count >= 3) {
            // The callback is attached just before show, so both showing and dismissal get logged.
            ad.setFullScreenContentCallback(new FullScreenAdListener());

            InterstitialAd adToShow = interstitialAd;
            if (adToShow != null) {
                adToShow.show(activity);
            }

            // The next ad is requested right after show, with fromSplash false so that no splash
            // step is ended.
            loadInterstitial(context, false);
            count = 0;

        } else if (interstitialEnabled) {
            // While count builds up, a load is requested only when no ad is held.
            if (interstitialAd == null) {
                loadInterstitial(context, false);
            }
            count++;
        }
    }

    /**
     * fromSplash is handed to the load listener; when interstitials are off, a splash call ends
     * the splash ad step at once.
     */
    public static void loadInterstitial(Context context, boolean fromSplash) {

        Intrinsics.checkNotNullParameter(context, "context");
        String interstitialId = null;

        AdsCodes adsCodes = adUnit;
        if (adsCodes != null) {
            interstitialId = adsCodes.getInterstitialId();
        }

        // Builds the shared request when initialize did not, for example when native ads are off.
        if (adRequest == null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adRequest = requestBuilder.build();
        }

        AdRequest adRequest = AdManager.adRequest;

        if (interstitialEnabled) {
            // initialize makes interstitialEnabled true only when the interstitial id is non-null,
            // so this check holds once initialize has run.
            Intrinsics.checkNotNull(interstitialId);
            Intrinsics.checkNotNull(adRequest);
            InterstitialAd.load(context, interstitialId, adRequest, new InterstitialLoadListener(fromSplash));
            // A splash call does not end the splash step here; fromSplash goes with the load
            // listener instead.
            return;

        } else if (fromSplash) {
            // no interstitial to load: continue from the splash screen to the main screen
            endSplashAdStep();
        }
    }

    /**
     * The ad step of the splash is done: a splash that already holds the catalogue opens
     * MainActivity.
     */
    static void endSplashAdStep() {
        Utils.adStepDone = true;
        // adStepDone is set regardless of wallpapersReady. The transition to the main screen
        // happens here only when wallpapersReady is already true.
        if (Utils.wallpapersReady) {
            // A null splashActivity throws Kotlin's uninitialized-property exception, so the throw
            // null after it is never reached.
            Activity activity = Utils.splashActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                throw null;
            }
            // finish follows startActivity, so going back from MainActivity does not return to the
            // splash screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
