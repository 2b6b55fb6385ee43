// Stand-in for androidx.compose.ui.Modifier.Companion under its R8 name (a = the empty modifier).
package X;

public interface n_2 extends q {
    n_2 a = standin.compose.ModifierChain.EMPTY;
}
