// Stand-in for androidx.compose.foundation.layout.SpacerKt under its R8 name (a = Spacer, composer first).
package s;

public final class e_2 {
    private e_2() {
    }

    public static void a(Object composer, X.q modifier) {
        standin.compose.Emit.leaf(composer, "spacer", modifier);
    }
}
