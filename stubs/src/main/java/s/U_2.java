// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy under its R8 name.
package s;

public interface U_2 {
}
