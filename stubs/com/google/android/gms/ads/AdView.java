// Stand-in for Google Mobile Ads AdView: a banner view that serves one plain ad showing its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored here; the SDK requires a size before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // The ad is shown at once, the listener hears onAdLoaded on the main thread (as the SDK calls it).
    public void loadAd(AdRequest request) {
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
