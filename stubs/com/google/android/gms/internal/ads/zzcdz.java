// Stand-in for the Google Mobile Ads internal signal generator zzcdz, declared only.
package com.google.android.gms.internal.ads;

public final class zzcdz {
}
