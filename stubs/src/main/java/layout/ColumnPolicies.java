// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under a renamed name.
package layout;

/**
 * Takes no horizontal alignment, unlike the library's columnMeasurePolicy.
 */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static standin.compose.Policy column(Object arrangement, Object composer, int changed) {
        return s.t_2.a(arrangement, composer, changed);
    }

    public static standin.compose.Policy measure(Object arrangement, Object composer, int changed) {
        return s.t_2.a(arrangement, composer, changed);
    }
}
