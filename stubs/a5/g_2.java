// Stand-in for Google Mobile Ads AdRequest (R8 name a5.g_2), built from its Builder (o2.f_2).
package a5;

public final class g_2 {
    public g_2(o2.f_2 builder) {
    }
}
