/*
 * Moves the splash on to downloading the catalogue, whatever the result of the consent update.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.raltero.bendicionesdebuenosdias.SplashActivity;

/**
 * Both outcomes of the consent update go on to the catalogue.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.downloadWallpapers();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // The form error is ignored, so a failed consent update never stalls the splash.
        activity.downloadWallpapers();
    }
}
