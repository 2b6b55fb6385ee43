// Stand-in for androidx.compose.ui.node.DelegatableNode under a renamed name.
package uinode;

public interface DelegateNode {
}
