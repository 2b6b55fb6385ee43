// Stand-in for androidx.compose.ui.focus.FocusOwnerImpl under its R8 name (c = onClearFocusForOwner, f = rootFocusNode).
package androidx.compose.ui.focus;

public final class b_2 {
    public final i2.a_2 c;
    public final c0.s_2 f = new c0.s_2();

    public b_2(i2.a_2 c) {
        this.c = c;
    }
}
