/*
 * Builds the album picker sheet and its rows, a two-line section header, a bounded video frame
 * grab, and thin wrappers over Kotlin range and Math helpers. renderImportDialog obtains one
 * selected holder through the composer and hands it with the callbacks to ImportSheetContent,
 * whose rows are drawn in the style of renderAttachmentItem. Each composable ends by giving
 * composer.t's result, when not null, an invoker that carries its own arguments.
 */
package app.media.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.compose.foundation.ClickableKt;

import app.download.MediaEntry;
import app.files.ui.FileDateFormatter;
import app.files.ui.MediaState;
import app.util.Formats;

/** The album picker and its cells, the detail sheet's section header, and small helpers. */
public final class ReaderHelpersKt {
    private ReaderHelpersKt() {
    }

    /**
     * The album picker sheet over state. onImport gets the chosen entries, onOtherFiles closes it
     * for the system picker, onGrantMore asks for media access again, onDismiss closes it.
     */
    public static final void renderImportDialog(MediaState state, i2.e_2 loadThumbnail, i2.c_2 onImport,
            i2.a_2 onOtherFiles, i2.a_2 onGrantMore, i2.a_2 onDismiss, L.p_2 composer, int changed) {
        // When composer.I returns L.l_2.a, a new holder is made from an empty set and passed to
        // b0; otherwise the returned holder is reused, so the selection is not recreated on each
        // call.
        composer.T(-1035287714);
        composer.S(1849434622);
        Object selected = composer.I();
        if (selected == L.l_2.a) {
            selected = L.d_2.I(V1.v_2.b, L.W_2.m);
            composer.b0(selected);
        }
        composer.p(false);
        // onDismiss is the sheet's close action; the body is an ImportSheetContent over the same
        // state, callbacks and holder.
        material.BottomSheets.sheet(onDismiss, null, material.BottomSheets.rememberSheetState(6, 2, composer, true),
                0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                T.f_2.b(-1460813329, new ImportSheetContent(state, loadThumbnail, onImport, onOtherFiles, onGrantMore,
                        (L.c0_2) selected), composer),
                composer, 0, 384, 4090);
        L.s0 scope = composer.t();
        if (scope != null) {
            // The invoker carries every argument, including changed, so the same call can be
            // repeated later.
            scope.d = new app.files.ui.DelegatingInvoker(state, loadThumbnail, onImport, onOtherFiles, onGrantMore,
                    onDismiss, changed);
        }
    }

    /** One picker cell: thumbnail, name, kind and size, and a checkbox; a tap toggles it. */
    public static final void renderAttachmentItem(MediaEntry entry, boolean selected, i2.c_2 thumbnail,
            i2.a_2 onToggle, L.p_2 composer, int changed) {
        composer.T(-300817232);
        X.n_2 modifierCompanion = X.n_2.a;
        // The whole row takes the click, so a tap on the thumbnail, the text or the checkbox calls
        // onToggle alike.
        FileDateFormatter.openLayout(composer, s.T_2.a(new s.j_2(12), X.b_2.r, composer, 48),
                androidx.compose.foundation.layout.a_2.j(
                        ClickableKt.clickable(androidx.compose.foundation.layout.c_2.a, onToggle), 4, 4));
        composer.S(-1224400529);
        // The producer is rebuilt when composer.h reports a different thumbnail function or on the
        // first pass (L.l_2.a); otherwise the stored one is reused.
        boolean thumbnailChanged = composer.h(thumbnail);
        Object producer = composer.I();
        if (thumbnailChanged || producer == L.l_2.a) {
            producer = new J.ExtraActionTriggerCallback(thumbnail, null, null, 0);
            composer.b0(producer);
        }
        composer.p(false);
        // The bitmap is read from a value produced by the producer for this entry and passed
        // straight to Q0.j_2.b, with the entry name as its description.
        e0.g_2 bitmap = (e0.g_2) L.d_2.K(composer, (i2.e_2) producer, entry).getValue();
        Q0.j_2.b(bitmap, entry.name, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 56), t0.i_2.a,
                composer, 0);
        L.X0_2 typography = M3_2.a;
        H3_2.b(entry.name, s.W_2.a.a(modifierCompanion, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, ((L3_2) composer.k(typography)).k, composer, 0, 3120, 55292);
        // For a 2048-byte video this reads "视频 · " followed by Formats.size(2048).
        H3_2.b((entry.isVideo ? "视频" : "图片") + " · " + Formats.size(entry.size), null,
                ((I.g0_2) composer.k(I.i0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((L3_2) composer.k(typography)).l, composer, 0, 0, 65530);
        I.W_2.a(selected, null, null, false, null, null, composer, 48);
        composer.p(true);
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new app.files.ui.ActionInvoker(entry, selected, thumbnail, onToggle, changed);
        }
    }

    /** A detail-sheet section: its title, then the pair's first and second joined. */
    public static final void renderSectionHeader(String title, U1.h_2 pair, L.p_2 composer, int changed) {
        composer.T(1710617396);
        L.X0_2 typography = M3_2.a;
        H3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((L3_2) composer.k(typography)).j, composer, 0, 0, 65534);
        // The second line joins pair.b and pair.i with " · ", so a pair of "A" and "B" shows "A ·
        // B".
        H3_2.b(pair.b + " · " + pair.i, null, ((I.g0_2) composer.k(I.i0_2.a)).s, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, ((L3_2) composer.k(typography)).l, composer, 0, 0, 65530);
        L.s0 scope = composer.t();
        if (scope != null) {
            scope.d = new app.files.ui.DelegatingComposable(changed, 2, title, pair);
        }
    }

    /** A representative frame no larger than maxWidth × maxHeight. */
    public static final Bitmap getScaledFrame(MediaMetadataRetriever retriever, int maxWidth, int maxHeight) {
        // getScaledFrameAtTime exists from API 27; a negative time lets the retriever pick the
        // frame, and OPTION_CLOSEST_SYNC takes a sync frame. Earlier releases call getFrameAtTime,
        // which takes no size arguments.
        if (Build.VERSION.SDK_INT >= 27) {
            return retriever.getScaledFrameAtTime(-1L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, maxWidth, maxHeight);
        }
        return retriever.getFrameAtTime();
    }

    /**
     * Kotlin's coerceIn: coerceInInt(15, 0, 10) gives 10, coerceInInt(-3, 0, 10) gives 0; it
     * throws IllegalArgumentException when min exceeds max.
     */
    public static final int coerceInInt(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static final float coerceInFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static final long coerceInLong(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /**
     * Kotlin's coerceAtLeast: coerceAtLeast(3, 5) gives 5, coerceAtLeast(9, 5) gives 9;
     * coerceAtMost is the mirror.
     */
    public static final long coerceAtLeast(long value, long min) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, min);
    }

    public static final long coerceAtMost(long value, long max) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, max);
    }

    /** start until end (end excluded), as Kotlin's `until`. */
    public static final app.ranges.IndexRange createIntRange(int start, int end) {
        // The end is made inclusive by subtracting one: createIntRange(2, 5) passes 2, 4 and step
        // 1, and createIntRange(3, 3) passes a last value below the first.
        return new app.ranges.IndexRange(start, end - 1, 1);
    }

    public static final long minLong(long a, long b) {
        return Math.min(a, b);
    }

    public static final long maxLong(long a, long b) {
        return Math.max(a, b);
    }
}
