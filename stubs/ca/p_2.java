// Runtime shim for kotlin.jvm.internal.Intrinsics under its R8 name ca.p_2: each member hands on to the real one.
package ca;

import kotlin.jvm.internal.Intrinsics;

public final class p_2 {
    // areEqual
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // checkNotNull
    public static void j(Object object) {
        Intrinsics.checkNotNull(object);
    }

    // checkNotNullParameter
    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // throwUninitializedPropertyAccessException
    public static void c0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
