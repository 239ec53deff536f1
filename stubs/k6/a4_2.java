// Stand-in for a Play services measurement task (R8 name k6.a4_2), declared only: a is the service it runs on.
package k6;

public final class a4_2 {
    public i5_2 a;
}
