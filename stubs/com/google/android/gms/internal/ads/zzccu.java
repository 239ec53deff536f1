// Stand-in for the Google Mobile Ads internal request factory zzccu (a zzccj), declared only.
package com.google.android.gms.internal.ads;

public final class zzccu implements zzccj {
}
