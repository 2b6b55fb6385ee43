// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under a renamed name.
package layout;

public final class RowLayout {
    private RowLayout() {
    }

    public static standin.compose.Policy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return s.T_2.a(arrangement, alignment, composer, changed);
    }
}
