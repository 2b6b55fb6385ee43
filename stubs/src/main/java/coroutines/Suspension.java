// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt's COROUTINE_SUSPENDED marker under a renamed name.
package coroutines;

public final class Suspension {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private Suspension() {
    }
}
