// Stand-in for the Play services measurement core (R8 name k6.s4_2), declared only: e() collection enabled, J the stored default, r its logger.
package k6;

public abstract class s4_2 {
    public Boolean J;
    public t3_2 r;

    public abstract boolean e();

    // checks that the logger is initialized
    public static void d(t3_2 logger) {
    }
}
