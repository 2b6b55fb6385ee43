// Stand-in for kotlinx.coroutines.Job under its R8 name (a = cancel).
package s2;

public interface g0_2 extends kotlinx.coroutines.Job {
    default void a(java.util.concurrent.CancellationException cause) {
        cancel(cause);
    }
}
