// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy under its R8 name.
package s;

public interface v_2 {
}
