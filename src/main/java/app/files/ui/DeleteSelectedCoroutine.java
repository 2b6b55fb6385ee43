/*
 * Removes each selected WorkItem from the view model's store, then rewrites the shared state in
 * one retried update and posts a message with the number of selected files. The update keeps the
 * normalized state, takes the selection from the raw state minus excludedIds, and passes V1.v_2.b
 * as one of the copy arguments. e builds a fresh instance through i and runs its body l at once
 * with the Unit value.
 */
package app.files.ui;

import app.download.WorkItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;

public final class DeleteSelectedCoroutine extends a2.i_2 implements i2.e_2 {
    public final ArrayList selectedFiles;
    public final AppViewModel fileViewModel;
    public final Set excludedIds;

    public DeleteSelectedCoroutine(ArrayList arrayList, AppViewModel appViewModel, Set set, Y1.d_2 continuation) {
        super(2, continuation);
        this.selectedFiles = arrayList;
        this.fileViewModel = appViewModel;
        this.excludedIds = set;
    }

    @Override // i2.e_2
    public final Object e(Object scope, Object completion) {
        // Builds a new instance bound to the given completion via i, so it carries the same list,
        // view model and excluded set, then runs l on it right away.
        DeleteSelectedCoroutine deleteSelectedCoroutine = (DeleteSelectedCoroutine) i((Y1.d_2) completion, (s2.u_2) scope);
        kotlin.Unit unit = U1.o_2.a;
        deleteSelectedCoroutine.l(unit);
        return unit;
    }

    @Override // a2.i_2
    public final Y1.d_2 i(Y1.d_2 completion, Object obj) {
        return new DeleteSelectedCoroutine(this.selectedFiles, this.fileViewModel, this.excludedIds, completion);
    }

    @Override // a2.i_2
    public final Object l(Object obj) {
        // A failed prior result is rethrown before any item is removed.
        ResultKt.throwOnFailure(obj);
        Iterator iterator = this.selectedFiles.iterator();
        while (iterator.hasNext()) {
            WorkItem workItem = (WorkItem) iterator.next();
            this.fileViewModel.store.remove(workItem);
        }
        v2.E stateFlow = this.fileViewModel.state;
        Object expected;
        WorkbenchState updated;
        // Retry until the state update is applied atomically
        do {
            expected = stateFlow.getValue();
            WorkbenchState workbenchState = (WorkbenchState) expected;
            // Every attempt recomputes from the value just read, so a change made by another
            // writer between read and write is not lost. The selection comes from the raw state,
            // not the normalized one.
            WorkbenchState normalized = this.fileViewModel.normalizeState(workbenchState);
            Object emptyList = V1.v_2.b;
            Set remaining = SetsKt.minus(workbenchState.selection, this.excludedIds);
            updated = WorkbenchState.copy(normalized, null, remaining, null, false, false, null, null, null, false, null, null, false, null, emptyList, false, null, false, null, null, false, false, 2088957);
        } while (!stateFlow.i(expected, updated));
        // The count is the size of selectedFiles, not a tally of what each remove call did.
        this.fileViewModel.showMessage("删掉 " + this.selectedFiles.size() + " 个");
        return U1.o_2.a;
    }
}
