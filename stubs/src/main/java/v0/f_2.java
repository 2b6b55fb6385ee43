// Stand-in for androidx.compose.ui.node.DelegatableNodeKt under its R8 name (b = push the layout node's children: none here; f = pop).
package v0;

public final class f_2 {
    private f_2() {
    }

    public static void b(N.d_2 stack, X.p_2 node) {
    }

    public static X.p_2 f(N.d_2 stack) {
        return stack == null || !stack.l() ? null : (X.p_2) stack.n(stack.j - 1);
    }
}
