// Stand-in for an R8-merged Kotlin stdlib class: CloseableKt/AutoCloseableKt.closeFinally, SetsKt.setOf(element).
package Q0;

import java.io.Closeable;
import java.util.Set;

public final class j_2 {
    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void i(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static <T> Set<T> Q(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
