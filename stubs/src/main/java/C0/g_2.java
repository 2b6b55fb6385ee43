// Stand-in for androidx.compose.ui.semantics.Role under its R8 name.
package C0;

public final class g_2 {
}
