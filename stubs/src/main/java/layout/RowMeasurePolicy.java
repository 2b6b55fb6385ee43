// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy under a renamed name.
package layout;

public interface RowMeasurePolicy {
}
