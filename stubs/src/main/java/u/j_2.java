// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridItemScope under its R8 name.
package u;

public interface j_2 {
}
