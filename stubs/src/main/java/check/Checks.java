// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (R8 passes the name first).
package check;

public final class Checks {

    public static void requireParam(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
