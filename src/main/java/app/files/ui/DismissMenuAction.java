/*
 * Clears a flag, then runs a wrapped callback: a() passes the expanded holder to
 * FileDateFormatter.setFlag with false before calling action.a(), returning U1.o_2.a; index 0 and
 * any other index take identical steps.
 */
package app.files.ui;

public final class DismissMenuAction implements i2.a_2 {
    public final int index;
    public final i2.a_2 action;
    public final L.c0_2 expanded;

    public DismissMenuAction(i2.a_2 action, L.c0_2 expanded, int index) {
        this.index = index;
        this.action = action;
        this.expanded = expanded;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                FileDateFormatter.setFlag(this.expanded, false);
                this.action.a();
                return U1.o_2.a;
            default:
                FileDateFormatter.setFlag(this.expanded, false);
                this.action.a();
                return U1.o_2.a;
        }
    }
}
