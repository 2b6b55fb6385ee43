/*
 * Runs one of two actions for a single WorkItem, chosen by kind. When kind is 0 it shares the item
 * through the view model; any other value tries to open the item in another app. Opening builds a
 * FileProvider content URI whose authority is the package name plus ".fileprovider", then makes a
 * VIEW intent with the item's MIME type. If no app can handle that intent, it shows a message and
 * falls back to sharing. Every failure is reported through showMessage rather than thrown, and
 * every path returns the same unit value.
 */
package app.files.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.download.WorkItem;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class FileActions implements functions.Action0 {
    /**
     * The value 0 selects sharing; every other value selects opening.
     */
    public final int kind;
    public final AppViewModel viewModel;
    public final WorkItem fileItem;

    public FileActions(AppViewModel actionTarget, WorkItem workItem, int kind) {
        this.kind = kind;
        this.viewModel = actionTarget;
        this.fileItem = workItem;
    }

    @Override
    public final Object a() {
        Object uri;
        switch (this.kind) {
            case 0:
                List singletonList = CollectionsKt.listOf(this.fileItem);
                this.viewModel.shareFiles(singletonList);
                return U1.o_2.a;
            default:
                AppViewModel actionTarget = this.viewModel;
                WorkItem workItem = this.fileItem;
                Context ctx = actionTarget.appContext();
                try {
                    // getUriForFile throws when the file is not under the provider's configured
                    // paths. The throwable is wrapped with ResultKt.createFailure so the error
                    // branch below can show its message.
                    uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", workItem.file);
                } catch (Throwable th) {
                    uri = ResultKt.createFailure(th);
                }
                Throwable uriError = U1.k_2.a(uri);
                kotlin.Unit unit = U1.o_2.a;
                String name = workItem.name;
                if (uriError == null) {
                    Uri uri2 = (Uri) uri;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri2, workItem.kind.mimeType());
                    // 268435457 is FLAG_ACTIVITY_NEW_TASK plus FLAG_GRANT_READ_URI_PERMISSION, so
                    // the receiving app is allowed to read the content URI.
                    intent.addFlags(268435457);
                    Object resolveActivity;
                    try {
                        resolveActivity = intent.resolveActivity(ctx.getPackageManager());
                    } catch (Throwable th2) {
                        resolveActivity = ResultKt.createFailure(th2);
                    }
                    Object component = null;
                    // A null resolveActivity result and a thrown error both leave component null,
                    // so either case drops into the share fallback.
                    if (!(resolveActivity instanceof kotlin.Result.Failure)) {
                        component = resolveActivity;
                    }
                    if (component == null) {
                        actionTarget.showMessage(name + " 没有能直接打开它的应用，改用分享");
                        actionTarget.shareFiles(CollectionsKt.listOf(workItem));
                    } else {
                        Object startResult;
                        try {
                            // The chooser is a new Intent, so NEW_TASK is set on it again, because
                            // starting an activity from a context that is not an Activity requires
                            // that flag.
                            ctx.startActivity(Intent.createChooser(intent, "打开 " + name).addFlags(268435456));
                            startResult = unit;
                        } catch (Throwable th3) {
                            startResult = ResultKt.createFailure(th3);
                        }
                        Throwable startError = U1.k_2.a(startResult);
                        if (startError != null) {
                            String message = startError.getMessage();
                            // When the throwable has no message, its class name is shown instead;
                            // for example, a bare SecurityException appears as
                            // "打不开：SecurityException".
                            actionTarget.showMessage("打不开：".concat(message == null ? startError.getClass().getSimpleName() : message));
                        }
                    }
                } else {
                    String message2 = uriError.getMessage();
                    actionTarget.showMessage(name + " 拿不到打开地址：" + (message2 == null ? uriError.getClass().getSimpleName() : message2));
                }
                return unit;
        }
    }
}
