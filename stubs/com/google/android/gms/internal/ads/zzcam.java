// Stand-in for the Google Mobile Ads internal size helper (zzcam): zzc gives the anchored adaptive banner size.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class zzcam {
    /**
     * Ignores its arguments; the real helper computes a size.
     */
    public static AdSize zzc(Context context, int width, int height, int orientation) {
        return new AdSize();
    }
}
