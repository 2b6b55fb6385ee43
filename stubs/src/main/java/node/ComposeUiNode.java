// Stand-in for ComposeUiNode under a renamed name (COMPANION = its Companion).
package node;

public interface ComposeUiNode {
    v0.j_2 COMPANION = v0.k_2.h;
}
