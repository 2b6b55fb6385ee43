// Stand-in for kotlin.io.CloseableKt / kotlin.jdk7.AutoCloseableKt (closeFinally) under a renamed name.
package shared;

import kotlin.jdk7.AutoCloseableKt;

public final class Closing {
    private Closing() {
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    public static void closeImageFinally(AutoCloseable image, Throwable cause) {
        AutoCloseableKt.closeFinally(image, cause);
    }
}
