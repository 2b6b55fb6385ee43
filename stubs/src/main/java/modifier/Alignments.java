// Stand-in for androidx.compose.ui.Alignment.Companion under a renamed name.
package modifier;

public final class Alignments {
    public static final X.h_2 CenterStart = X.b_2.centerStart;
    public static final X.h_2 TopStart = X.b_2.l;

    private Alignments() {
    }
}
