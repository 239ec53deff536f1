// Stand-in for Google Mobile Ads InterstitialAd (R8 name l5.a_2): load serves one plain ad for the unit id; show reports showed, then dismissed.
package l5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a5.g_2;
import a5.l_2;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class a_2 {
    private final String adUnitId;
    private l_2 fullScreenContentCallback;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The callback hears the ad on the main thread, as the SDK calls it.
    public static void load(Context context, String adUnitId, g_2 request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new a_2(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(l_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            l_2 callback = fullScreenContentCallback;
            if (callback != null) {
                callback.b();
                callback.a();
            }
        });
    }
}
