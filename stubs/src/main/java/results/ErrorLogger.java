// Stand-in for kotlin.ResultKt (createFailure, throwOnFailure) and CollectionsKt.listOf(element) under a renamed name.
package results;

import java.util.List;

public final class ErrorLogger {
    public static Object createFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static Object logError(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static Object logFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static <T> List<T> singletonList(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static <T> List<T> wrapSuccess(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
