// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under a renamed name.
package ui;

public final class ComposeLayout {
    private ComposeLayout() {
    }

    public static standin.compose.ModifierChain materialize(Object composer, X.q modifier) {
        return X.a_2.d(composer, modifier);
    }
}
