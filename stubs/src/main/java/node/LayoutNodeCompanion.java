// Stand-in for ComposeUiNode under a renamed name (constructor = its Companion).
package node;

public interface LayoutNodeCompanion {
    v0.j_2 constructor = v0.k_2.h;
}
