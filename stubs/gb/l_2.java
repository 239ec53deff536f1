// Runtime shim for kotlin.jvm.functions.Function1 under its R8 name gb.l_2.
package gb;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}
