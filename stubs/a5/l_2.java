// Stand-in for Google Mobile Ads FullScreenContentCallback (R8 name a5.l_2): a = dismissed, b = showed.
package a5;

public abstract class l_2 {
    // onAdDismissedFullScreenContent
    public void a() {
    }

    // onAdShowedFullScreenContent
    public void b() {
    }
}
