// Stand-in for androidx.compose.ui.node.DelegatingNode under its R8 name (v = first delegate).
package v0;

public class n_2 extends X.p_2 {
    public X.p_2 v;
}
