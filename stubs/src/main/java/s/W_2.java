// Stand-in for androidx.compose.foundation.layout.RowScopeInstance under its R8 name (a = weight(1f, fill)).
package s;

public final class W_2 implements V_2, layout.RowScopeImpl, layout.RowScopeInstance {
    public static final W_2 a = new W_2();

    public standin.compose.ModifierChain a(X.q modifier, boolean fill) {
        return standin.compose.ModifierChain.with(modifier, "weight", 1f);
    }

    @Override
    public standin.compose.ModifierChain weight(X.q modifier, boolean fill) {
        return a(modifier, fill);
    }
}
