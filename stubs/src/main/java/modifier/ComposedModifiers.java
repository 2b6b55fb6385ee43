// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier under a renamed name.
package modifier;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static standin.compose.ModifierChain materialize(Object composer, X.q modifier) {
        return X.a_2.d(composer, modifier);
    }
}
