// Stand-in for Google Mobile Ads AdSize (R8 name a5.h_2): i = a preset size, d = the adaptive flag.
package a5;

public final class h_2 {
    public static final h_2 i = new h_2();

    // set for an anchored adaptive banner (the SDK's zzd)
    public boolean d;
}
