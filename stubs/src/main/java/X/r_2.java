// Stand-in for androidx.compose.ui.MotionDurationScale (a coroutine context element) under its R8 name.
package X;

public interface r_2 extends Y1.g_2 {
    Y1.h_2 KEY = new Y1.h_2() {
    };

    float o();

    @Override
    default kotlin.coroutines.CoroutineContext.Key<?> getKey() {
        return KEY;
    }
}
