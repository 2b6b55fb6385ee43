/*
 * Draws the body of the album import sheet for one MediaState: a header, then a list of entries, a
 * failure message, an empty notice or a loading notice, then a row of buttons. The selected holder
 * is passed to every list row and also read here to enable the import button, so row toggles and
 * the import act on the same set. Whether the grant-more button shows depends on the state:
 * partialAccess for a ready state, limited for an empty one, and never for a failure or while
 * loading.
 */
package app.media.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import app.files.ui.ButtonLabelLambda;
import app.files.ui.FileDateFormatter;
import app.files.ui.ItemRowContent;
import app.files.ui.MediaPickerEmpty;
import app.files.ui.MediaPickerFailed;
import app.files.ui.MediaState;
import app.files.ui.MenuComposables;
import app.files.ui.ReadyState;
import app.files.ui.SwitchTask;

import java.util.ArrayList;
import java.util.Set;

/** The album picker sheet's body: what the media library gave, then "其他文件" and "加入工作台". */
public final class ImportSheetContent implements i2.f_2 {
    /**
     * Fixed when the content object is built; each call of d reads it once to choose a branch.
     */
    public final MediaState state;
    public final i2.e_2 loadThumbnail;
    public final i2.c_2 onImport;
    public final i2.a_2 onOtherFiles;
    public final i2.a_2 onGrantMore;
    /**
     * Holds the chosen entries; its value is read as a Set, and an empty set means nothing is
     * chosen.
     */
    public final L.c0_2 selected;

    public ImportSheetContent(MediaState state, i2.e_2 loadThumbnail, i2.c_2 onImport, i2.a_2 onOtherFiles,
            i2.a_2 onGrantMore, L.c0_2 selected) {
        this.state = state;
        this.loadThumbnail = loadThumbnail;
        this.onImport = onImport;
        this.onOtherFiles = onOtherFiles;
        this.onGrantMore = onGrantMore;
        this.selected = selected;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        X.n_2 modifierCompanion = X.n_2.a;
        L.X0_2 typography = M3_2.a;
        FileDateFormatter.openLayout(composer, s.t_2.a(new s.j_2(12), composer, 6),
                androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 16, 0.0F, 2));
        MenuComposables.pickFromAlbumContent.d(scope, composer, 6);
        MediaState media = this.state;
        // Only the ready and empty branches can set this, so a failure or the loading state never
        // shows the grant-more button.
        boolean limited = false;
        if (media instanceof ReadyState) {
            composer.S(-1848261054);
            ReadyState ready = (ReadyState) media;
            limited = ready.partialAccess;
            // The row count and the list the rows index come from this one copy, so they agree: 5
            // entries give items(5) and rows built over indexes 0 to 4.
            ArrayList entries = new ArrayList<>(ready.entries);
            o.g_2.c(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 0.0F, 420, 1), null, null, false,
                    new s.j_2(8), null, null, false,
                    (i2.c_2) listScope -> {
                        ((t.LazyListScope) listScope).items(entries.size(), null, null,
                                new T.a_2(902099561, new ItemRowContent(entries, this.loadThumbnail, this.selected, 0), true));
                        return U1.o_2.a;
                    }, composer, 0);
            composer.p(false);
        } else {
            composer.S(-1847716391);
            String text;
            // A failure shows its own message, an empty library shows a fixed notice, and any
            // other state draws I.Z1_2 and the loading notice.
            if (media instanceof MediaPickerFailed) {
                text = ((MediaPickerFailed) media).message;
            } else if (media instanceof MediaPickerEmpty) {
                limited = ((MediaPickerEmpty) media).limited;
                text = "相册里没有图片或视频";
            } else {
                I.Z1_2.a(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 20), 0L, 2, 0L, 0, composer, 390, 26);
                text = "正在读取相册…";
            }
            H3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((L3_2) composer.k(typography)).k, composer, 0, 0, 65534);
            composer.p(false);
        }
        FileDateFormatter.openLayout(composer, s.T_2.a(new s.j_2(8), X.b_2.r, composer, 54),
                androidx.compose.foundation.layout.c_2.a);
        // For a ready state with partialAccess true, the row holds three buttons; with it false,
        // only other files and import.
        if (limited) {
            composer.S(-1847524811);
            I.T0_2.k(this.onGrantMore, null, false, null, null, null, null, null, null,
                    MenuComposables.albumContent, composer, 805306368, 510);
            composer.p(false);
        }
        I.T0_2.k(this.onOtherFiles, null, false, null, null, null, null, null, null,
                T.f_2.b(-1847493120, ButtonLabelLambda.OTHER_FILES, composer), composer, 805306368, 510);
        // Import is enabled only while the selected set has at least one entry; SwitchTask is
        // built with onImport and the same selected holder the rows toggle.
        I.T0_2.b(new SwitchTask(this.onImport, 2, this.selected), null, !((Set) this.selected.getValue()).isEmpty(),
                null, null, null, null, null, null, T.f_2.b(-1847480066, ButtonLabelLambda.ADD_TO_WORKSPACE, composer),
                composer, 805306368, 504);
        composer.p(true);
        composer.p(true);
        return U1.o_2.a;
    }
}
