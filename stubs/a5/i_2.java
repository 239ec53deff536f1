// Stand-in for Google Mobile Ads AdView (R8 name a5.i_2): a banner view that serves one plain ad showing its unit id.
package a5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    private String adUnitId;
    private c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    // loadAd: the ad is shown at once, the listener hears onAdLoaded on the main thread (as the SDK calls it).
    public void a(g_2 request) {
        TextView ad = new TextView(getContext());
        ad.setText(adUnitId);
        removeAllViews();
        addView(ad);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
