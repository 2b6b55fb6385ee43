// Stand-in for kotlin.io.CloseableKt.closeFinally under a renamed name.
package Q0;

import java.io.Closeable;

public final class SetUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
