// Stand-in for Compose runtime functions R8 merged under one name: G mutableFloatStateOf, I mutableStateOf, K produceState, R Updater.set, V updateChangedFlags.
package L;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import standin.compose.Recomposer;

public final class d_2 {
    private static final int PRODUCE_KEY = 0x70726f64;

    private d_2() {
    }

    public static j0_2 G(float value) {
        return new j0_2(value, runtime.RuntimeToken.STRUCTURAL);
    }

    public static j0_2 I(Object value, runtime.RuntimeToken policy) {
        return new j0_2(value, policy);
    }

    /**
     * produceState(initialValue = null, key, producer): a remembered state the producer (a suspend
     * lambda taking the state) fills from a coroutine on the main looper, started again when key changes.
     */
    public static j0_2 K(p_2 composer, i2.e_2 producer, Object key) {
        composer.S(PRODUCE_KEY);
        Object state = composer.I();
        if (state == l_2.a) {
            state = new j0_2(null, runtime.RuntimeToken.STRUCTURAL);
            composer.b0(state);
        }
        j0_2 produced = (j0_2) state;
        boolean keyChanged = composer.f(key);
        Object job = composer.I();
        if (keyChanged || job == l_2.a) {
            if (job instanceof Job) {
                ((Job) job).cancel((CancellationException) null);
            }
            Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> body =
                    (scope, continuation) -> producer.e(produced, continuation);
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Recomposer.MAIN), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, body);
            composer.b0(job);
        }
        composer.p(false);
        return produced;
    }

    public static void R(p_2 composer, v0.h_2 setter, Object value) {
        composer.setNodeProp(setter, value);
    }

    public static int V(int changed) {
        return changed;
    }
}
