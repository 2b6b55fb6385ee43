// Stand-in for androidx.compose.foundation.Indication under its R8 name.
package n;

public interface e0_2 {
}
