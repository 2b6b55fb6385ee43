/*
 * Forwards one call to one of four helpers picked by kind. arg1 and arg2 are cast to that helper's
 * parameter types, and the composer and an adjusted changedBits are passed along. Kind 0 goes to
 * FileHelpers.locationRow with two Strings, 1 to FileIconPreview with a WorkItem, 2 to
 * ReaderHelpersKt.renderSectionHeader, and every other kind to MediaUtils.renderPlaybackState with
 * a File.
 */
package app.files.ui;

import app.document.FileHelpers;
import app.download.WorkItem;
import app.media.ui.MediaUtils;
import app.media.ui.ReaderHelpersKt;

import java.io.File;

public final class DelegatingComposable implements i2.e_2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final int changedBits;

    /**
     * changedBits comes first here but is the last field. arg1 and arg2 must fit the types that
     * the chosen kind casts them to, or e throws ClassCastException.
     */
    public DelegatingComposable(int changedBits, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object e(Object composerObj, Object changedObj) {
        int kind = this.kind;
        L.p_2 composer = (L.p_2) composerObj;
        Integer changed = (Integer) changedObj;
        switch (kind) {
            case 0:
                {
                    changed.intValue();
                    // OR-ing 1 sets the lowest bit whatever its value, so 6 becomes 7 and 7 stays
                    // 7 before L.d_2.V sees it.
                    int updated = L.d_2.V(this.changedBits | 1);
                    FileHelpers.locationRow((String) arg1, (String) arg2, composer, updated);
                    return U1.o_2.a;
                }
            case 1:
                {
                    changed.getClass();
                    int updated = L.d_2.V(this.changedBits | 1);
                    FileIconPreview.FileIconPreview((WorkItem) arg1, (X.q) arg2, composer, updated);
                    return U1.o_2.a;
                }
            case 2:
                {
                    changed.intValue();
                    int updated = L.d_2.V(this.changedBits | 1);
                    ReaderHelpersKt.renderSectionHeader((String) arg1, (U1.h_2) arg2, composer, updated);
                    return U1.o_2.a;
                }
            // Catches 3 and any other value, negatives included.
            default:
                {
                    changed.intValue();
                    int updated = L.d_2.V(this.changedBits | 1);
                    MediaUtils.renderPlaybackState((File) arg1, (X.q) arg2, composer, updated);
                    return U1.o_2.a;
                }
        }
    }
}
