// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance under its R8 name (b = matchParentSize).
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final b_2 a = new b_2();

    public standin.compose.ModifierChain b() {
        return standin.compose.ModifierChain.with(null, "fillMaxSize", true);
    }
}
