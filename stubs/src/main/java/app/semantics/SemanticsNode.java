// Stand-in for androidx.compose.ui.semantics.SemanticsNode under a renamed name (a node with its children and layout node).
package app.semantics;

import java.util.List;

public final class SemanticsNode {
    public final SemanticsMap config = new SemanticsMap();
    public final List<SemanticsNode> childNodes;
    public final app.layout.LayoutModifierNode modifierNode;

    public SemanticsNode(List<SemanticsNode> childNodes, app.layout.LayoutModifierNode modifierNode) {
        this.childNodes = childNodes;
        this.modifierNode = modifierNode;
    }

    public List<SemanticsNode> children(boolean includeReplaced, boolean includeFake, boolean includeDeactivated) {
        return childNodes;
    }

    public app.layout.LayoutModifierNode getModifierNode() {
        return modifierNode;
    }
}
