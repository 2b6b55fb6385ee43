// Stand-in for ComposeUiNode.Companion's factory and setters under a renamed name.
package node;

public interface NodeSetters {
    NodeFactory factory = v0.j_2.b;
    NodeSetter setMeasurePolicy = v0.j_2.f;
    NodeSetter setLocals = v0.j_2.e;
    NodeSetter setCompositeKeyHash = v0.j_2.g;
    NodeSetter setModifier = v0.j_2.d;
}
