// Stand-in for androidx.compose.foundation.BackgroundKt under its R8 name (a = background(color, shape)).
package androidx.compose.foundation;

public final class a_2 {
    private a_2() {
    }

    public static standin.compose.ModifierChain a(X.q modifier, long color, Object shape) {
        return standin.compose.ModifierChain.with(modifier, "background", color);
    }
}
