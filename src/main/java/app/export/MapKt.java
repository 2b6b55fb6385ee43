package app.export;

import app.convert.ConvertOption;
import app.download.DownloadConfig;
import app.download.WorkItem;
import app.media2.MediaUtils;
import app.progress.ProgressSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.ResultKt;

/** The batch runner behind ExportModule.exportBatch. */
public final class MapKt {
    private static final AtomicLong lastStamp = new AtomicLong();

    private MapKt() {
    }

    /**
     * Suspend function: runs option over items on the IO dispatcher and returns a
     * ProcessingReport whose results are the new workbench items and whose failures pair an item
     * name (or the operation label, for whole-batch operations) with the error message. One
     * failing item does not stop the others; cancellation does. completion is the caller's
     * continuation, or the ExportTaskContinuation resuming this call with null arguments.
     */
    public static Object runExport(ExportModule module, ConvertOption option, List items, Function2 progress, Y1.d_2 completion) {
        ExportTaskContinuation cont;
        if (completion instanceof ExportTaskContinuation && (((ExportTaskContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (ExportTaskContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new ExportTaskContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0: {
                ResultKt.throwOnFailure(cont.result);
                ArrayList results = new ArrayList();
                ArrayList failures = new ArrayList();
                cont.fileName = results;
                cont.headerBuffer = failures;
                cont.label = 1;
                ProgressSink sink = new ProgressSink(progress);
                Function2 block = (scope, inner) -> runAll(module, option, items, sink, results, failures, Y1.d_2.of((kotlin.coroutines.Continuation) inner));
                if (BuildersKt.withContext(Dispatchers.getIO(), block, cont) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(cont.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return new ProcessingReport(cont.fileName, cont.headerBuffer);
    }

    private static Object runAll(ExportModule module, ConvertOption option, List items, ProgressSink progress,
            ArrayList results, ArrayList failures, Y1.d_2 cont) {
        String operation = option.label();
        long batch = nextStamp();
        // A whole-batch operation runs once, on all items, and fails under its own label.
        boolean whole = ExportModule.takesBatch(option);
        int runs = whole ? Math.min(1, items.size()) : items.size();
        for (int i = 0; i < runs; i++) {
            JobKt.ensureActive(cont.getContext());
            WorkItem item = (WorkItem) items.get(i);
            String name = whole ? operation : item.name;
            progress.e(i * 100 / runs, name);
            try {
                Object outputs = module.task(option, item, items, progress).f(cont);
                if (outputs == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    throw new IllegalStateException("转换任务不该挂起");
                }
                for (Object output : (List) outputs) {
                    results.add(importOutput(module.config, (EngineOutput) output, operation, batch));
                }
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                String message = e.getMessage();
                failures.add(new kotlin.Pair(name, message == null || message.isBlank() ? e.getClass().getSimpleName() : message));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The workbench item for one result, made by the config's importer, or a bare item when there
     * is none. The result's note, when there is one, follows the operation label in the item's
     * source line.
     */
    private static WorkItem importOutput(DownloadConfig config, EngineOutput output, String operation, long batch) {
        String source = output.note == null || output.note.isBlank() ? operation : operation + " · " + output.note;
        if (config.importer != null) {
            return (WorkItem) config.importer.invoke(output.file, output.name, source, batch);
        }
        long stamp = nextStamp();
        return new WorkItem(stamp, output.name, output.file, MediaUtils.detectFileType(head(output.file)),
                output.file.length(), stamp, source, null, batch);
    }

    private static byte[] head(File file) {
        byte[] bytes = new byte[64];
        int read = 0;
        try (InputStream in = new FileInputStream(file)) {
            for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) > 0; ) {
                read += n;
            }
        } catch (java.io.IOException ignored) {
            // An unreadable result is typed from what was read, possibly nothing.
        }
        return java.util.Arrays.copyOf(bytes, read);
    }

    /** Current time in milliseconds, bumped so that no two calls return the same value. */
    private static long nextStamp() {
        return lastStamp.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }
}
