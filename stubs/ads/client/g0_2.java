// Stand-in for the Google Mobile Ads AdLoader.Builder delegate (internal zzbq, R8 name ads.client.g0_2): keeps the listeners and options.
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbsk;

public final class g0_2 {
    public zzbsk nativeAdListener;
    public f3_2 adListener;

    // forNativeAd
    public void zzk(zzbsk listener) throws RemoteException {
        nativeAdListener = listener;
    }

    // withAdListener
    public void zzl(f3_2 listener) throws RemoteException {
        adListener = listener;
    }

    // withNativeAdOptions: no option changes the plain ad
    public void zzo(zzbfc options) throws RemoteException {
    }
}
