// Stand-in for androidx.compose.ui.Modifier.Node under its R8 name (b = node, j = kindSet, k = aggregateChildKindSet, m = child, t = isAttached).
package X;

public class p_2 {
    public p_2 b = this;
    public int j;
    public int k;
    public p_2 m;
    public boolean t;
}
