// Stand-in for the Play services measurement logger (R8 name k6.t3_2), declared only: x and u are two of its channels.
package k6;

public final class t3_2 {
    public static final class Channel {
        public void d(String message, Object arg) {
        }

        public void b(Object arg1, String message, Object arg2) {
        }
    }

    public final Channel x = new Channel();
    public final Channel u = new Channel();
}
