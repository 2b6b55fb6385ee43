// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt under its R8 name (a = lazyLayoutSemantics: the modifier as is).
package androidx.compose.foundation.lazy.layout;

public final class c_2 {
    private c_2() {
    }

    public static standin.compose.ModifierChain a(X.q modifier, reflect.Getter itemProvider, lazy.SemanticState state, gestures.Axis orientation,
            boolean userScrollEnabled, boolean reverseScrolling) {
        return standin.compose.ModifierChain.of(modifier);
    }
}
