// Stand-in for ComposeUiNode.Companion's factory and setters under a renamed name.
package node;

public interface LayoutNodeSetup {
    NodeFactory constructor = v0.j_2.b;
    UpdateScope setPolicy = v0.j_2.f;
    UpdateScope setLocals = v0.j_2.e;
    UpdateScope setHash = v0.j_2.g;
    UpdateScope setModifier = v0.j_2.d;
}
