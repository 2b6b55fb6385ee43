/*
 * Reloads the media list for the picker, as a coroutine body. e gets a fresh task from i and runs
 * l, which calls TaggedHolder.queryMediaFiles on owner.appContext and catches any throw as a
 * failure. On success it works out whether only media the user picked can be read, then stores an
 * empty or a loaded picker state. On failure it stores a failed state that carries a message.
 * owner.uiState only changes while mediaPickerOpen is true.
 */
package app.files.ui;

import android.app.Application;
import android.os.Build;

import app.media.TaggedHolder;

import java.util.List;
import kotlin.ResultKt;

public final class RefreshMediaTask extends a2.SuspendLambda implements i2.Function2 {
    public Object scope;
    public final AppViewModel owner;

    public RefreshMediaTask(AppViewModel owner, Y1.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        s2.u_2 coroutineScope = (s2.u_2) obj;
        RefreshMediaTask task = (RefreshMediaTask) i((Y1.d_2) obj2, coroutineScope);
        kotlin.Unit unit = U1.Unit.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 completion, Object obj) {
        RefreshMediaTask newTask = new RefreshMediaTask(this.owner, completion);
        newTask.scope = obj;
        return newTask;
    }

    @Override
    public final Object l(Object result) {
        AppViewModel owner = this.owner;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        s2.u_2 scope = (s2.u_2) this.scope;
        Object mediaResult;
        try {
            mediaResult = TaggedHolder.queryMediaFiles(owner.appContext);
        } catch (Throwable th) {
            mediaResult = ResultKt.createFailure(th);
        }
        Throwable failure = U1.k_2.a(mediaResult);
        kotlin.Unit unit = U1.Unit.a;
        if (failure == null) {
            List list = (List) mediaResult;
            int sdkInt = Build.VERSION.SDK_INT;
            boolean limitedAccess = false;
            // Below API 34 limitedAccess stays false. From 34 it needs READ_MEDIA_IMAGES denied
            // and READ_MEDIA_VISUAL_USER_SELECTED granted, with a check result of 0 counting as
            // granted.
            if (sdkInt < 34) {
                owner.getClass();
            } else {
                Application application = owner.e();
                boolean imagesGranted = Q0.d_2.t(application, "android.permission.READ_MEDIA_IMAGES") == 0;
                boolean selectedGranted = Q0.d_2.t(application, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
                // Only the media the user picked is accessible
                if (!imagesGranted && selectedGranted) {
                    limitedAccess = true;
                }
            }
            v2.E e = owner.uiState;
            Object value;
            WorkbenchState workbenchState;
            // Each pass re-reads getValue and rebuilds the state from it, and the loop repeats
            // while e.i(value, workbenchState) returns false.
            do {
                value = e.getValue();
                workbenchState = (WorkbenchState) value;
                // With the picker closed, the value read is passed back unchanged, so a result
                // that arrives after the picker closes leaves the state as it was.
                if (workbenchState.mediaPickerOpen) {
                    // An empty list gives MediaPickerEmpty and a non-empty one gives ReadyState;
                    // both carry limitedAccess.
                    if (list.isEmpty()) {
                        MediaPickerEmpty emptyState = new MediaPickerEmpty(limitedAccess);
                        workbenchState = WorkbenchState.copy(workbenchState, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, emptyState, false, null, null, false, false, 2064383);
                    } else {
                        ReadyState loadedState = new ReadyState(list, limitedAccess);
                        workbenchState = WorkbenchState.copy(workbenchState, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, loadedState, false, null, null, false, false, 2064383);
                    }
                }
            } while (!e.i(value, workbenchState));
            return unit;
        } else {
            v2.E e2 = owner.uiState;
            Object value2;
            WorkbenchState workbenchState2;
            do {
                value2 = e2.getValue();
                workbenchState2 = (WorkbenchState) value2;
                if (workbenchState2.mediaPickerOpen) {
                    String str = failure.getMessage();
                    // A throwable with no message falls back to its simple class name, so an
                    // IOException without a message shows the prefix followed by "IOException".
                    if (str == null) {
                        str = failure.getClass().getSimpleName();
                    }
                    String message = "读媒体库失败：".concat(str);
                    workbenchState2 = WorkbenchState.copy(workbenchState2, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, new MediaPickerFailed(message), false, null, null, false, false, 2064383);
                }
            } while (!e2.i(value2, workbenchState2));
            return unit;
        }
    }
}
