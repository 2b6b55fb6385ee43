// Stand-in for androidx.compose.ui.graphics.Color.Companion under its R8 name (b = Black, a packed Color long).
package e0;

public final class t_2 {
    public static final long b = 0xFF000000L << 32;

    private t_2() {
    }
}
