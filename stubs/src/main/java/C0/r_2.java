// Stand-in for androidx.compose.ui.semantics.SemanticsProperties under its R8 name (A = Selected, B = ToggleableState, e = a Unit-valued flag).
package C0;

public final class r_2 {
    public static final u_2 A = new u_2();
    public static final u_2 B = new u_2();
    public static final u_2 e = new u_2();

    private r_2() {
    }
}
