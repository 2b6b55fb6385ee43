/*
 * Runs one of three view model actions for a single long value, chosen by kind. Kind 0 opens the
 * item. Kind 1 swaps the workbench state for one whose selection argument is just that value, then
 * refreshes the selection. Any other kind toggles the item.
 */
package app.files.ui;

import core.Unit;
import flow.MutableStateFlow;
import kotlin.collections.SetsKt;

public final class ActionRunner implements functions.Action0 {
    public final int kind;
    public final AppViewModel viewModel;
    public final long value;

    public ActionRunner(AppViewModel viewModel, long value, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.openItem(this.value);
                return Unit.INSTANCE;
            case 1:
                AppViewModel appViewModel = this.viewModel;
                MutableStateFlow stateFlow = appViewModel.state;
                // Retry until the state update wins against concurrent writers
                Object current;
                // The new state is a copy with a one-element set of value as its second argument
                // and true as its ninth. The remaining fields come from copy$default and its mask.
                // refreshSelection runs only after the swap has succeeded.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, WorkbenchState.copy$default((WorkbenchState) current, null, SetsKt.setOf(this.value), null, false, false, null, null, null, true, null, null, false, null, null, false, null, false, null, null, false, false, 2089213)));
                appViewModel.refreshSelection();
                return Unit.INSTANCE;
            default:
                this.viewModel.toggleItem(this.value);
                return Unit.INSTANCE;
        }
    }
}
