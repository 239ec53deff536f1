package loader;

import android.content.Context;

import app.ads.manager.AdManager;
import app.ads.model.AdsCodes;
import app.ads.model.AdsCodesResponse;

import com.raltero.bendicionesdebuenosdias.R;
import com.raltero.bendicionesdebuenosdias.SplashActivity;
import com.raltero.bendicionesdebuenosdias.utils.APIService;

import retrofit2.Response;

/**
 * The splash's start step: fetch() loads the ad codes off the main thread, deliver() hands them to
 * AdManager on the main thread and goes on with consent, which goes on to the catalogue. Without
 * codes the app goes on without ads.
 */
public final class SplashLoader {

    // The ad-codes address: the system property "ads.codes.url", else the app's resource.
    public final String url;

    // The splash passes 1, its only kind of loader (the step is always the same).
    public SplashLoader(SplashActivity activity, int kind) {
        // The property wins over the resource, but the resource is read in either case as an
        // argument.
        this.url = System.getProperty("ads.codes.url", activity.getString(R.string.ads_codes_url));
    }

    // Runs off the main thread; null when the codes can't be fetched.
    public AdsCodes fetch() {
        try {
            APIService service = SplashActivity.createRetrofit().create(APIService.class);
            // execute() is synchronous; on the main thread it would throw
            // NetworkOnMainThreadException.
            Response<AdsCodesResponse> response = service.getFromUrl(url).execute();
            AdsCodesResponse body = response.body();
            // A response that isn't successful has a null body, so it also ends as null.
            return body != null ? body.getCodes() : null;
        } catch (Exception e) {
            // Any failure, network or parsing, gives null and the app goes on without ads.
            return null;
        }
    }

    // Runs on the main thread while the splash is still there.
    public void deliver(SplashActivity activity, AdsCodes codes) {
        // Ads start only with codes; consent and the catalogue follow either way.
        if (codes != null) {
            // The application context, so AdManager is not handed the splash itself.
            Context context = activity.getApplicationContext();
            AdManager.initialize(codes, context);
        }
        SplashActivity.requestConsentUpdate(activity);
    }
}
