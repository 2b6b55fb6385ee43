// Stand-in for Compose's scrollable-node test of scroll capture under a renamed name (has a vertical scroll range).
package app.ui;

public final class SemanticsFilter {
    private SemanticsFilter() {
    }

    public static boolean isScrollableNode(app.semantics.SemanticsNode node) {
        return node.config.values.containsKey(app.semantics.SemanticsProperties.SCROLL_RANGE);
    }
}
