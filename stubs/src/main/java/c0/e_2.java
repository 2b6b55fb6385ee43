// Stand-in for androidx.compose.ui.focus.FocusInvalidationManager under its R8 name (b = invalidateOwnerFocusState; c targets, d events, e properties, f changed).
package c0;

public final class e_2 {
    public final i2.a_2 b;
    public final j.C_2 c = new j.C_2();
    public final j.C_2 d = new j.C_2();
    public final j.C_2 e = new j.C_2();
    public final j.C_2 f = new j.C_2();

    public e_2(i2.a_2 b) {
        this.b = b;
    }
}
