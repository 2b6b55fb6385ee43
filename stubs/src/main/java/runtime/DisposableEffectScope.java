// Stand-in for Compose's DisposableEffectScope under a renamed name.
package runtime;

public class DisposableEffectScope extends L.I_2 {
    public final androidx.compose.runtime.DisposableEffectResult onDispose(kotlin.jvm.functions.Function0<kotlin.Unit> onDispose) {
        return onDispose::invoke;
    }
}
