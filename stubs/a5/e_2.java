// Stand-in for Google Mobile Ads AdLoader.Builder (R8 name a5.e_2): b is its delegate, a() = build().
package a5;

import android.content.Context;

import ads.client.g0_2;

public final class e_2 {
    public final g0_2 b = new g0_2();
    private final String adUnitId;

    public e_2(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public f_2 a() {
        return new f_2(adUnitId, b);
    }
}
