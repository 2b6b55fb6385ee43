// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under a renamed name.
package ui;

public final class Materialize {
    private Materialize() {
    }

    public static standin.compose.ModifierChain modifier(Object composer, X.q modifier) {
        return X.a_2.d(composer, modifier);
    }
}
