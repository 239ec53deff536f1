// Stand-in for the Google Mobile Ads internal AdListener wrapper (zzg, R8 name ads.client.f3_2).
package ads.client;

import a5.c_2;

public final class f3_2 {
    public final c_2 listener;

    public f3_2(c_2 listener) {
        this.listener = listener;
    }
}
