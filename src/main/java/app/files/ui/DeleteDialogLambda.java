/*
 * Emits one of two delete-confirmation pieces, chosen by the constructor that built it. Mode 0
 * holds a state and emits text built around the pending-delete count. Mode 1 holds an AppViewModel
 * and passes an action for confirmDelete to I.T0_2.k, with a SelectionButtonLabel as content. Both
 * modes test the changed bits with mask 3 before emitting.
 */
package app.files.ui;

import I.H3_2;

public final class DeleteDialogLambda implements i2.e_2 {

    /**
     * e casts target according to mode, so each constructor sets the two as a matching pair.
     */
    public final int mode;
    public final boolean deleteSelected;
    public final Object target;

    public DeleteDialogLambda(L.c0_2 state, boolean deleteSelected) {
        this.mode = 0;
        this.target = state;
        this.deleteSelected = deleteSelected;
    }

    public DeleteDialogLambda(AppViewModel viewModel, boolean deleteSelected) {
        this.mode = 1;
        this.target = viewModel;
        this.deleteSelected = deleteSelected;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        switch (this.mode) {
            case 0: {
                // With flags 2, z() decides whether to emit. With 0, 1 or 3, the content is
                // emitted directly.
                if ((flags & 3) != 2 || !composer.z()) {
                    L.W0_2 state = (L.c0_2) this.target;
                    int size;
                    String prefix;
                    String suffix;
                    // Both branches read the same pendingDelete size; deleteSelected only picks
                    // the prefix and suffix placed around the count.
                    if (this.deleteSelected) {
                        size = ((WorkbenchState) state.getValue()).pendingDelete.size();
                        prefix = "删除选中的 ";
                        suffix = " 个？";
                    } else {
                        size = ((WorkbenchState) state.getValue()).pendingDelete.size();
                        prefix = "清空工作台（";
                        suffix = " 个文件）？";
                    }

                    // C.j_2.j receives prefix, size and suffix, and its result becomes the text
                    // given to H3_2.b.
                    H3_2.b(C.j_2.j(prefix, size, suffix), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.N();
                }

                return U1.o_2.a;
            }
            default: {
                if ((flags & 3) != 2 || !composer.z()) {
                    composer.S(1604834726);
                    AppViewModel viewModel = (AppViewModel) this.target;
                    boolean changed = composer.h(viewModel);
                    Object remembered = composer.I();
                    // A new ActionRunnable naming confirmDelete is built only when composer.h
                    // reports a changed view model, or composer.I() returns L.l_2.a. It is then
                    // stored with b0; otherwise the stored one is reused.
                    if (changed || remembered == L.l_2.a) {
                        app.backpress.ActionRunnable actionRunnable = new app.backpress.ActionRunnable(0, viewModel, AppViewModel.class, "confirmDelete", "confirmDelete()V", 0, 22);
                        composer.b0(actionRunnable);
                        remembered = actionRunnable;
                    }

                    j2.h_2 reference = (j2.h_2) remembered;
                    composer.p(false);
                    I.T0_2.k((i2.a_2) reference, null, false, null, null, null, null, null, null, T.f_2.b(-1858835719, new SelectionButtonLabel(1, this.deleteSelected), composer), composer, 805306368, 510);
                } else {
                    composer.N();
                }

                return U1.o_2.a;
            }
        }
    }
}
