// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under a renamed name.
package layout;

public final class RowMeasure {
    private RowMeasure() {
    }

    public static standin.compose.Policy rememberPolicy(Object arrangement, Object composer, int changed) {
        return s.T_2.a(arrangement, X.b_2.q, composer, changed);
    }
}
