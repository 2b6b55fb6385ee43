// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey under its R8 name (a = setValue on a configuration).
package C0;

public final class u_2 {
    public void a(j_2 receiver, Object value) {
        receiver.c(this, value);
    }
}
