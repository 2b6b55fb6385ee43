// Stand-in for kotlin.ResultKt (createFailure) and Compose scroll helpers merged under a renamed name.
package shared;

public final class Toolkit {
    private Toolkit() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
