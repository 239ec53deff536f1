// Stand-in for the Play services measurement logger (R8 name k6.t3_2), declared only: x and u are two of its channels.
package k6;

public abstract class t3_2 {
    public interface Channel {
        void d(String message, Object arg);

        void b(Object arg1, String message, Object arg2);
    }

    public Channel x;
    public Channel u;
}
