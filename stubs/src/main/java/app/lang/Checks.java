// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (R8 passes the name/message first).
package app.lang;

public final class Checks {

    public static void checkParam(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkResult(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
