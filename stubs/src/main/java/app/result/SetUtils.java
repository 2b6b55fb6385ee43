// Stand-in for kotlin.io.CloseableKt / kotlin.jdk7.AutoCloseableKt closeFinally under a renamed name.
package app.result;

import java.io.Closeable;

public final class SetUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeFinallyAuto(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}
