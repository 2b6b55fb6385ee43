// Stand-in for a ComposeUiNode setter's type under a renamed name.
package uinode;

public interface NodeSetter {
}
