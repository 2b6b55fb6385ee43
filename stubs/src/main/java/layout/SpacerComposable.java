// Stand-in for androidx.compose.foundation.layout.SpacerKt under a renamed name.
package layout;

public final class SpacerComposable {
    private SpacerComposable() {
    }

    public static void place(Object composer, X.q modifier) {
        s.e_2.a(composer, modifier);
    }

    public static void spacer(Object composer, X.q modifier) {
        s.e_2.a(composer, modifier);
    }

    public static void renderSpacer(Object composer, X.q modifier) {
        s.e_2.a(composer, modifier);
    }
}
