// Stand-in for a Play services measurement service (R8 name k6.i5_2), declared only: b its core, S() and w() its steps.
package k6;

public abstract class i5_2 {
    public Object b;

    public abstract void S();

    public abstract void w();
}
