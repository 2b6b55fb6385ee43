/*
 * Holds every argument of one file-detail sheet call and replays it. e receives the composer,
 * ignores its int argument, and forwards the stored item, detail, thumbnail, two flags and six
 * callbacks to FileHelpers.fileDetailSheet, along with the two flag words.
 */
package app.files.ui;

import android.graphics.Bitmap;

import app.download.WorkItem;
import app.export.FileDetail;
import app.document.FileHelpers;

public final class HistoryScreenLambda implements i2.e_2 {
    public final WorkItem summary;
    public final FileDetail toolbarState;
    public final Bitmap thumbnail;
    public final boolean loading;
    public final boolean selectable;
    public final i2.a_2 onOpen;
    public final i2.a_2 onLongPress;
    public final i2.a_2 onDelete;
    public final i2.a_2 onSelect;
    public final i2.a_2 onDismiss;
    public final i2.a_2 onSettings;
    /**
     * The first flag word; e sets bit 1 in it before passing it through L.d_2.V.
     */
    public final int changedBits;
    /**
     * The second flag word, passed through L.d_2.V by e without other changes.
     */
    public final int defaultBits;

    public HistoryScreenLambda(WorkItem workItem, FileDetail fileDetail, Bitmap bitmap, boolean loading, boolean selectable, i2.a_2 function0, i2.a_2 function02, i2.a_2 function03, i2.a_2 function04, i2.a_2 function05, i2.a_2 function06, int changedBits, int defaultBits) {
        this.summary = workItem;
        this.toolbarState = fileDetail;
        this.thumbnail = bitmap;
        this.loading = loading;
        this.selectable = selectable;
        this.onOpen = function0;
        this.onLongPress = function02;
        this.onDelete = function03;
        this.onSelect = function04;
        this.onDismiss = function05;
        this.onSettings = function06;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 means the forwarded flags always carry bit 1; for example, a stored 6
        // becomes 7 before L.d_2.V.
        int updateChangedFlags = L.d_2.V(this.changedBits | 1);
        int updateChangedFlags2 = L.d_2.V(this.defaultBits);
        WorkItem workItem = this.summary;
        app.export.FileDetail fileDetail = this.toolbarState;
        Bitmap bitmap = this.thumbnail;
        boolean loading = this.loading;
        boolean selectable = this.selectable;
        i2.a_2 function0 = this.onOpen;
        i2.a_2 function02 = this.onLongPress;
        i2.a_2 function03 = this.onDelete;
        i2.a_2 function04 = this.onSelect;
        i2.a_2 function05 = this.onDismiss;
        i2.a_2 function06 = this.onSettings;
        // Argument order must match fileDetailSheet's parameters. The callbacks go in onOpen,
        // onLongPress, onDelete, onSelect, onDismiss, onSettings order.
        FileHelpers.fileDetailSheet(workItem, fileDetail, bitmap, loading, selectable, function0, function02, function03, function04, function05, function06, composer, updateChangedFlags, updateChangedFlags2);
        return U1.o_2.a;
    }
}
