/*
 * Holds a view model, a WorkItem and an action code. Each a() call passes only position.id to one
 * of openItem, toggleItem or removeItem, so the view model acts by id alone. position must be
 * non-null, because every branch reads its id field. The object keeps no other state, so repeated
 * calls repeat the same operation.
 */
package app.files.ui;

import app.download.WorkItem;

/**
 * Only action modulo 3 matters. 0, 3 and 6 open the details (a row's long press), 1, 4 and 7
 * select or unselect (its tap), and 2, 5 and every other value remove.
 */
public final class ItemActionCallback implements functions.Action0 {
    public final int action;
    public final AppViewModel viewModel;
    /**
     * Only its id field is read, once per a() call.
     */
    public final WorkItem position;

    /**
     * Parameters arrive as viewModel, position, action, which is a different order from the
     * fields.
     */
    public ItemActionCallback(AppViewModel viewModel, WorkItem position, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object a() {
        switch (action) {
            case 0:
                {
                    long id = position.id;
                    viewModel.openItem(id);
                    return U1.o_2.a;
                }
            case 1:
                {
                    long id = position.id;
                    viewModel.toggleItem(id);
                    return U1.o_2.a;
                }
            case 2:
                {
                    long id = position.id;
                    viewModel.removeItem(id);
                    return U1.o_2.a;
                }
            case 3:
                {
                    long id = position.id;
                    viewModel.openItem(id);
                    return U1.o_2.a;
                }
            case 4:
                {
                    long id = position.id;
                    viewModel.toggleItem(id);
                    return U1.o_2.a;
                }
            case 5:
                {
                    long id = position.id;
                    viewModel.removeItem(id);
                    return U1.o_2.a;
                }
            case 6:
                {
                    long id = position.id;
                    viewModel.openItem(id);
                    return U1.o_2.a;
                }
            case 7:
                {
                    long id = position.id;
                    viewModel.toggleItem(id);
                    return U1.o_2.a;
                }
            // Values from 8 up and all negatives land here and remove, for example 8, 9 or -1.
            default:
                {
                    long id = position.id;
                    viewModel.removeItem(id);
                    return U1.o_2.a;
                }
        }
    }
}
