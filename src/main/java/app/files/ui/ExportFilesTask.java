/*
 * Exports work items into a document tree the user chose, as a coroutine body. e gets a fresh task
 * from i, which copies owner and folderUri and records the scope, and then runs l. l keeps a
 * persistable grant on the tree and takes the selected items, or all items, from owner.uiState. It
 * resolves the target document and exports the items one at a time through
 * AppViewModel.exportItem, collecting the errors. It ends with one owner.showMessage call that
 * reports the count and any failures.
 */
package app.files.ui;

import android.app.Application;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.WorkItem;
import app.media.TaggedHolder;
import kotlin.ResultKt;

public final class ExportFilesTask extends a2.SuspendLambda implements i2.Function2 {
    /**
     * Coroutine scope that i stores on the new instance before l reads it.
     */
    public Object scope;
    public final AppViewModel owner;
    public final Uri folderUri;

    public ExportFilesTask(AppViewModel owner, Uri uri, Y1.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.folderUri = uri;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        s2.u_2 coroutineScope = (s2.u_2) obj;
        ExportFilesTask task = (ExportFilesTask) i((Y1.d_2) obj2, coroutineScope);
        kotlin.Unit unit = U1.Unit.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 completion, Object obj) {
        ExportFilesTask newTask = new ExportFilesTask(this.owner, this.folderUri, completion);
        newTask.scope = obj;
        return newTask;
    }

    @Override
    public final Object l(Object result) {
        Uri treeUri = this.folderUri;
        AppViewModel owner = this.owner;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        s2.u_2 scope = (s2.u_2) this.scope;
        try {
            // Flag 3 is the read grant plus the write grant, so the tree stays usable after the
            // app restarts.
            owner.e().getContentResolver().takePersistableUriPermission(treeUri, 3);
        } catch (Throwable th) {
            // The failure is dropped, and the export goes on with whatever access is already held.
            ResultKt.createFailure(th);
        }
        v2.E e = owner.uiState;
        ArrayList selected = ((WorkbenchState) e.getValue()).selectedItems();
        // Without a selection every item is exported
        List toExport = selected;
        if (selected.isEmpty()) {
            toExport = ((WorkbenchState) e.getValue()).items;
        }
        if (toExport.isEmpty()) {
            owner.showMessage("没有可导出的文件");
            return U1.Unit.a;
        }
        Application application = owner.e();
        String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        // A tree URI that also names a document inside the tree targets that document; otherwise
        // the tree root is used.
        String documentId = DocumentsContract.isDocumentUri(application, treeUri) ? DocumentsContract.getDocumentId(treeUri) : treeDocumentId;
        TaggedHolder target = new TaggedHolder(application, 14, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
        ArrayList failures = new ArrayList();
        Iterator iterator = toExport.iterator();
        int exported = 0;
        while (iterator.hasNext()) {
            WorkItem item = (WorkItem) iterator.next();
            Object a;
            try {
                kotlin.Unit unit = U1.Unit.a;
                // Each export runs in its own try, so one failing item does not stop the rest.
                AppViewModel.exportItem(owner, item, target);
                a = unit;
            } catch (Throwable th) {
                a = ResultKt.createFailure(th);
            }
            if (!(a instanceof kotlin.Result.Failure)) {
                kotlin.Unit unit2 = (kotlin.Unit) a;
                exported++;
            }
            Throwable failure = U1.k_2.a(a);
            if (failure != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(item.name);
                sb.append("：");
                sb.append(failure.getMessage());
                failures.add(sb.toString());
            }
        }
        // For example, five items with two failures report 3 exported and 2 failed, followed by
        // the joined "name：message" entries.
        owner.showMessage(failures.isEmpty() ? "已导出 " + exported + " 个文件" : "导出 " + exported + " 个，失败 " + failures.size() + " 个：" + AppViewModel.joinErrors(owner, failures));
        return U1.Unit.a;
    }
}
