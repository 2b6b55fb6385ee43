// Stand-in for Compose's SemanticsNode enabled check (a node here is never disabled) under a renamed name.
package app.ui;

public final class NodeChecks {
    private NodeChecks() {
    }

    public static boolean canPerformActions(C0.o_2 node) {
        return node.d != null;
    }
}
