// Stand-in for the Google Mobile Ads internal size helper (zzcam): zzc gives the anchored adaptive banner size.
package com.google.android.gms.internal.ads;

import android.content.Context;

import a5.h_2;

public final class zzcam {
    public static h_2 zzc(Context context, int width, int height, int orientation) {
        return new h_2();
    }
}
