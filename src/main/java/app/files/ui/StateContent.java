package app.files.ui;

/** Labels of the update sheet's buttons: kind 2 the install button (its asset), kind 3 the check button (the state). */
public final class StateContent implements i2.f_2 {
    public final int kind;
    public final Object value;

    public StateContent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        String label = this.kind == 2 ? "安装 " + ((updates.UpdateInfo) this.value).version
                : this.value instanceof CheckingState ? "正在检查…" : "检查";
        I.H3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                (L.p_2) composerArg, 0, 0, 131070);
        return U1.o_2.a;
    }
}
