// Stand-in for the Google Mobile Ads internal NativeAdOptions parcel (zzbfc); the plain ad ignores the options.
package com.google.android.gms.internal.ads;

public final class zzbfc {
    public zzbfc(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
            boolean tapToExpand) {
    }
}
