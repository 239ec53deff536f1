package app.ads.manager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs the end of the ads SDK initialisation started by AdManager.initialize.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // String.valueOf turns a null status into the text "null" rather than throwing.
        AdLog.log("Initialization Complete: ", String.valueOf(status), "Ads");
    }
}
