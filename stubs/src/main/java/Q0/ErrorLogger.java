// Stand-in for an R8-merged class: kotlin.ResultKt, and t = ContextCompat.checkSelfPermission.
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

    public static int t(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
