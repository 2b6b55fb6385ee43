/*
 * Builds the workbench screen from one WorkbenchState value: renderBookList collects the view
 * model's uiState, lays out the Scaffold, then opens each sheet or dialog whose flag is set in
 * that value and wires its buttons to AppViewModel methods. placeholder, batchHeader and FileRow
 * draw the empty intro card, a batch header and one file card, and the lowercase wrappers forward
 * to them with other parameter types. openLayout writes a layout node's measure policy, locals,
 * key hash and modifier, and batchHeader closes that node with p(true). One shared date format
 * prints batch times. Each of the four drawing functions ends by giving the scope from t(), when
 * there is one, an object holding all its arguments, so it can be run again with the same inputs.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.FillElement;

import app.backpress.ActionRunnable;
import app.document.FileHelpers;
import app.download.Batch;
import app.download.MediaEntry;
import app.download.WorkItem;
import app.files.FileType;
import app.media.ui.ReaderHelpersKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The workbench screen: a Scaffold whose top bar, body and bottom bar are SheetScaffoldContent,
 * HistoryScaffoldContent kind 1 and ProgressAndActionsContent kind 1, plus whatever sheet or dialog
 * the WorkbenchState has open. Also the file-level composables the list and the body call.
 */
public final class FileDateFormatter {
    /**
     * The pattern prints month and day with Chinese unit characters, then the time on a 24-hour
     * clock, in the CHINA locale. DATE_FORMAT and formatter refer to this same instance;
     * batchHeader formats with it and FileListItem reads formatter.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT = dateFormat;
    public static final SimpleDateFormat formatter = dateFormat;

    /**
     * Writes value straight into the state; setFlag below has the same body.
     */
    public static final void setState(L.c0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final void setFlag(L.c0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * onAddFiles, onAlbum and onAddPdf come from the activity's pickers, onExportFolder opens the
     * folder picker and onSaveToPhone copies into the phone's Download folder.
     */
    public static final void renderBookList(AppViewModel viewModel, i2.a_2 onAddFiles, i2.a_2 onAlbum,
            i2.a_2 onAddPdf, i2.a_2 onExportFolder, i2.a_2 onSaveToPhone, L.p_2 composer, int changed) {
        composer.T(-1391466307);
        // Each remembered slot below is compared with this marker, and a value is built and passed
        // to b0 only when I() returns it, so later passes reuse the stored object.
        L.W_2 empty = L.l_2.a;
        // collectAsState: the flow's current value at once, then every later value from a collector
        L.j0_2 uiState = L.d_2.K(composer, (state, completion) -> viewModel.uiState.collect((value, c) -> {
            ((L.j0_2) state).setValue(value);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) completion), viewModel);
        // Seeds the state from the flow's current value when nothing has been collected yet, so
        // that state below has a value on the first pass whenever the flow has one; every field
        // read from it later relies on this.
        if (uiState.getValue() == null) {
            uiState.setValue(viewModel.uiState.getValue());
        }
        WorkbenchState state = (WorkbenchState) uiState.getValue();
        composer.S(-1631466210);
        // The menu flag starts false and is handed only to SheetScaffoldContent.
        Object menuExpanded = composer.I();
        if (menuExpanded == empty) {
            menuExpanded = L.d_2.I(Boolean.FALSE, L.W_2.m);
            composer.b0(menuExpanded);
        }
        // One host object goes both to ToolbarContent in the scaffold and to the StateRefresher
        // effect below, so both work on the same instance.
        Object snackbar = composer.I();
        if (snackbar == empty) {
            snackbar = new I.o3_2();
            composer.b0(snackbar);
        }
        // The rename dialog's three fields start as an empty prefix, start "1" and digits "3".
        // They are created outside the renameOpen branch, so they keep whatever was typed when the
        // dialog closes and reopens.
        Object prefix = composer.I();
        if (prefix == empty) {
            prefix = L.d_2.I("", L.W_2.m);
            composer.b0(prefix);
        }
        Object start = composer.I();
        if (start == empty) {
            start = L.d_2.I("1", L.W_2.m);
            composer.b0(start);
        }
        Object digits = composer.I();
        if (digits == empty) {
            digits = L.d_2.I("3", L.W_2.m);
            composer.b0(digits);
        }
        composer.p(false);
        I.o3_2 hostState = (I.o3_2) snackbar;
        material.Components.Scaffold(null,
                T.f_2.b(-1012533396, new SheetScaffoldContent(uiState, (L.c0_2) menuExpanded, onSaveToPhone,
                        onExportFolder, viewModel), composer),
                T.f_2.b(1709712171, new ProgressAndActionsContent(1, uiState, viewModel), composer),
                T.f_2.b(-1225226904, new ToolbarContent(1, hostState), composer),
                T.f_2.b(-1553651707, new HistoryScaffoldContent(onAddPdf, onAlbum, onAddFiles, uiState, viewModel),
                        composer),
                composer, 0);
        // The notice is shown once per Notice value; StateRefresher clears it afterwards.
        Notice notice = state.notice;
        L.d_2.K(composer, (ignored, completion) -> new StateRefresher(hostState, viewModel, uiState)
                .run((Continuation) completion), notice);
        if (state.sheetOpen) {
            composer.S(-1631409381);
            // Collects, in list order, the names of items whose kind is in FileType.imageTypes.
            // With one Pdf item and one image item, only the image item's name reaches the dialog.
            ArrayList imageNames = new ArrayList<>();
            for (Object item : state.items) {
                if (FileType.imageTypes.contains(((WorkItem) item).kind)) {
                    imageNames.add(((WorkItem) item).name);
                }
            }
            ReaderComposablesKt.ItemListDialog(state.selectedItems(), imageNames, java.util.Arrays.asList(app.convert.ConversionType.values()),
                    new LoadingToggle(viewModel, 0), new StartConversionAction(viewModel), composer, 0);
            composer.p(false);
        }
        // The loop keeps the last item whose id equals detailId. When detailId is null or no id
        // matches, detailItem stays null and the sheet is skipped, as it also is while
        // state.detail is null.
        WorkItem detailItem = null;
        for (Object item : state.items) {
            if (state.detailId != null && ((WorkItem) item).id == state.detailId) {
                detailItem = (WorkItem) item;
            }
        }
        if (detailItem != null && state.detail != null) {
            composer.S(-1631392466);
            // id is read once, so the selection check and both ActionRunner callbacks, codes 2 and
            // 1, use the same value.
            long id = detailItem.id;
            FileHelpers.fileDetailSheet(detailItem, state.detail, state.preview, state.detailLoading,
                    state.selection.contains(id), new ActionRunner(viewModel, id, 2),
                    new FileActions(viewModel, detailItem, 0), new FileActions(viewModel, detailItem, 1),
                    new ActionRunner(viewModel, id, 1), new ItemActionCallback(viewModel, detailItem, 2),
                    new ActionRunnable(0, viewModel, AppViewModel.class, "closeDetail", "closeDetail()V", 0, 20),
                    composer, 0, 0);
            composer.p(false);
        }
        if (!state.pendingDelete.isEmpty()) {
            composer.S(-1631373188);
            // deleteSelected is true when any item is selected. The same flag goes to both
            // DeleteDialogLambda instances, the one built on viewModel and the one built on
            // uiState, so they agree.
            boolean deleteSelected = !state.selection.isEmpty();
            material.Components.AlertDialog(
                    new ActionRunnable(0, viewModel, AppViewModel.class, "dismissDelete", "dismissDelete()V", 0, 21),
                    T.f_2.b(-1858835719, new DeleteDialogLambda(viewModel, deleteSelected), composer), null,
                    T.f_2.b(1604839110, new DismissActionLambda(viewModel, 0), composer), null,
                    T.f_2.b(-1120271474, new DeleteDialogLambda(uiState, deleteSelected), composer),
                    MenuComposables.deleteWarningContent, composer, 0);
            composer.p(false);
        }
        if (state.renameOpen) {
            composer.S(-1631349640);
            L.c0_2 prefixState = (L.c0_2) prefix;
            L.c0_2 startState = (L.c0_2) start;
            L.c0_2 digitsState = (L.c0_2) digits;
            // The same three field states go to both RenameDialogContent instances, one built on
            // viewModel and one on uiState, so both work on one set of values.
            material.Components.AlertDialog(
                    new ActionRunnable(0, viewModel, AppViewModel.class, "dismissRename", "dismissRename()V", 0, 9),
                    T.f_2.b(1604899859, new RenameDialogContent(viewModel, prefixState, startState, digitsState),
                            composer),
                    null, T.f_2.b(1604911174, new DismissActionLambda(viewModel, 1), composer), null,
                    MenuComposables.batchRenameContent,
                    T.f_2.b(-1497419537, new RenameDialogContent(uiState, prefixState, startState, digitsState),
                            composer),
                    composer, 0);
            composer.p(false);
        }
        if (state.mediaPickerOpen) {
            composer.S(-1631326052);
            // Each entry's thumbnail is loaded by UriThumbnailLoader inside withContext on the
            // dispatcher z2.d_2.j rather than the caller's context.
            ReaderHelpersKt.renderImportDialog(state.media,
                    (entry, completion) -> BuildersKt.withContext(z2.d_2.j,
                            new UriThumbnailLoader(viewModel, (MediaEntry) entry, null), (Continuation) completion),
                    new ListUpdater(viewModel, 0), new SwitchTask(viewModel, (functions.Function0) onAddFiles),
                    onAlbum, new ActionRunnable(0, viewModel, AppViewModel.class, "closeMediaPicker",
                            "closeMediaPicker()V", 0, 11),
                    composer, 0);
            composer.p(false);
        }
        if (state.updateSheetOpen) {
            composer.S(-1631300874);
            // The version name comes from the repository. The check button is a plain lambda that
            // calls checkForUpdate and returns the unit value, while the other buttons are
            // ActionRunnable bindings to view-model methods.
            FileHelpers.updateSheet(viewModel.repository.currentVersionName(), state.update, state.updateToken,
                    new ListUpdater(viewModel, 1),
                    new ActionRunnable(0, viewModel, AppViewModel.class, "saveToken", "saveToken()V", 0, 12),
                    (i2.a_2) () -> {
                        viewModel.checkForUpdate();
                        return U1.o_2.a;
                    },
                    new ActionRunnable(0, viewModel, AppViewModel.class, "downloadUpdate", "downloadUpdate()V", 0, 13),
                    new ActionRunnable(0, viewModel, AppViewModel.class, "installUpdate", "installUpdate()V", 0, 14),
                    new ActionRunnable(0, viewModel, AppViewModel.class, "closeUpdate", "closeUpdate()V", 0, 15),
                    composer, 0);
            composer.p(false);
        }
        // When t() returns a scope, its d gets an invoker holding all seven arguments, so the
        // screen can be run again with the same callbacks and flags.
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new DelegatingInvoker(viewModel, onAddFiles, onAlbum, onAddPdf, onExportFolder, onSaveToPhone,
                    changed);
        }
    }

    /** The empty workbench: the intro card with its three ways to add files. */
    public static final void placeholder(i2.a_2 onAddPdf, i2.a_2 onAlbum, i2.a_2 onAddFiles, L.p_2 composer,
            int changed) {
        composer.T(-1563224406);
        // IntroCardContent receives the callbacks as onAddFiles, onAlbum, onAddPdf, the reverse of
        // this method's parameter order. Keep that order when adding a button.
        material.Components.Card(null, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 16),
                T.f_2.b(1877352510, new IntroCardContent(onAddFiles, onAlbum, onAddPdf), composer), composer, 0);
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableDispatch(onAddPdf, onAlbum, onAddFiles, changed, 4);
        }
    }

    /**
     * Forwards to placeholder in the same argument order; only the parameter types differ.
     * batchRow, fileRow and itemActions do the same for their targets.
     */
    public static final void actionButtons(functions.Function0 onAddPdf, functions.Function0 onAlbum,
            functions.Function0 onAddFiles, runtime.Composer composer, int changed) {
        placeholder(onAddPdf, onAlbum, onAddFiles, (L.p_2) composer, changed);
    }

    /** A batch's sticky header: title, count and time; a tap selects or unselects the whole batch. */
    public static final void batchHeader(Batch batch, int count, boolean selected, i2.a_2 onToggle, L.p_2 composer,
            int changed) {
        composer.T(-1786103311);
        X.n_2 modifierCompanion = X.n_2.a;
        L.X0_2 colors = I.i0_2.a;
        // The background is filled with field p of the colors read through k. clickable wraps it,
        // and padding 4 by 2 is applied afterwards, so the padding lies inside the tap area.
        X.q background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                ((I.g0_2) composer.k(colors)).p, e0.I_2.a);
        openLayout(composer, s.T_2.a(new s.j_2(8), X.b_2.r, composer, 48),
                androidx.compose.foundation.layout.a_2.j(ClickableKt.clickable(background, onToggle), 4, 2));
        // The checkbox gets no handler of its own, so a tap on it is handled by the row's
        // clickable and runs onToggle.
        I.W_2.a(selected, null, null, false, null, null, composer, 48);
        // Example: a batch titled Batch with count 3 shows "Batch · 3 个".
        H3_2.b(batch.title + " · " + count + " 个", s.W_2.a.a(modifierCompanion, true), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, ((L3_2) composer.k(M3_2.a)).m, composer, 0, 3120, 55292);
        // addedAt is taken as milliseconds since the epoch and printed with the shared dateFormat.
        H3_2.b(dateFormat.format(new Date(batch.addedAt)), null, ((I.g0_2) composer.k(colors)).s, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, ((L3_2) composer.k(M3_2.a)).o, composer, 0, 0, 65530);
        // Closes the row that openLayout opened; the checkbox and the two texts above are its
        // children.
        composer.p(true);
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new ItemContent(batch, count, selected, (functions.Function0) onToggle, changed);
        }
    }

    public static final void batchRow(Batch batch, int count, boolean selected, functions.Function0 onToggle,
            runtime.Composer composer, int changed) {
        batchHeader(batch, count, selected, onToggle, (L.p_2) composer, changed);
    }

    /**
     * One file of the list, a card around FileRowContent: a tap (or its checkbox) runs onClick to
     * select it, a long press runs onLongClick to open its details, the trash icon runs onDelete.
     */
    public static final void FileRow(WorkItem item, boolean selected, boolean running, i2.a_2 onLongClick,
            i2.a_2 onClick, i2.a_2 onDelete, L.p_2 composer, int changed) {
        composer.T(-1203340126);
        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
        // onClick is both the card's own click and the plain click of combinedClickable, with
        // onLongClick on a long press; FileRowContent also gets onClick for its checkbox.
        material.Components.Card(onClick, ClickableKt.combinedClickable(fillWidth, onLongClick, onClick),
                T.f_2.b(-707563180, new FileRowContent(item, selected, onClick, onDelete, running), composer),
                composer, 0);
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionBar(item, selected, running, (functions.Function0) onLongClick,
                    (functions.Function0) onClick, (functions.Function0) onDelete, changed);
        }
    }

    public static final void fileRow(WorkItem item, boolean selected, boolean running, i2.Function0 onLongClick,
            i2.Function0 onClick, i2.Function0 onDelete, L.p_2 composer, int changed) {
        FileRow(item, selected, running, onLongClick, onClick, onDelete, composer, changed);
    }

    public static final void itemActions(WorkItem item, boolean selected, boolean running,
            functions.Function0 onLongClick, functions.Function0 onClick, functions.Function0 onDelete,
            runtime.Composer composer, int changed) {
        FileRow(item, selected, running, onLongClick, onClick, onDelete, (L.p_2) composer, changed);
    }

    /** Opens a Row or Column node with its measure policy and modifier; the caller closes it with p(true). */
    public static final void openLayout(L.p_2 composer, Object measurePolicy, X.q modifier) {
        // Reads the key hash and the locals map, and materializes the modifier, before the node is
        // opened. When O is set, the node is created with l, otherwise e0 is called.
        int keyHash = composer.P;
        L.n0_2 localMap = composer.m();
        X.q materialized = X.a_2.d(composer, modifier);
        composer.V();
        if (composer.O) {
            composer.l(v0.j_2.b);
        } else {
            composer.e0();
        }
        L.d_2.R(composer, v0.j_2.f, measurePolicy);
        L.d_2.R(composer, v0.j_2.e, localMap);
        // The key hash is written only when the node is new or the stored value differs, so an
        // unchanged hash causes no extra write. The modifier is written last, after the policy,
        // locals and key.
        if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
            C.j_2.u(keyHash, composer, keyHash, v0.j_2.g);
        }
        L.d_2.R(composer, v0.j_2.d, materialized);
    }
}
