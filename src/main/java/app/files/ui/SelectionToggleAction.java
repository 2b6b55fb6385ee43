/*
 * Toggles one media entry in the Set held by selectedSet: a() stores a new set without item when
 * selected is true, or with item added when it is false. selected is the value captured at
 * construction and is not read again.
 */
package app.files.ui;

import java.util.Set;

import app.download.MediaEntry;
import kotlin.collections.SetsKt;

public final class SelectionToggleAction implements i2.Function0 {
    public final boolean selected;
    public final MediaEntry item;
    public final L.c0_2 selectedSet;

    public SelectionToggleAction(boolean selected, MediaEntry mediaEntry, L.c0_2 selectedSet) {
        this.selected = selected;
        this.item = mediaEntry;
        this.selectedSet = selectedSet;
    }

    @Override
    public final Object a() {
        boolean selected = this.selected;
        MediaEntry mediaEntry = this.item;
        L.c0_2 mutableState = this.selectedSet;
        mutableState.setValue(selected ? SetsKt.minus((Set) mutableState.getValue(), mediaEntry) : SetsKt.plus((Set) mutableState.getValue(), mediaEntry));
        return U1.Unit.a;
    }
}
