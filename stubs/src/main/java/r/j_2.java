// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource under its R8 name.
package r;

public interface j_2 {
}
