// Stand-in for Compose runtime functions under a renamed name: Updater.set, mutableStateOf, mutableIntStateOf, derivedStateOf, rememberUpdatedState, rememberCoroutineScope's scope.
package runtime;

import standin.compose.Recomposer;

public final class States {
    private static final int UPDATED_KEY = 0x75706474;

    private States() {
    }

    public static void set(UiComposer composer, Object setter, Object value) {
        composer.setNodeProp(setter, value);
    }

    public static L.j0_2 state(Object value, RuntimeToken policy) {
        return new L.j0_2(value, policy);
    }

    public static L.j0_2 intState(int value) {
        return new L.j0_2(value, RuntimeToken.STRUCTURAL);
    }

    public static L.j0_2 derived(RuntimeToken policy, Object calculation) {
        return new L.j0_2(calculation);
    }

    /** rememberUpdatedState: one remembered state, set to value on every pass. */
    public static L.j0_2 rememberUpdated(Object value, UiComposer composer) {
        composer.startReplaceGroup(UPDATED_KEY);
        Object state = composer.rememberedValue();
        if (state == Sentinels.EMPTY) {
            state = new L.j0_2(value, RuntimeToken.STRUCTURAL);
            composer.updateRememberedValue(state);
        }
        ((L.j0_2) state).setValue(value);
        composer.end(false);
        return (L.j0_2) state;
    }

    /** A new scope on the main looper (the caller remembers it). */
    public static scopes.Scope coroutineScope(UiComposer composer) {
        kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Recomposer.MAIN);
        return () -> context;
    }
}
