// Stand-in for the Google Mobile Ads client (MobileAds' internal zzej): initialize calls the listener back at once.
package ads.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsClient {
    private static final AdsClient INSTANCE = new AdsClient();

    public static AdsClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
