// Stand-in for Compose's Recomposer: a state write schedules one recomposition of every registered root on the main looper.
package standin.compose;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class Recomposer {
    /** Runs coroutines on the main looper (produceState, rememberCoroutineScope). */
    public static final CoroutineDispatcher MAIN = ExecutorsKt.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private static final List<Runnable> ROOTS = new CopyOnWriteArrayList<>();
    private static final AtomicBoolean PENDING = new AtomicBoolean();

    private Recomposer() {
    }

    public static void register(Runnable recompose) {
        ROOTS.add(recompose);
    }

    /**
     * Posts one run of every registered recompose, coalesced until it runs. A write made by the
     * composing thread itself (rememberUpdatedState sets its state on every pass) schedules none.
     */
    public static void invalidate() {
        Looper main = Looper.getMainLooper();
        if (main == null || app.compose.UiComposer.current() != null || !PENDING.compareAndSet(false, true)) {
            return;
        }
        new Handler(main).post(() -> {
            PENDING.set(false);
            for (Runnable recompose : ROOTS) {
                recompose.run();
            }
        });
    }
}
