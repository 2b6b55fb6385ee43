// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (R8 passes the name first).
package runtime;

public final class Intrinsics {

    public static void checkNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
