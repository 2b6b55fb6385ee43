// Stand-in for ComposeUiNode under a renamed name (COMPANION = its Companion).
package uinode;

public interface UiNodes {
    v0.j_2 COMPANION = v0.k_2.h;
}
