/*
 * Draws one file row as a composable. The row is a horizontal node with padding 12/10/4/10 that
 * holds the icon preview, a 12-unit spacer and a weighted column with the name and a details line,
 * followed by the expand control and the delete action. The same node setup sequence runs twice:
 * first with the row measure policy and the padding, then with the column policy and the weighted
 * modifier. Both passes share nodeConstructor and the setter objects. onClick reaches the expand
 * control through a remembered CallbackAdapter.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import app.docx.reader.CallbackAdapter;
import app.download.WorkItem;
import app.files.FileType;

import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

// 一行文件：缩略图、文件名，以及类型 · 大小 · 来源
public final class FileRowContent implements i2.f_2 {
    public final WorkItem fileItem;
    /**
     * This value is passed straight to I.W_2.a together with the remembered click adapter.
     */
    public final boolean expanded;
    public final i2.a_2 onClick;
    public final i2.a_2 onDelete;
    /**
     * This flag is inverted before use, so true passes false as the third argument of I.T0_2.g.
     */
    public final boolean dismissible;

    public FileRowContent(WorkItem workItem, boolean expanded, i2.a_2 onClick, i2.a_2 onDelete, boolean dismissible) {
        this.fileItem = workItem;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.dismissible = dismissible;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the masked change flags equal 16 and composer.z() returns
        // true; in that case only composer.N() runs.
        if ((intValue & 17) != 16 || !composer.z()) {
            X.n_2 modifierCompanion = X.n_2.a;
            X.q padding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 12, 10, 4, 10);
            s.U_2 rowMeasurePolicy = s.T_2.a(s.m_2.a, X.b_2.r, composer, 48);
            int currentCompoundKeyHash = composer.P;
            L.n0_2 currentCompositionLocalMap = composer.m();
            X.q materializedModifier = X.a_2.d(composer, padding);
            v0.i_2 nodeConstructor = v0.j_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            v0.h_2 setMeasurePolicy = v0.j_2.f;
            L.d_2.R(composer, setMeasurePolicy, rowMeasurePolicy);
            v0.h_2 setCompositionLocalMap = v0.j_2.e;
            L.d_2.R(composer, setCompositionLocalMap, currentCompositionLocalMap);
            v0.h_2 setCompositeKeyHash = v0.j_2.g;
            // The key hash is written only on a new node or when the stored value differs from
            // composer.P, so unchanged rows skip the write.
            if (composer.O || !Intrinsics.areEqual(composer.I(), currentCompoundKeyHash)) {
                C.j_2.u(currentCompoundKeyHash, composer, currentCompoundKeyHash, setCompositeKeyHash);
            }
            v0.h_2 setModifier = v0.j_2.d;
            L.d_2.R(composer, setModifier, materializedModifier);
            s.W_2 sheetModifiers = s.W_2.a;
            WorkItem workItem = this.fileItem;
            FileIconPreview.FileIconPreview(workItem, null, composer, 8);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 12));
            X.q weighted = sheetModifiers.a(modifierCompanion, true);
            s.v_2 columnMeasurePolicy = s.t_2.a(s.m_2.c, composer, 0);
            int currentCompoundKeyHash2 = composer.P;
            L.n0_2 currentCompositionLocalMap2 = composer.m();
            X.q materializedModifier2 = X.a_2.d(composer, weighted);
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            L.d_2.R(composer, setMeasurePolicy, columnMeasurePolicy);
            L.d_2.R(composer, setCompositionLocalMap, currentCompositionLocalMap2);
            if (composer.O || !Intrinsics.areEqual(composer.I(), currentCompoundKeyHash2)) {
                C.j_2.u(currentCompoundKeyHash2, composer, currentCompoundKeyHash2, setCompositeKeyHash);
            }
            L.d_2.R(composer, setModifier, materializedModifier2);
            L.X0_2 localTypography = M3_2.a;
            E0.K_2 textStyle = ((L3_2) composer.k(localTypography)).j;
            String name = workItem.name;
            H3_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 3120, 55294);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 2));
            FileType fileType = workItem.kind;
            int ordinal = fileType.ordinal();
            String typeLabel;
            // Branching on ordinals ties this code to FileType's declaration order, so reordering
            // or inserting constants changes which types use displayType(). Locale.ROOT keeps
            // upper-casing independent of the device language, so "i" never becomes the dotted
            // Turkish capital.
            if (ordinal != 19 && ordinal != 32) {
                typeLabel = fileType.label();
            } else {
                typeLabel = workItem.displayType().toUpperCase(Locale.ROOT);
            }
            String sizeText = Formats.size(workItem.size);
            String fromOperation = workItem.fromOperation;
            // filterNotNull drops the source part when fromOperation is null. Only the type and
            // size then reach x0 with the " · " separator, so no empty "来自" segment appears.
            String details = V1.l_2.x0(ArraysKt.filterNotNull(new String[]{typeLabel, sizeText, fromOperation != null ? "来自 ".concat(fromOperation) : null}), " · ", null, null, null, 62);
            E0.K_2 textStyle2 = ((L3_2) composer.k(localTypography)).l;
            // The details text takes its color from field s of the value read from I.i0_2.a, while
            // the name passes 0L in that position.
            H3_2.b(details, null, ((I.g0_2) composer.k(I.i0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle2, composer, 0, 3120, 55290);
            composer.p(true);
            composer.S(-953902354);
            i2.a_2 clickCallback = this.onClick;
            boolean changed = composer.f(clickCallback);
            Object remembered = composer.I();
            // A new CallbackAdapter around onClick is built only when composer.f(clickCallback) is
            // true or composer.I() returns the L.l_2.a marker. Otherwise the stored object is
            // reused, so the same adapter instance carries across passes while the callback is
            // unchanged.
            if (changed || remembered == L.l_2.a) {
                remembered = new CallbackAdapter(4, clickCallback);
                composer.b0(remembered);
            }
            i2.c_2 composableContent = (i2.c_2) remembered;
            composer.p(false);
            I.W_2.a(this.expanded, composableContent, null, false, null, null, composer, 0);
            I.T0_2.g(this.onDelete, null, !this.dismissible, null, null, MenuComposables.deleteActionContent, composer, 196608, 26);
            composer.p(true);
        } else {
            composer.N();
        }
        return U1.o_2.a;
    }
}
