/*
 * Holds a zzcdz and a zzccj for callers to read. create() builds both fresh and passes a zzccu as
 * the zzccj, so zzccu must extend or implement zzccj.
 */
package app.ads.support;

import com.google.android.gms.internal.ads.zzccj;
import com.google.android.gms.internal.ads.zzccu;
import com.google.android.gms.internal.ads.zzcdz;

public final class AdComponents {
    public final zzcdz signalGenerator;
    public final zzccj requestFactory;

    public AdComponents(zzcdz signalGenerator, zzccu requestFactory) {
        this.signalGenerator = signalGenerator;
        this.requestFactory = requestFactory;
    }

    public static AdComponents create() {
        return new AdComponents(new zzcdz(), new zzccu());
    }
}
