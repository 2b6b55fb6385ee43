// Stand-in for androidx.compose.ui.Alignment.Companion under a renamed name.
package ui;

public final class Alignments {
    public static final X.h_2 centerVertically = X.b_2.r;
    public static final X.h_2 topStart = X.b_2.l;

    private Alignments() {
    }
}
