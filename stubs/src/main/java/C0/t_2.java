// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt under its R8 name (a = its delegated-property table).
package C0;

public final class t_2 {
    public static final p2.d_2[] a = new p2.d_2[32];

    private t_2() {
    }
}
