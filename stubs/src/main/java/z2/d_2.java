// Stand-in for kotlinx.coroutines.scheduling.DefaultIoScheduler under its R8 name (j = Dispatchers.IO).
package z2;

public final class d_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher j = kotlinx.coroutines.Dispatchers.getIO();

    private d_2() {
    }
}
