/*
 * Handles a value pushed from the UI, chosen by kind. When kind is 0 it takes a list of media
 * entries and imports their URIs. Any other kind stores a string into the view model's workbench
 * state.
 */
package app.files.ui;

import app.download.MediaEntry;
import java.util.ArrayList;
import java.util.List;

public final class ListUpdater implements functions.Action1 {
    public final int kind;
    public final AppViewModel viewModel;

    public ListUpdater(AppViewModel actionTarget, int kind) {
        this.kind = kind;
        this.viewModel = actionTarget;
    }

    @Override
    public final Object f(Object value) {
        switch (this.kind) {
            case 0:
                List<MediaEntry> entries = (List) value;
                // prepareImport runs before importFiles even for an empty list, which then reaches
                // importFiles as an empty list.
                this.viewModel.prepareImport();
                ArrayList arrayList = new ArrayList<>(V1.n_2.i0(entries));
                for (MediaEntry mediaEntry : entries) {
                    arrayList.add(mediaEntry.uri);
                }
                this.viewModel.importFiles(arrayList);
                return U1.o_2.a;
            default:
                String it = (String) value;
                AppViewModel actionTarget = this.viewModel;
                v2.E stateFlow;
                Object current;
                WorkbenchState uiState;
                // 原子地替换状态，只改动这一个字段
                do {
                    stateFlow = actionTarget.state;
                    current = stateFlow.getValue();
                    uiState = (WorkbenchState) current;
                } while (!stateFlow.i(current,
                        WorkbenchState.copy$default(uiState, null, null, null, false, false, null, null, null, false, null, null, false,
                        null, null, false, null, false, null, it, false, false, 1835007)));
                return U1.o_2.a;
        }
    }
}
