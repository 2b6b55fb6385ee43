// Stand-in for an R8-merged Kotlin stdlib class: CollectionsKt.listOf(element) and kotlin.ResultKt.
package Q0;

import java.util.List;

public final class d_2 {
    public static <T> List<T> L(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static void Y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object x(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }
}
