/*
 * Imports a list of files through the view model's importer and records the outcome in the view
 * model's state. e builds a fresh instance through i, which copies the repository and file list
 * and stores the scope, and then runs l. On failure l shows a message with the exception text. On
 * success it adds the new item ids to the selection with a retrying state update, then reports how
 * many files were not imported.
 */
package app.files.ui;

import app.download.WorkItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class AddFilesCoroutine extends a2.i_2 implements i2.e_2 {
    public Object scope;
    public final AppViewModel repository;
    public final List files;

    public AddFilesCoroutine( final AppViewModel repository, final List files, final Y1.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.files = files;
    }

    @Override
    public final Object e( Object object,  Object continuation) {
        return ((AddFilesCoroutine)this.i((Y1.d_2)continuation, (s2.u_2)object)).l(U1.o_2.a);
    }

    @Override
    public final Y1.d_2 i( final Y1.d_2 continuation,  Object object) {
        final AddFilesCoroutine addFilesCoroutine = new AddFilesCoroutine(this.repository, this.files, continuation);
        addFilesCoroutine.scope = object;
        return (Y1.d_2)addFilesCoroutine;
    }

	@Override
	public final Object l(Object data) {
		List files = this.files;
		AppViewModel vm = this.repository;
		ResultKt.throwOnFailure(data);
		s2.u_2 scope = (s2.u_2) this.scope;
		Object result;
		// Any throwable from the import, including errors, becomes a failure value here instead of
		// escaping, so it is reported through showMessage below.
		try {
			result = vm.importer.importFiles(
					files,
					vm.getContext().getContentResolver());
		} catch (java.lang.Throwable th) {
			result = ResultKt.createFailure(th);
		}
		java.lang.Throwable ex = U1.k_2.a(result);
		if (ex != null) {
			String msg = ex.getMessage();
			vm.showMessage(
					"没能加入：" + (msg != null ? msg : ex.getClass().getSimpleName()));
		} else {
			List imported = (List) result;
			v2.E state = vm.state;
			// retry until no concurrent update intervened
			while (true) {
				Object old = state.getValue();
				WorkbenchState value = (WorkbenchState) old;
				// The ids are merged into the reduced state's selection, not the raw one, and the
				// whole copy goes to state.i together with old; when that returns false the loop
				// re-reads and redoes the merge.
				WorkbenchState reduced = vm.reduce(value);
				ArrayList<Long> names = new ArrayList<>(
						V1.n_2.i0(imported));
				Iterator it = imported.iterator();
				while (it.hasNext()) {
					long id = ((WorkItem) it.next()).id;
					names.add(id);
				}
				Iterable removed = (Iterable) CollectionsKt.toSet(names);
				java.util.Set merged = SetsKt.plus(reduced.selection,
						removed);
				if (state.i(old, WorkbenchState.copy(reduced,
						null, merged,
						null, false,
						false, null,
						null, null,
						false, null,
						null, false,
						null, null,
						false, null,
						false, null,
						null, false,
						false, 2097149))) {
					break;
				}
			}
			// Example: 5 files passed in and 3 imported gives a message counting 2.
			if (imported.size() < files.size()) {
				vm.showMessage(
						(files.size() - imported.size())
								+ " 个文件没能加入");
			}
		}
		return U1.o_2.a;
	}
}
