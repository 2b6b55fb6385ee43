// Stand-in for androidx.compose.ui.Modifier under a renamed name.
package ui;

public interface Mod extends X.q {
    default Mod then(X.q other) {
        return standin.compose.ModifierChain.of(this).then(other);
    }
}
