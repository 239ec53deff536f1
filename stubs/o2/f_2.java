// Stand-in for Google Mobile Ads AdRequest.Builder (R8 merged class o2.f_2; 22 is its merged-class id).
package o2;

public final class f_2 {
    public f_2(int kind) {
    }
}
