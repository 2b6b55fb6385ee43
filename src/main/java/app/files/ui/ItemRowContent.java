/*
 * Item content for a lazily built list, in two variants chosen by kind. Given a scope, an index, a
 * composer and change bits, it first folds the state of the scope and the index into the change
 * bits. It then either calls N(), or looks up the item at index, builds or reuses click callbacks
 * cached in the composer, and draws the row. Kind 0 draws a media attachment with a selection
 * toggle; any other kind draws a work-item file row with three per-item actions.
 */
package app.files.ui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Set;

import app.download.MediaEntry;
import app.download.WorkItem;
import app.media.ui.ReaderHelpersKt;

public final class ItemRowContent extends j2.k_2 implements i2.Function4 {
    /**
     * 0 expects MediaEntry items, an i2.e_2 owner and a selectedState holding a Set; other values
     * expect WorkItem, AppViewModel and WorkbenchState, and a mismatch fails with
     * ClassCastException at the casts.
     */
    public final int kind;
    public final ArrayList items;
    public final Object owner;
    public final L.c0_2 selectedState;

    public ItemRowContent(ArrayList arrayList, Object owner, L.c0_2 mutableState, int kind) {
        super(4);
        this.kind = kind;
        this.items = arrayList;
        this.owner = owner;
        this.selectedState = mutableState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int i2;
        kotlin.Unit unit = U1.Unit.a;
        L.W_2 empty = L.l_2.a;
        L.c0_2 mutableState = this.selectedState;
        ArrayList arrayList = this.items;
        Object ownerRef = this.owner;
        switch (this.kind) {
            case 0:
                u.j_2 scope = (u.j_2) obj;
                int index = ((Number) obj2).intValue();
                L.p_2 composer = (L.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // When the caller left the scope bits (mask 6) empty, 4 is added if f(scope)
                // returns true and 2 otherwise; the index bits (mask 48) get 32 or 16 from
                // d(index) the same way.
                if ((changed & 6) == 0) {
                    if (composer.f(scope)) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    i2 = changed | i;
                } else {
                    i2 = changed;
                }
                if ((changed & 48) == 0) {
                    if (composer.d(index)) {
                        i = 32;
                    } else {
                        i = 16;
                    }
                    i2 |= i;
                }
                // Mask 147 tests bits 1, 2, 16 and 128, and the N() branch needs 2, 16 and 128
                // set, bit 1 clear and z() true. Example: changed 0 with f and d false gives 18,
                // and 18 & 147 = 18, so the row is drawn.
                if ((i2 & 147) != 146 || !composer.z()) {
                    MediaEntry mediaEntry = (MediaEntry) arrayList.get(index);
                    // Each S(key) here is closed by a later p(false), and the last p(false) closes
                    // this one, so adding or dropping either side breaks the pairing.
                    composer.S(902099561);
                    boolean contains = ((Set) mutableState.getValue()).contains(mediaEntry);
                    composer.S(306201080);
                    i2.e_2 extraAction = (i2.e_2) ownerRef;
                    boolean extraChanged = composer.h(extraAction) | composer.h(mediaEntry);
                    Object extraActionTriggerCallback = composer.I();
                    // A callback read with I() is reused unless an input checked with h or g
                    // differs or the slot holds the L.l_2.a sentinel; in those cases a new one is
                    // built and stored with b0.
                    if (extraChanged || extraActionTriggerCallback == empty) {
                        J.ExtraActionTriggerCallback callback = new J.ExtraActionTriggerCallback(extraAction, mediaEntry, null, 1);
                        composer.b0(callback);
                        extraActionTriggerCallback = callback;
                    }
                    i2.Function1 extraActionContent = (i2.Function1) extraActionTriggerCallback;
                    composer.p(false);
                    composer.S(306203237);
                    // contains is checked because the toggle captures it; a cached toggle holding
                    // an old value would remove an entry it should add, or the reverse.
                    boolean toggleChanged = composer.g(contains) | composer.h(mediaEntry);
                    Object selectionToggleAction = composer.I();
                    if (toggleChanged || selectionToggleAction == empty) {
                        SelectionToggleAction callback2 = new SelectionToggleAction(contains, mediaEntry, mutableState);
                        composer.b0(callback2);
                        selectionToggleAction = callback2;
                    }
                    i2.Function0 selectionToggleAction2 = (i2.Function0) selectionToggleAction;
                    composer.p(false);
                    ReaderHelpersKt.renderAttachmentItem(mediaEntry, contains, extraActionContent, selectionToggleAction2, composer, 0);
                    composer.p(false);
                } else {
                    composer.N();
                }
                break;
            default:
                t.c_2 scope2 = (t.c_2) obj;
                int index2 = ((Number) obj2).intValue();
                L.p_2 composer2 = (L.p_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    if (composer2.f(scope2)) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    changed2 |= i;
                }
                if ((changed2 & 48) == 0) {
                    if (composer2.d(index2)) {
                        i = 32;
                    } else {
                        i = 16;
                    }
                    changed2 |= i;
                }
                if ((changed2 & 147) != 146 || !composer2.z()) {
                    WorkItem workItem = (WorkItem) arrayList.get(index2);
                    composer2.S(-774125875);
                    SimpleDateFormat simpleDateFormat = FileDateFormatter.dateFormat;
                    // Selection is matched by workItem.id against the workbench selection.
                    boolean contains2 = ((WorkbenchState) mutableState.getValue()).selection.contains(workItem.id);
                    boolean isRunning3 = ((WorkbenchState) mutableState.getValue()).isRunning();
                    composer2.S(529224103);
                    AppViewModel appViewModel = (AppViewModel) ownerRef;
                    boolean deleteChanged = composer2.h(appViewModel) | composer2.h(workItem);
                    Object deleteWorkAction = composer2.I();
                    // The three ItemActionCallback objects differ only in their last argument (6,
                    // 7 and 8), and each is cached in its own group keyed on appViewModel and
                    // workItem.
                    if (deleteChanged || deleteWorkAction == empty) {
                        ItemActionCallback callback3 = new ItemActionCallback(appViewModel, workItem, 6);
                        composer2.b0(callback3);
                        deleteWorkAction = callback3;
                    }
                    i2.Function0 deleteWorkAction2 = (i2.Function0) deleteWorkAction;
                    composer2.p(false);
                    composer2.S(529226411);
                    boolean clearChanged = composer2.h(appViewModel) | composer2.h(workItem);
                    Object clearOutputAction = composer2.I();
                    if (clearChanged || clearOutputAction == empty) {
                        ItemActionCallback callback4 = new ItemActionCallback(appViewModel, workItem, 7);
                        composer2.b0(callback4);
                        clearOutputAction = callback4;
                    }
                    i2.Function0 clearOutputAction2 = (i2.Function0) clearOutputAction;
                    composer2.p(false);
                    composer2.S(529228903);
                    boolean cancelChanged = composer2.h(appViewModel) | composer2.h(workItem);
                    Object cancelWorkAction = composer2.I();
                    if (cancelChanged || cancelWorkAction == empty) {
                        ItemActionCallback callback5 = new ItemActionCallback(appViewModel, workItem, 8);
                        composer2.b0(callback5);
                        cancelWorkAction = callback5;
                    }
                    i2.Function0 cancelWorkAction2 = (i2.Function0) cancelWorkAction;
                    composer2.p(false);
                    FileDateFormatter.fileRow(workItem, contains2, isRunning3, deleteWorkAction2, clearOutputAction2, cancelWorkAction2, composer2, 8);
                    composer2.p(false);
                } else {
                    composer2.N();
                }
                break;
        }
        return unit;
    }
}
