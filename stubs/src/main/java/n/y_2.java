// Stand-in for androidx.compose.foundation.AbstractClickableNode under its R8 name (K0 = applySemantics).
package n;

public abstract class y_2 {
    public y_2(r.j_2 interactionSource, e0_2 indication, boolean enabled, String label, C0.g_2 role, i2.Function0 onClick) {
    }

    public void K0(C0.j_2 receiver) {
    }
}
