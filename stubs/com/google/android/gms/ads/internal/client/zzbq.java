// Stand-in for the Google Mobile Ads AdLoader.Builder delegate (internal zzbq): keeps the listeners and options.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbsk;

public final class zzbq {
    public zzbsk nativeAdListener;
    public zzg adListener;

    // forNativeAd
    public void zzk(zzbsk listener) throws RemoteException {
        nativeAdListener = listener;
    }

    // withAdListener
    public void zzl(zzg listener) throws RemoteException {
        adListener = listener;
    }

    // withNativeAdOptions: no option changes the plain ad
    public void zzo(zzbfc options) throws RemoteException {
    }
}
