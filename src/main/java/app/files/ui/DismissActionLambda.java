/*
 * Emits a control whose action calls dismissDelete (mode 0) or dismissRename (any other mode) on
 * the held AppViewModel. e tests the changed bits with mask 3, then obtains a cached
 * ActionRunnable between composer.S and composer.p(false). It hands that action to I.T0_2.k,
 * together with MenuComposables.cancelContent or cancelDialogContent.
 */
package app.files.ui;

public final class DismissActionLambda implements i2.e_2 {
    public final int mode;
    public final AppViewModel viewModel;

    /**
     * mode is stored as given: 0 selects the delete branch, and every other value, including a
     * negative one, selects the rename branch.
     */
    public DismissActionLambda(AppViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                L.p_2 composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.z()) {
                    // Each branch opens composer.S with its own key. composer.p(false) follows
                    // once the cached action is in hand, before I.T0_2.k is called.
                    composer.S(1604839110);
                    AppViewModel viewModel = this.viewModel;
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.I();
                    // The runnable is rebuilt only when composer.h(viewModel) is true or
                    // composer.I() returns L.l_2.a, and is then stored via b0. Its last int is 8
                    // here, 10 in the rename branch and 22 in DeleteDialogLambda.
                    if (changed || remembered == L.l_2.a) {
                        app.backpress.ActionRunnable actionRunnable = new app.backpress.ActionRunnable(0, viewModel, AppViewModel.class, "dismissDelete", "dismissDelete()V", 0, 8);
                        composer.b0(actionRunnable);
                        remembered = actionRunnable;
                    }
                    j2.h_2 reference = (j2.h_2) remembered;
                    composer.p(false);
                    I.T0_2.k((i2.a_2) reference, null, false, null, null, null, null, null, null, MenuComposables.cancelContent, composer, 805306368, 510);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            }
            default: {
                L.p_2 composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.z()) {
                    composer.S(1604911174);
                    AppViewModel viewModel = this.viewModel;
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.I();
                    if (changed || remembered == L.l_2.a) {
                        app.backpress.ActionRunnable actionRunnable = new app.backpress.ActionRunnable(0, viewModel, AppViewModel.class, "dismissRename", "dismissRename()V", 0, 10);
                        composer.b0(actionRunnable);
                        remembered = actionRunnable;
                    }
                    j2.h_2 reference = (j2.h_2) remembered;
                    composer.p(false);
                    I.T0_2.k((i2.a_2) reference, null, false, null, null, null, null, null, null, MenuComposables.cancelDialogContent, composer, 805306368, 510);
                } else {
                    composer.N();
                }
                return U1.o_2.a;
            }
        }
    }
}
