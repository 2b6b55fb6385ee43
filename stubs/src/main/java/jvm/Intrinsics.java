// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (R8 passes the name first).
package jvm;

public final class Intrinsics {

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
