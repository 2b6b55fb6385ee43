// Stand-in for Compose's rememberScrollState/verticalScroll under a renamed name.
package ext;

public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static n.D0_2 rememberScrollState(app.compose.UiComposer composer) {
        return Q0.d_2.V(composer);
    }

    public static standin.compose.ModifierChain verticalScroll(X.q modifier, n.D0_2 state) {
        return Q0.d_2.Z(modifier, state);
    }
}
