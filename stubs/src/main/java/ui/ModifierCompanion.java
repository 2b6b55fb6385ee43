// Stand-in for androidx.compose.ui.Modifier.Companion under a renamed name.
package ui;

public interface ModifierCompanion extends X.q {
    ModifierCompanion INSTANCE = standin.compose.ModifierChain.EMPTY;
}
