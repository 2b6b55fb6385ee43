// Stand-in for androidx.compose.foundation.layout.RowKt under its R8 name (a = rowMeasurePolicy).
package s;

public final class T_2 {
    private T_2() {
    }

    public static standin.compose.Policy a(Object arrangement, Object alignment, Object composer, int changed) {
        return new standin.compose.Policy("row", arrangement, alignment);
    }
}
