// Stand-in for ComposeUiNode.Companion's factory and setters under a renamed name.
package node;

public interface ComposeNodes {
    NodeFactory nodeFactory = v0.j_2.b;
    NodeUpdater setMeasurePolicy = v0.j_2.f;
    NodeUpdater setCompositionLocals = v0.j_2.e;
    NodeUpdater setCompositeKeyHash = v0.j_2.g;
    NodeUpdater setModifier = v0.j_2.d;
}
