// Stand-in for androidx.compose.ui.semantics.SemanticsNode under its R8 name (d = its configuration).
package C0;

public final class o_2 {
    public final j_2 d;

    public o_2(j_2 d) {
        this.d = d;
    }
}
