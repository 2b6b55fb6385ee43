// Stand-in for androidx.compose.ui.semantics.SemanticsActions under its R8 name (g = SetProgress).
package C0;

public final class i_2 {
    public static final u_2 g = new u_2();

    private i_2() {
    }
}
