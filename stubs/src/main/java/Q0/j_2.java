// Stand-in for an R8-merged class: CloseableKt/AutoCloseableKt.closeFinally, SetsKt.setOf(element), and b = Compose Image(bitmap, contentDescription, modifier, contentScale) as an "image" node.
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

    public static void b(e0.g_2 bitmap, String contentDescription, X.q modifier, Object contentScale, L.p_2 composer, int changed) {
        standin.compose.Emit.leaf(composer, "image", modifier, "bitmap", bitmap == null ? null : bitmap.a, "contentDescription", contentDescription);
    }
}
