// Stand-in for androidx.compose.foundation.layout.ColumnKt under its R8 name (a = columnMeasurePolicy).
package s;

public final class t_2 {
    private t_2() {
    }

    public static standin.compose.Policy a(Object arrangement, Object composer, int changed) {
        return new standin.compose.Policy("column", arrangement, null);
    }
}
