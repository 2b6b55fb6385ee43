// Stand-in for androidx.compose.ui.Alignment.Companion under its R8 name (l TopStart, q Top, r CenterVertically).
package X;

public final class b_2 {
    public static final h_2 l = new h_2("topStart");
    public static final h_2 q = new h_2("top");
    public static final h_2 r = new h_2("centerVertically");
    public static final h_2 centerStart = new h_2("centerStart");

    private b_2() {
    }
}
