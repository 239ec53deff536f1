// Stand-in for Google Mobile Ads AdSize: zzd is the SDK's flag for an anchored adaptive banner.
package com.google.android.gms.ads;

public final class AdSize {
    public boolean zzd;
}
