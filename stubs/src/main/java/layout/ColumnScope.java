// Stand-in for androidx.compose.foundation.layout.ColumnScope under a renamed name.
package layout;

public interface ColumnScope {
}
