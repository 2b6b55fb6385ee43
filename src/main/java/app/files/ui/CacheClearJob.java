/*
 * Deletes the entries of the download cache's two directories, clears the cache object, then
 * publishes an updated workbench state through workspaceFlow. invoke builds a fresh job with
 * create, runs invokeSuspend directly and returns Unit. The body never suspends, and the state
 * write is a compare-and-set retry loop, so an update made by another writer in between is re-read
 * rather than overwritten.
 */
package app.files.ui;

import kotlin.coroutines.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import flows.StateFlow;
import functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import storage.DownloadCache;

import java.io.File;

public final class CacheClearJob extends SuspendLambda implements Function2 {

    public final AppViewModel store;

    public CacheClearJob(AppViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.store = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CacheClearJob created = (CacheClearJob) create((Continuation) completion, coroutineScope);
        kotlin.Unit unit = Unit.instance;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        return new CacheClearJob(this.store, completion);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        // Rethrows when the job was resumed with a failure result; otherwise the parameter is
        // unused.
        ResultKt.throwOnFailure(param);
        AppViewModel viewModel = this.store;
        DownloadCache cache = viewModel.downloadCache;
        // listFiles yields null when the path is not a readable directory, hence the null checks;
        // only direct children are removed, and a false result from delete, such as for a
        // non-empty subdirectory, is ignored.
        File[] primaryFiles = cache.primaryDir.listFiles();
        if (primaryFiles != null) {
            for (File file : primaryFiles) {
                file.delete();
            }
        }
        File[] secondaryFiles = cache.secondaryDir.listFiles();
        if (secondaryFiles != null) {
            for (File file2 : secondaryFiles) {
                file2.delete();
            }
        }
        cache.clear();

        // Retry until the new state is swapped in atomically
        while (true) {
            StateFlow flow = viewModel.workspaceFlow;
            Object old = flow.getValue();
            WorkbenchState state = (WorkbenchState) old;
            // transform runs again on each attempt, so the copy always derives from the value just
            // read; in the mask 1572863 every bit from 0 to 20 is set except bit 19, the position
            // holding the true argument.
            WorkbenchState newState = WorkbenchState.copy(viewModel.transform(state), null, null, null, false, false,
                    null, null, null, false, null, null, false, null, null, false, null, false, null, null, true,
                    false, 1572863);
            // Fails when another writer replaced old after it was read; the loop then starts over
            // from the new value.
            if (flow.compareAndSet(old, newState)) {
                return Unit.instance;
            }
        }
    }
}
