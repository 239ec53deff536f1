// Stand-in for Google Mobile Ads InitializationStatus: what an OnInitializationCompleteListener is handed.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
