// Stand-in for ComposeUiNode.Constructor (the layout-node factory) under its R8 name.
package v0;

public final class i_2 implements node.NodeFactory, uinode.NodeFactory {
    i_2() {
    }
}
