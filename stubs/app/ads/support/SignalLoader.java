// Stand-in for the Google Mobile Ads signal loader that AdTask type 0 runs, declared only: the fields AdTask reads.
package app.ads.support;

import android.content.Context;

public abstract class SignalLoader {
    // the advertising-id info; zza = the id
    public static final class AdInfo {
        public String zza;
    }

    public interface EventLogger {
        void zzc(int eventType, long durationMillis, Throwable error);
    }

    public AdInfo adInfo;
    public Context context;
    public Object loaderConfig;
    public EventLogger eventLogger;
}
