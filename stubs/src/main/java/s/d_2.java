// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal under its R8 name.
package s;

public interface d_2 {
}
