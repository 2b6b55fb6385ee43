// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy under a renamed name.
package layout;

public interface ColumnPolicy {
}
