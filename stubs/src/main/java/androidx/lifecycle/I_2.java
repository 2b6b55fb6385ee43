// Stand-in for androidx.lifecycle.ViewModelKt (viewModelScope on the main looper) under its R8 name.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class I_2 {
    private static final CoroutineDispatcher MAIN_IMMEDIATE = new CoroutineDispatcher() {
        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            new Handler(Looper.getMainLooper()).post(block);
        }
    };

    /**
     * Nothing here cancels this scope, whereas the library's viewModelScope is cancelled when the
     * view model is cleared.
     */
    public static o1.a_2 g(a_2 viewModel) {
        synchronized (viewModel) {
            if (viewModel.scope == null) {
                viewModel.scope = new o1.a_2(SupervisorKt.SupervisorJob(null).plus(MAIN_IMMEDIATE));
            }
            return viewModel.scope;
        }
    }
}
