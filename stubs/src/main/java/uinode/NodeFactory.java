// Stand-in for ComposeUiNode.Constructor's type under a renamed name.
package uinode;

public interface NodeFactory {
}
