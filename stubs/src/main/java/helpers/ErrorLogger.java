// Stand-in for kotlin.ResultKt (createFailure, throwOnFailure) under a renamed name.
package helpers;

public final class ErrorLogger {
    public static Object createFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
