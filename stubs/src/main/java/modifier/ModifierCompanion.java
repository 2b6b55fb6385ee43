// Stand-in for androidx.compose.ui.Modifier.Companion under a renamed name.
package modifier;

public interface ModifierCompanion extends X.q {
    ModifierCompanion instance = standin.compose.ModifierChain.EMPTY;
}
