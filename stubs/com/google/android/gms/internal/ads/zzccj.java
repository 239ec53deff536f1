// Stand-in for the Google Mobile Ads internal request factory type zzccj, declared only.
package com.google.android.gms.internal.ads;

public interface zzccj {
}
