// Runtime shim for kotlin.jvm.internal.Ref.ObjectRef under its R8 name hb.n_2: a holder whose field a is ObjectRef's element.
package hb;

public final class n_2<T> {
    public T a;
}
