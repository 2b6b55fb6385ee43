// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under a renamed name.
package support;

import java.util.List;

public final class ErrorLogger {
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
