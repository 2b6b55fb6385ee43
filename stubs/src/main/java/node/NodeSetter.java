// Stand-in for a ComposeUiNode setter's type under a renamed name.
package node;

public interface NodeSetter {
}
