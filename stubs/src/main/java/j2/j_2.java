// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name (R8 passes the name/message first).
package j2;

public final class j_2 {

    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
