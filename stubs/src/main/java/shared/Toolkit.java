// Stand-in for Compose rememberScrollState/verticalScroll under a renamed name.
package shared;

public final class Toolkit {
    private Toolkit() {
    }

    public static n.D0_2 rememberScroll(app.compose.UiComposer composer) {
        return Q0.d_2.V(composer);
    }

    public static standin.compose.ModifierChain verticalScroll(X.q modifier, n.D0_2 state) {
        return Q0.d_2.Z(modifier, state);
    }
}
