// Stand-in for an R8-merged class: CollectionsKt.listOf(element), kotlin.ResultKt, ContextCompat.checkSelfPermission (t), rememberScrollState (V), verticalScroll (Z).
package Q0;

import java.util.List;

public final class d_2 {
    public static <T> List<T> L(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static void Y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object x(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static int t(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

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
