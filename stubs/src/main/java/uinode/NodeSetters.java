// Stand-in for ComposeUiNode.Companion's factory and setters under a renamed name.
package uinode;

public interface NodeSetters {
    NodeFactory factory = v0.j_2.b;
    NodeSetter setPolicy = v0.j_2.f;
    NodeSetter setLocals = v0.j_2.e;
    NodeSetter setKeyHash = v0.j_2.g;
    NodeSetter setModifier = v0.j_2.d;
}
