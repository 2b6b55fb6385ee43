// Stand-in for androidx.compose.ui.Modifier.Companion under a renamed name.
package ui;

public interface BaseModifier extends X.q {
    BaseModifier instance = standin.compose.ModifierChain.EMPTY;
}
