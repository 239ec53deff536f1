package app.ads.manager;

import a0.d0_2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs the end of the ads SDK initialisation started by AdManager.initialize.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        d0_2.v("Initialization Complete: ", String.valueOf(status), "Ads");
    }
}
