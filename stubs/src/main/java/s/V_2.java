// Stand-in for androidx.compose.foundation.layout.RowScope under its R8 name.
package s;

public interface V_2 {
}
