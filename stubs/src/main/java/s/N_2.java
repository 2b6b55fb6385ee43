// Stand-in for androidx.compose.foundation.layout.PaddingValues under its R8 name.
package s;

public interface N_2 {
}
