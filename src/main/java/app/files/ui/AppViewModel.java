/*
 * Keeps the workbench screen's whole state in one immutable WorkbenchState that is only ever
 * swapped by compare-and-set, and runs every slow step (importing, converting, deleting, saving,
 * the update check) as a launched job that reports back by swapping state again. The user's
 * actions arrive as plain method calls. Most of them either change a few fields through update, or
 * check isRunning and then launch a job. One WorkbenchRepository under four names owns the files,
 * and reduce rebuilds items and batches from it. The fields detailJob, updateJob and option each
 * hold whatever job or conversion is current, so that a newer call can cancel or replace it.
 */
package app.files.ui;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.lifecycle.I_2;

import app.convert.ConvertOption;
import app.download.BitmapLruCache;
import app.download.DownloadConfig;
import app.download.WorkItem;
import app.download.WorkbenchRepository;
import app.export.ExportModule;
import app.media.TaggedHolder;
import app.preview.FilePreviews;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

import storage.DownloadCache;
import v2.StateFlowImpl;

/**
 * The workbench screen's view model. Its one state flow (state, also reached as uiState and
 * workspaceFlow) holds a WorkbenchState; every change is a compare-and-set of a copy. The files
 * live in repository (also store, importer and settings); the jobs run as coroutines in the view
 * model's scope on the IO dispatcher.
 */
public final class AppViewModel extends androidx.lifecycle.a_2 {
    /**
     * Shown whenever an action that needs an idle workbench arrives while a conversion's progress
     * is set.
     */
    private static final String BUSY = "正在处理，先等这一批跑完";

    /**
     * The same flow object as uiState and workspaceFlow, so a change through any of the three
     * names is seen by all.
     */
    public final StateFlowImpl<WorkbenchState> state;
    public final StateFlowImpl<WorkbenchState> uiState;
    public final StateFlowImpl<WorkbenchState> workspaceFlow;
    public final Application appContext;
    public final WorkbenchRepository repository;
    public final WorkbenchRepository store;
    public final WorkbenchRepository importer;
    public final WorkbenchRepository settings;
    /** The update client: primary is the Context, secondary the preferences with the token. */
    public final TaggedHolder holder;
    /** primary is the Application, secondary the BitmapLruCache of album thumbnails. */
    public final TaggedHolder thumbnailCache;
    public final DownloadCache downloadCache;
    public final FilePreviews previews;
    public final ExportModule exportModule;

    /**
     * Gives each notice its own sequence number, so the same text shown twice still carries
     * different numbers.
     */
    private final AtomicInteger noticeCount = new AtomicInteger();
    /**
     * The loader of the open detail sheet, kept so that cancelJob can stop it before another item
     * opens or the sheet closes.
     */
    private Job detailJob;
    /**
     * The running update check, cancelled by checkForUpdate before a new one starts, so at most
     * one launched here is live.
     */
    private Job updateJob;
    /** The option of the conversion that is running. */
    private ConvertOption option;

    public AppViewModel(Application application) {
        super(application);
        appContext = application;
        // The preferences file named "update" goes to the repository.
        SharedPreferences prefs = application.getSharedPreferences("update", Context.MODE_PRIVATE);
        // One repository instance serves all four fields; changing what one of them points at
        // would split the state the others read.
        repository = store = importer = settings = new WorkbenchRepository(application, prefs);
        holder = repository.client;
        // The cache gets an eighth of the heap, but no more than 32 MiB (32L << 20 = 33554432
        // bytes). For example, a 192 MiB heap gives 24 MiB, while a 512 MiB heap would give 64 MiB
        // and is capped at 32 MiB.
        thumbnailCache = new TaggedHolder(application, 2,
                new BitmapLruCache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L << 20), 0));
        // The download cache and the export configuration share this work folder under the app
        // cache.
        File work = new File(application.getCacheDir(), "work");
        downloadCache = new DownloadCache(work, new File(application.getCacheDir(), "apk"));
        previews = new FilePreviews(0);
        // The importer callback cannot throw a checked exception, so IOException from importFile
        // is wrapped in UncheckedIOException. An exported output joins the workbench as an item of
        // the given operation and batch.
        exportModule = new ExportModule(application, new DownloadConfig(work, (file, name, operation, batch) -> {
            try {
                return repository.importFile((File) file, (String) name, (String) operation, ((Number) batch).longValue());
            } catch (IOException error) {
                throw new UncheckedIOException(error);
            }
        }));
        // The export module reads the repository's current items on each use, rather than a copy
        // taken here.
        exportModule.workbench = repository::items;
        // The initial state has no items, no selection, the All filter, no running conversion and
        // no open detail sheet or dialog, and the album picker is closed in its loading state.
        state = uiState = workspaceFlow = new StateFlowImpl<>(new WorkbenchState(Collections.emptyList(),
                Collections.emptySet(), ItemFilter.All, false, false, Collections.emptyMap(), null, null, false, null,
                null, false, null, Collections.emptySet(), false, MediaPickerLoading.INSTANCE, false,
                IdleState.INSTANCE, "", false, false));
        // Cache clearing starts as soon as the view model exists, before any user action.
        launch(new CacheClearJob(this, null));
    }

    /**
     * Asks API 34 and above for images, video and the partial "selected media" access, asks API 33
     * for images and video only, and asks anything older for the single external-storage read
     * permission.
     */
    public static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public Application getContext() {
        return appContext;
    }

    public Context appContext() {
        return appContext;
    }

    /**
     * Every job in this class starts through here, so all of them share the view model's scope and
     * end when it is cleared.
     */
    private Job launch(Function2 block) {
        return s2.w_2.p(I_2.g(this), z2.d_2.j, null, block, 2);
    }

    /**
     * Retries until no other writer has changed the state between read and write. change may
     * therefore run more than once, so it must only compute a new state and have no side effects.
     */
    private void update(UnaryOperator<WorkbenchState> change) {
        while (true) {
            WorkbenchState current = state.getValue();
            if (state.compareAndSet(current, change.apply(current))) {
                return;
            }
        }
    }

    /**
     * Scans the items currently in state in order and returns the first with the id, or null; it
     * does not consult the repository.
     */
    private WorkItem find(long id) {
        for (Object item : state.getValue().items) {
            if (((WorkItem) item).id == id) {
                return (WorkItem) item;
            }
        }
        return null;
    }

    // ---- notices

    public void showMessage(String text) {
        // The notice is built outside the lambda, so a retried update reuses the same number
        // instead of drawing a new one.
        Notice notice = new Notice(text, noticeCount.incrementAndGet());
        // copy$default keeps the current field for every set bit of the mask and takes the
        // argument for every clear bit. Here 0x1FFF7F clears only bit 7, so only the eighth
        // argument, the notice, changes.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, notice, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFF7F));
    }

    public void postMessage(String text) {
        showMessage(text);
    }

    public void showNotice(String text) {
        showMessage(text);
    }

    /** The first three lines joined, with the total when there are more. */
    public String describeFailures(List lines) {
        // With five lines this gives the first three joined by "；" followed by " 等 5 条". With
        // three or fewer lines there is no suffix, and an empty list gives an empty string.
        String shown = String.join("；", (List<String>) lines.subList(0, Math.min(3, lines.size())));
        return lines.size() > 3 ? shown + " 等 " + lines.size() + " 条" : shown;
    }

    public static String joinErrors(AppViewModel viewModel, List lines) {
        return viewModel.describeFailures(lines);
    }

    // ---- the state rebuilt from the store

    /** Items and batches as the store holds them now; selected ids of items that went are dropped. */
    public WorkbenchState reduce(WorkbenchState current) {
        List<WorkItem> items = repository.items();
        HashSet<Long> ids = new HashSet<>();
        for (WorkItem item : items) {
            ids.add(item.id);
        }
        // A LinkedHashSet copy keeps the tap order that startConversion sorts by. retainAll then
        // drops selected ids whose items the store no longer holds.
        LinkedHashSet<Object> selection = new LinkedHashSet<>(current.selection);
        selection.retainAll(ids);
        // Mask 0x1FFFDC clears bits 0, 1 and 5, so only items, selection and batches are replaced.
        return WorkbenchState.copy$default(current, items, selection, null, false, false, repository.batches(), null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFFDC);
    }

    public WorkbenchState normalizeState(WorkbenchState current) {
        return reduce(current);
    }

    public WorkbenchState transform(WorkbenchState current) {
        return reduce(current);
    }

    public WorkbenchState reload(WorkbenchState current) {
        return reduce(current);
    }

    // ---- adding files

    public void importFiles(List uris) {
        launch(new AddFilesCoroutine(this, uris, null));
    }

    /** Shared-in text becomes a .txt item named after title. */
    public void shareText(String text, String title) {
        launch(new ShareTextCoroutine(this, text, title, null));
    }

    /** Imports the clipboard's text when it is fresh or new. */
    public void onAction() {
        launch(new ClipboardImportCoroutine(this, null));
    }

    /** Opens the album picker and reads the media library; call once a media permission is granted. */
    public void q() {
        // Mask 0x1F3FFF clears bits 14 and 15: the picker flag becomes true and its content goes
        // back to loading before the read starts.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, null, null, false, null, null, true, MediaPickerLoading.INSTANCE, false, null, null, false, false, 0x1F3FFF));
        launch(new RefreshMediaTask(this, null));
    }

    /** Closes the album picker. */
    public void clear() {
        // The same two fields as when opening, with the flag false. The loading content is reset
        // here too, so the next opening does not show stale albums.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, MediaPickerLoading.INSTANCE, false, null, null, false, false, 0x1F3FFF));
    }

    public void prepareImport() {
        clear();
    }

    public void handleExtraAction() {
        clear();
    }

    // ---- selection and the item actions

    public void toggleItem(long id) {
        update(s -> {
            // The selection is copied so that the current state object stays unchanged for the
            // compare-and-set. Removal failing means the id was absent, so it is added at the end
            // of the tap order.
            LinkedHashSet<Object> selection = new LinkedHashSet<>(s.selection);
            if (!selection.remove(id)) {
                selection.add(id);
            }
            return WorkbenchState.copy$default(s, null, selection, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFFFD);
        });
    }

    /** After "process just this file": the selection is refreshed and the detail loading stops. */
    public void refreshSelection() {
        // The loader is cancelled first, so it cannot write into the state that reduce just
        // rebuilt.
        cancelJob();
        update(this::reduce);
    }

    /** Opens the detail sheet of the item and loads its details and preview. */
    public void openItem(long id) {
        WorkItem item = find(id);
        if (item == null) {
            return;
        }
        // Cancelling before launching keeps an older loader from filling the sheet with another
        // item's details.
        cancelJob();
        // Mask 0x1FE1FF clears bits 9 to 12: the detail id is set, the next field is cleared, the
        // loading flag goes on, and the field after it is cleared.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, id, null, true, null, null, false, null, false, null, null, false, false, 0x1FE1FF));
        detailJob = launch(new FileThumbnailLoader(item, this, id, null));
    }

    /** Stops loading the detail sheet's content. */
    public void cancelJob() {
        Job job = detailJob;
        detailJob = null;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    /** Shares the items with these ids. */
    public void select(Set ids) {
        // Items keep the workbench's order, not the order of ids in the set; ids with no matching
        // item are skipped.
        ArrayList<Object> items = new ArrayList<>();
        for (Object item : state.getValue().items) {
            if (ids.contains(((WorkItem) item).id)) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            showMessage("先选中要分享的文件");
        } else {
            shareFiles(items);
        }
    }

    public void shareFiles(List items) {
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Object item : items) {
                uris.add(FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", ((WorkItem) item).file));
            }
            Intent send;
            if (uris.size() == 1) {
                send = new Intent(Intent.ACTION_SEND).setType(((WorkItem) items.get(0)).kind.mimeType())
                        .putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            // All Uris also go into the ClipData, so that the read grant below reaches the
            // receiving app for each of them, not only for the first one.
            ClipData clip = ClipData.newRawUri(null, uris.get(0));
            for (int i = 1; i < uris.size(); i++) {
                clip.addItem(new ClipData.Item(uris.get(i)));
            }
            send.setClipData(clip);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FLAG_ACTIVITY_NEW_TASK is needed because the chooser is started from the application
            // context, not from an activity. Any failure, including an empty list failing at
            // uris.get(0), ends up as a notice.
            appContext.startActivity(Intent.createChooser(send, "分享 " + uris.size() + " 个文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable error) {
            showMessage("分享失败：" + message(error));
        }
    }

    /** Deletes one item at once, closing its detail sheet if that is open. */
    public void removeItem(long id) {
        WorkItem item = find(id);
        if (item == null) {
            return;
        }
        // Deletion is refused while a conversion runs, so that the batch does not lose files it is
        // still working on.
        if (state.getValue().isRunning()) {
            showMessage(BUSY);
            return;
        }
        // If this item's sheet is open, its loader stops and the same four detail fields as in
        // openItem are cleared before the delete starts.
        if (Long.valueOf(id).equals(state.getValue().detailId)) {
            cancelJob();
            update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FE1FF));
        }
        // The delete job gets its own one-item list and the id set.
        launch(new DeleteSelectedCoroutine(new ArrayList<>(List.of(item)), this, Set.of(id), null));
    }

    /** dismissDelete: the delete dialog closes without deleting. */
    public void handleAction() {
        // Mask 0x1FDFFF replaces only bit 13, the pending-delete set, with an empty set.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, null, null, false, null, Collections.emptySet(), false, null, false, null, null, false, false, 0x1FDFFF));
    }

    /** dismissRename: the rename dialog closes. */
    public void handleSecondaryAction() {
        // Mask 0x0FFFFF clears only bit 20, so just the last boolean argument is set to false.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x0FFFFF));
    }

    // ---- conversion

    /** Opens (true) or closes the sheet that picks an operation for the selected files. */
    public void setLoading(boolean open) {
        // Only opening is checked for a running conversion; closing the sheet always goes through.
        if (open && state.getValue().isRunning()) {
            showMessage(BUSY);
            return;
        }
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, open, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFEFF));
    }

    /** Runs option over the selected files; the sheet closes and the progress bar shows. */
    public void startConversion(ConvertOption option) {
        ArrayList items;
        // The loop does its own compare-and-set instead of using update, because it must be able
        // to stop with a notice and must compute the ordered items from the same snapshot it
        // replaces.
        while (true) {
            WorkbenchState current = state.getValue();
            if (current.isRunning()) {
                showMessage(BUSY);
                return;
            }
            items = current.selectedItems();
            // in the order they were selected, as the sheet's merge options say
            List<Object> tapped = new ArrayList<>(current.selection);
            // Sorts by each id's position in the selection. If ids 7 and then 3 were tapped, the
            // item with id 7 comes first even when the workbench lists 3 earlier.
            items.sort(java.util.Comparator.comparingInt(item -> tapped.indexOf(((WorkItem) item).id)));
            if (items.isEmpty()) {
                showMessage("先选文件");
                return;
            }
            DownloadProgress progress = new DownloadProgress(option.label(), 0, ((WorkItem) items.get(0)).name);
            // Mask 0x1FFEBF clears bits 6 and 8: progress starts at 0 percent on the first file's
            // name, and the operation sheet closes.
            if (state.compareAndSet(current, WorkbenchState.copy$default(current, null, null, null, false, false, null, progress, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFEBF))) {
                break;
            }
        }
        // Stored only after the state swap succeeds, so a refused call never overwrites the option
        // of a conversion that is running. processGroup reads it from here.
        this.option = option;
        List group = items;
        launch((scope, completion) -> processGroup(this, group, (Continuation) completion));
    }

    /** Progress of the running conversion: percent done and the file being worked on. */
    public void updateProgress(int percent, String current) {
        // A report that arrives after endConversion has cleared the progress is dropped, so it
        // cannot bring the bar back. A null file name shows as empty.
        update(s -> s.running == null ? s : WorkbenchState.copy$default(s, null, null, null, false, false, null, new DownloadProgress(s.running.title, percent, current == null ? "" : current), null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFFBF));
    }

    /**
     * The conversion job: batchReport runs the option over items, whose outputs join the workbench
     * through the engine's importer, and reports. Whatever way it ends, the progress bar goes.
     */
    public static Object processGroup(AppViewModel owner, List items, Continuation completion) {
        GroupContinuation frame;
        // The top bit of labelState marks a frame that is being resumed. That frame is reused with
        // the bit removed; any other completion gets a fresh frame.
        if (completion instanceof GroupContinuation && (((GroupContinuation) completion).labelState & Integer.MIN_VALUE) != 0) {
            frame = (GroupContinuation) completion;
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            frame = new GroupContinuation(owner, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (frame.labelState) {
                case 0:
                    ResultKt.throwOnFailure(frame.result);
                    frame.items = items;
                    frame.viewModel = owner;
                    frame.labelState = 1;
                    // items and owner are saved into the frame before the call, because a
                    // suspended batchReport resumes into case 1 with only the frame left.
                    if (BatchReportCoroutineKt.batchReport(owner, items, owner.option, frame) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    owner = frame.viewModel;
                    // On resume, a failed result from batchReport is rethrown here, so it reaches
                    // the catch like a direct throw.
                    ResultKt.throwOnFailure(frame.result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Throwable error) {
            // Cleanup runs before the cancellation is rethrown, so the bar and option are cleared
            // even when the job is cancelled. Rethrowing keeps the cancellation visible to the
            // coroutine machinery. Any other error becomes a notice.
            owner.endConversion();
            if (error instanceof CancellationException) {
                throw (CancellationException) error;
            }
            owner.showMessage("整批中断：" + message(error));
            return Unit.INSTANCE;
        }
        owner.endConversion();
        return Unit.INSTANCE;
    }

    private void endConversion() {
        option = null;
        // Mask 0x1FFFBF clears bit 6, setting the running progress to null.
        update(s -> WorkbenchState.copy$default(s, null, null, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 0x1FFFBF));
    }

    // ---- saving and exporting

    /** Saves the selection, or every item, to the phone's Download folder. */
    public void saveToPhone() {
        launch((scope, completion) -> SavedFilesCoroutineKt.savedFiles(this, (Continuation) completion));
    }

    /** Copies the selection, or every item, into the folder the user picked. */
    public void exportToFolder(Uri treeUri) {
        launch(new ExportFilesTask(this, treeUri, null));
    }

    /** Copies each item into Download/<app name> on the phone; labels maps saved names to that folder. */
    public SaveReport exportFiles(List items) {
        LinkedHashMap<String, String> labels = new LinkedHashMap<>();
        ArrayList<String> failures = new ArrayList<>();
        // The folder is the public Download directory plus the app's visible label, and it is used
        // as a relative path.
        String folder = Environment.DIRECTORY_DOWNLOADS + "/" + appContext.getApplicationInfo().loadLabel(appContext.getPackageManager());
        boolean renamed = false;
        for (Object element : items) {
            WorkItem item = (WorkItem) element;
            try {
                // Each item is saved on its own; a failure is recorded with the item's name and
                // does not stop the rest.
                File saved = saveToDownloads(item, folder);
                repository.markShared(item, saved.getAbsolutePath());
                labels.put(saved.getName(), folder);
                // Set as soon as any saved name differs from the item's name, meaning the system
                // or the numbering loop picked a new one. That adds the rename note to the report.
                renamed |= !saved.getName().equals(item.name);
            } catch (Throwable error) {
                failures.add(item.name + "：" + message(error));
            }
        }
        return new SaveReport(labels, failures, renamed ? "重名的已自动改名" : null);
    }

    /** Through MediaStore from Android 10, else straight into the public folder. */
    private File saveToDownloads(WorkItem item, String folder) throws IOException {
        File root = Environment.getExternalStorageDirectory();
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = appContext.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, item.name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, item.kind.mimeType());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            // A null Uri from insert falls through to the direct-file path below.
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri); InputStream in = new FileInputStream(item.file)) {
                    if (out == null) {
                        throw new IOException("系统没给写入的地方");
                    }
                    in.transferTo(out);
                } catch (Throwable error) {
                    // Removes the half-written entry before rethrowing, so that a failed copy
                    // leaves no empty file in Downloads.
                    resolver.delete(uri, null, null);
                    throw error;
                }
                String name = item.name;
                // The name is read back because MediaStore may have given the file a different
                // display name than the one requested. If the query returns nothing, item.name is
                // kept.
                try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                        name = cursor.getString(0);
                    }
                }
                // The returned File only describes where the entry sits under the external storage
                // root, built from the folder and the name.
                return new File(new File(root, folder), name);
            }
        }
        File dir = new File(root, folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("建不了文件夹 " + dir);
        }
        String base = app.media2.MediaUtils.stripExtension(item.name);
        // ext is whatever stripExtension left off the end of the name, including its dot.
        String ext = item.name.substring(base.length());
        File target = new File(dir, item.name);
        // Tries "a.pdf", then "a (1).pdf", "a (2).pdf", and so on until a name is free.
        for (int n = 1; target.exists(); n++) {
            target = new File(dir, base + " (" + n + ")" + ext);
        }
        try (InputStream in = new FileInputStream(item.file); OutputStream out = new java.io.FileOutputStream(target)) {
            in.transferTo(out);
        } catch (Throwable error) {
            // The partial target is deleted so that a failed copy leaves no truncated file behind.
            target.delete();
            throw error;
        }
        return target;
    }

    /** Copies item into the picked folder; target is (Application, tag 14, folder document Uri). */
    public static void exportItem(AppViewModel viewModel, WorkItem item, TaggedHolder target) throws IOException {
        ContentResolver resolver = viewModel.appContext.getContentResolver();
        // Creates a new document in the picked tree with the item's type and name.
        Uri document = DocumentsContract.createDocument(resolver, (Uri) target.secondary, item.kind.mimeType(), item.name);
        if (document == null) {
            throw new IOException("没能在文件夹里新建文件");
        }
        try (OutputStream out = resolver.openOutputStream(document); InputStream in = new FileInputStream(item.file)) {
            if (out == null) {
                throw new IOException("文件夹不让写入");
            }
            in.transferTo(out);
        } catch (Throwable error) {
            // If the stream cannot be opened or the copy fails, the new document is deleted before
            // the error is rethrown.
            DocumentsContract.deleteDocument(resolver, document);
            throw error;
        }
    }

    // ---- update check

    public void checkForUpdate() {
        Job previous = updateJob;
        if (previous != null) {
            previous.cancel((CancellationException) null);
        }
        // The new job replaces the field at once, so a later call cancels this one.
        updateJob = launch((scope, completion) -> new LatestApkChecker(this).run((Continuation) completion));
    }

    public void reload() {
        checkForUpdate();
    }

    private static String message(Throwable error) {
        // Falls back to the exception's class name when it carries no message, so a notice never
        // reads "null".
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }
}
