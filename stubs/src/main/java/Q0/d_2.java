// Stand-in for an R8-merged class: ContextCompat.checkSelfPermission (t), rememberScrollState (V), verticalScroll (Z).
package Q0;

public final class d_2 {

    public static int t(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Plain remember here, whereas Compose's rememberScrollState uses rememberSaveable, which
     * keeps position across recreation.
     */
    public static n.D0_2 V(app.compose.UiComposer composer) {
        Object state = composer.I();
        if (state == L.l_2.a) {
            state = new n.D0_2();
            composer.b0(state);
        }
        return (n.D0_2) state;
    }

    public static standin.compose.ModifierChain Z(X.q modifier, n.D0_2 state) {
        return standin.compose.ModifierChain.with(modifier, "verticalScroll", state);
    }
}
