// Stand-in for androidx.compose.ui.Modifier under its R8 name (e = then).
package X;

public interface q {
    default q e(q other) {
        return standin.compose.ModifierChain.of(this).then(other);
    }
}
