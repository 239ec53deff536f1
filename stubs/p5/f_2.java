// Stand-in for Google Mobile Ads NativeAd (R8 name p5.f_2): a plain ad whose headline is its unit id; it has no other asset.
package p5;

import android.graphics.drawable.Drawable;

public class f_2 {
    // NativeAd.OnNativeAdLoadedListener
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(f_2 nativeAd);
    }

    // NativeAd.Image
    public interface Image {
        Drawable getDrawable();
    }

    private final String headline;

    public f_2(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    // A plain ad holds nothing to release.
    public void destroy() {
    }
}
