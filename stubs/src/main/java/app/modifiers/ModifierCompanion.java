// Stand-in for androidx.compose.ui.Modifier.Companion under a renamed name.
package app.modifiers;

public interface ModifierCompanion extends X.q {
    ModifierCompanion INSTANCE = standin.compose.ModifierChain.EMPTY;
}
