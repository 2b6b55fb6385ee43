/*
 * Supplies the content lambda for a dropdown menu (kind 0) or a batch's sticky header (any other
 * kind). selector and items change type with kind: in the menu they are the callbacks behind the
 * first two items, in the header the Batch and its List of WorkItem. expanded is likewise
 * dual-use: the menu passes it to each click handler, while the header reads a WorkbenchState from
 * it to find the selection. Click handlers are cached in the composer and rebuilt only when their
 * inputs change.
 */
package app.files.ui;

import app.download.Batch;
import app.download.WorkItem;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MenuContent implements i2.f_2 {
    public final int kind;
    public final AppViewModel state;
    public final L.c0_2 expanded;
    public final Object selector;
    public final Object items;

    public MenuContent(Object selector, Object items, AppViewModel state, L.c0_2 expanded, int kind) {
        this.kind = kind;
        this.selector = selector;
        this.items = items;
        this.state = state;
        this.expanded = expanded;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        kotlin.Unit unit = U1.o_2.a;
        L.W_2 empty = L.l_2.a;
        AppViewModel state = this.state;
        L.c0_2 expanded = this.expanded;
        switch (kind) {
            case 0: {
                s.w_2 $this$DropdownMenu = (s.w_2) scopeArg;
                L.p_2 $composer = (L.p_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                // Drawing is skipped only when changed & 17 equals 16 and z() is true, the same
                // test MenuButtonContent uses.
                if (($changed & 17) != 16 || !$composer.z()) {
                    T.a_2 saveToPhoneItem = MenuComposables.saveToPhoneContent;
                    // Each item follows one order: open a group with S, read the cached handler
                    // with I(), rebuild and store it with b0 if its input changed or the slot
                    // holds the empty marker, close with p(false), then draw the item.
                    $composer.S(1363532208);
                    i2.a_2 selectorAction = (i2.a_2) this.selector;
                    // Callback inputs are compared with f, while state further down is compared
                    // with h.
                    boolean selectorChanged = $composer.f(selectorAction);
                    Object onSaveToPhone = $composer.I();
                    if (selectorChanged || onSaveToPhone == empty) {
                        // The two wrapped callbacks get indexes 0 and 1, which DismissMenuAction
                        // handles identically: clear the flag, then run the callback.
                        onSaveToPhone = new DismissMenuAction(selectorAction, expanded, 0);
                        $composer.b0(onSaveToPhone);
                    }
                    $composer.p(false);
                    I.q.b(saveToPhoneItem, (i2.a_2) onSaveToPhone, null, null, null, false, null, null, null, $composer, 6);
                    T.a_2 exportFolderItem = MenuComposables.exportFolderContent;
                    $composer.S(1363541643);
                    i2.a_2 itemsAction = (i2.a_2) this.items;
                    boolean itemsChanged = $composer.f(itemsAction);
                    Object onExportFolder = $composer.I();
                    if (itemsChanged || onExportFolder == empty) {
                        onExportFolder = new DismissMenuAction(itemsAction, expanded, 1);
                        $composer.b0(onExportFolder);
                    }
                    $composer.p(false);
                    I.q.b(exportFolderItem, (i2.a_2) onExportFolder, null, null, null, false, null, null, null, $composer, 6);
                    T.a_2 batchRenameAltItem = MenuComposables.batchRenameAltContent;
                    $composer.S(1363550903);
                    boolean stateChanged = $composer.h(state);
                    Object onBatchRenameAlt = $composer.I();
                    if (stateChanged || onBatchRenameAlt == empty) {
                        // The last two items share state and expanded and differ only in the first
                        // argument, 1 or 2, given to PageStateUpdater.
                        onBatchRenameAlt = new PageStateUpdater(1, expanded, state);
                        $composer.b0(onBatchRenameAlt);
                    }
                    $composer.p(false);
                    I.q.b(batchRenameAltItem, (i2.a_2) onBatchRenameAlt, null, null, null, false, null, null, null, $composer, 6);
                    T.a_2 checkUpdateItem = MenuComposables.checkUpdateContent;
                    $composer.S(1363560508);
                    boolean updateStateChanged = $composer.h(state);
                    Object onCheckUpdate = $composer.I();
                    if (updateStateChanged || onCheckUpdate == empty) {
                        onCheckUpdate = new PageStateUpdater(2, expanded, state);
                        $composer.b0(onCheckUpdate);
                    }
                    $composer.p(false);
                    I.q.b(checkUpdateItem, (i2.a_2) onCheckUpdate, null, null, null, false, null, null, null, $composer, 6);
                } else {
                    $composer.N();
                }
                break;
            }
            default: {
                t.c_2 $this$stickyHeader = (t.c_2) scopeArg;
                L.p_2 $composer = (L.p_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$stickyHeader, "$this$stickyHeader");
                if (($changed & 17) != 16 || !$composer.z()) {
                    List batchItems = (List) this.items;
                    int itemCount = batchItems.size();
                    SimpleDateFormat simpleDateFormat = FileDateFormatter.dateFormat;
                    // The header's selection comes from the holder's current WorkbenchState, not
                    // from the AppViewModel.
                    Set selection = ((WorkbenchState) expanded.getValue()).selection;
                    ArrayList itemIds = new ArrayList<>(V1.n_2.i0(batchItems));
                    Iterator iterator = batchItems.iterator();
                    while (iterator.hasNext()) {
                        // Ids are boxed as Long so containsAll compares them by value against the
                        // selection set; an empty batch yields no ids, and containsAll on an empty
                        // list is true, so its header gets selected = true.
                        itemIds.add(Long.valueOf(((WorkItem) iterator.next()).id));
                    }
                    // The header counts as selected when every item of the batch is selected.
                    boolean selected = selection.containsAll(itemIds);
                    $composer.S(-1066952836);
                    Batch batch = (Batch) this.selector;
                    // The single | runs both f on the batch and h on state every pass; a change in
                    // either rebuilds the toggle handler, a SwitchTask with code 8.
                    boolean batchChanged = $composer.f(batch) | $composer.h(state);
                    Object onToggle = $composer.I();
                    if (batchChanged || onToggle == empty) {
                        onToggle = new SwitchTask(batch, 8, state);
                        $composer.b0(onToggle);
                    }
                    i2.a_2 toggleAction = (i2.a_2) onToggle;
                    $composer.p(false);
                    // batchHeader receives the batch, its item count, the computed selection flag
                    // and the cached toggle handler.
                    FileDateFormatter.batchHeader((Batch) this.selector, itemCount, selected, toggleAction, $composer, 0);
                } else {
                    $composer.N();
                }
                break;
            }
        }
        return unit;
    }
}
