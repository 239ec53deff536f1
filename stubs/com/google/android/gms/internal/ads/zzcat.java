// Stand-in for the Google Mobile Ads internal logger (zzcat): zzk logs an error with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcat {
    public static void zzk(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
