// Stand-in for androidx.compose.foundation.layout.RowScopeInstance under a renamed name.
package layout;

public interface RowScopeImpl {
    RowScopeImpl INSTANCE = s.W_2.a;
    RowScopeImpl instance = s.W_2.a;

    standin.compose.ModifierChain weight(X.q modifier, boolean fill);
}
