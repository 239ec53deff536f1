// Stand-in for the Google Mobile Ads internal URL pinger (R8 name k5.q0_2), declared only.
package k5;

import android.content.Context;

public final class q0_2 {
    public static void i(Context context, String adUnitId, String url) {
    }
}
