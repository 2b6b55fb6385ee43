// Stand-in for androidx.compose.ui.unit.IntOffset.Zero's packed value under a renamed name.
package app.document;

public final class PackedInts {
    public static final int ORIGIN = 0;

    private PackedInts() {
    }
}
