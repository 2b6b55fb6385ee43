// Stand-in for androidx.compose.ui.Modifier.Companion under a renamed name.
package ui;

public interface BaseMod extends X.q {
    BaseMod INSTANCE = standin.compose.ModifierChain.EMPTY;
}
