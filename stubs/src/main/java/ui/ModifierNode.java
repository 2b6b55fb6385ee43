// Stand-in for androidx.compose.ui.Modifier.Node under a renamed name (node = the node itself, attached = isAttached).
package ui;

public class ModifierNode implements uinode.DelegateNode {
    public final ModifierNode node = this;
    public boolean attached;
}
