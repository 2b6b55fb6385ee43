/*
 * Hands I.y_2.b two blocks wrapped by T.f_2.b: a header from WorkspaceContent(sheetState, 1) and,
 * in the fourth argument, a body from HistoryScaffoldContent that receives all five fields.
 * Nothing here reads the states or calls the callbacks itself.
 */
package app.files.ui;

public final class SheetScaffoldContent implements i2.e_2 {
    public final L.c0_2 sheetState;
    public final AppViewModel viewModel;
    public final L.c0_2 selection;
    public final i2.a_2 onDismiss;
    public final i2.a_2 onConfirm;

    /**
     * Parameters arrive as sheetState, selection, onDismiss, onConfirm, viewModel. This is the
     * order HistoryScaffoldContent takes, not the field order.
     */
    public SheetScaffoldContent(L.c0_2 sheetState, L.c0_2 selection, i2.a_2 onDismiss, i2.a_2 onConfirm,
            AppViewModel viewModel) {
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.selection = selection;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object e(Object composerObj, Object changedObj) {
        L.p_2 composer = (L.p_2) composerObj;
        // When changed & 3 equals 2 and composer.z() is true, composer.N() runs and neither block
        // is built.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            L.c0_2 sheetState = this.sheetState;
            T.a_2 header = T.f_2.b(-1467199377, new WorkspaceContent(sheetState, 1), composer);
            i2.a_2 onDismiss = this.onDismiss;
            i2.a_2 onConfirm = this.onConfirm;
            AppViewModel viewModel = this.viewModel;
            L.c0_2 selection = this.selection;
            I.y_2.b(header, null, null,
                    T.f_2.b(-2077311782,
                            new HistoryScaffoldContent(sheetState, selection, onDismiss, onConfirm, viewModel),
                            composer),
                    0.0F, null, null, composer, 3078);
        }
        return U1.o_2.a;
    }
}
