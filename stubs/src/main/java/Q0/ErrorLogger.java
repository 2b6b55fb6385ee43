// Stand-in for an R8-merged Kotlin stdlib class under a renamed name: kotlin.ResultKt.
package Q0;

public final class ErrorLogger {
    public static Object x(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static Object logError(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
