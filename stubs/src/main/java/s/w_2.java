// Stand-in for androidx.compose.foundation.layout.ColumnScope under its R8 name.
package s;

public interface w_2 {
}
