/*
 * Passes title, subtitle and content to ReaderComposablesKt.OptionItem or OptionRow each time e is
 * called. changedArg is never read.
 */
package app.files.ui;

public final class TitledContent implements i2.e_2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final functions.ComposableContent content;
    public final int changed;

    /**
     * mode comes last in the parameter list: 0 selects OptionItem, and any other value selects
     * OptionRow.
     */
    public TitledContent(String title, String subtitle, functions.ComposableContent content, int changed, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int mode = this.mode;
        L.p_2 composer = (L.p_2) composerArg;
        switch (mode) {
            case 0: {
                // Both branches force bit 0 on before L.d_2.V; for example, changed 4 becomes 5.
                int flags = L.d_2.V(this.changed | 1);
                ReaderComposablesKt.OptionItem(this.title, this.subtitle, this.content, composer, flags);
                return U1.o_2.a;
            }
            default: {
                int flags = L.d_2.V(this.changed | 1);
                ReaderComposablesKt.OptionRow(this.title, this.subtitle, this.content, composer, flags);
                return U1.o_2.a;
            }
        }
    }
}
