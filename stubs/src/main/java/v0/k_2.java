// Stand-in for ComposeUiNode under its R8 name (h = its Companion).
package v0;

public interface k_2 {
    j_2 h = new j_2();
}
