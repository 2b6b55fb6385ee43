/*
 * Supplies four composable slots chosen by kind, all reading one L.c0_2 state that holds a
 * WorkbenchState. Kind 0 draws a button around a remembered StateSetAction. Kind 1 draws a title
 * followed by a file count and total size. Kind 2 draws a share icon whose label depends on the
 * selection, and any other kind draws a second icon labelled the same way. Each branch reads
 * state.getValue() while composing, so the texts follow the items and selection current at that
 * pass.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import app.download.WorkItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

public final class WorkspaceContent implements i2.e_2 {
    public final int kind;
    public final L.c0_2 state;

    /**
     * The constructor takes state first and kind second, the reverse of the field order.
     */
    public WorkspaceContent(L.c0_2 selected, int kind) {
        this.kind = kind;
        this.state = selected;
    }

    @Override
    public final Object e(Object composerArg, Object changed) {
        E0.K_2 textStyle;
        switch (this.kind) {
            case 0:
                L.p_2 composer = (L.p_2) composerArg;
                // As in every branch, when the low two bits of changed equal 2 and composer.z()
                // returns true, only composer.N() runs and state is not read.
                if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                    break;
                } else {
                    composer.S(557381743);
                    L.c0_2 state = this.state;
                    // A StateSetAction(state, 4) is made only when composer.I() returns L.l_2.a,
                    // and it is then passed to composer.b0. Otherwise the object that composer.I()
                    // returned is used as it is.
                    Object remembered = composer.I();
                    if (remembered == L.l_2.a) {
                        remembered = new StateSetAction(state, 4);
                        composer.b0(remembered);
                    }
                    // Matches the composer.S(557381743) call above.
                    composer.p(false);
                    // The remembered object is passed as an i2.a_2, with
                    // IcoFormatException.buttonContent as the content argument.
                    I.T0_2.g((i2.a_2) remembered, null, false, null, null, IcoFormatException.buttonContent, composer, 196614, 30);
                    break;
                }
            case 1:
                L.p_2 composer2 = (L.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.z()) {
                    composer2.N();
                    break;
                } else {
                    X.n_2 modifierCompanion = X.n_2.a;
                    // From here to composer2.p(true) at the end of this branch, the steps run in a
                    // fixed order. V() comes first, then l(constructor) when O is true or e0()
                    // otherwise. After that, measurePolicy, the local map and the modifier are
                    // written through L.d_2.R.
                    s.v_2 measurePolicy = s.t_2.a(s.m_2.c, composer2, 0);
                    int compositeKeyHash = composer2.P;
                    L.n0_2 compositionLocalMap = composer2.m();
                    X.q modifier = X.a_2.d(composer2, modifierCompanion);
                    v0.k_2.h.getClass();
                    v0.i_2 constructor = v0.j_2.b;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.e0();
                    }
                    L.d_2.R(composer2, v0.j_2.f, measurePolicy);
                    L.d_2.R(composer2, v0.j_2.e, compositionLocalMap);
                    v0.h_2 updater = v0.j_2.g;
                    // The key hash is written through C.j_2.u only when O is true or composer2.I()
                    // differs from compositeKeyHash.
                    if (composer2.O || !Intrinsics.areEqual(composer2.I(), Integer.valueOf(compositeKeyHash))) {
                        C.j_2.u(compositeKeyHash, composer2, compositeKeyHash, updater);
                    }
                    L.d_2.R(composer2, v0.j_2.d, modifier);
                    E0.K_2 style = ((L3_2) composer2.k(M3_2.a)).g;
                    // The fixed title uses text style g from M3_2.a.
                    H3_2.b("文件工坊", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer2, 6, 0, 65534);
                    composer2.S(1363471548);
                    L.c0_2 workbench = this.state;
                    SimpleDateFormat dateFormat = FileDateFormatter.dateFormat;
                    // The count-and-size line is emitted only when items is non-empty; an empty
                    // workbench shows the title alone.
                    if (!((WorkbenchState) workbench.getValue()).items.isEmpty()) {
                        int count = ((WorkbenchState) workbench.getValue()).items.size();
                        // Sizes are summed into a long. For items of 1200, 800 and 2000 bytes,
                        // count is 3 and the text ends with Formats.size(4000).
                        long totalSize = 0L;
                        for (Object item : ((WorkbenchState) workbench.getValue()).items) {
                            totalSize += ((WorkItem) item).size;
                        }
                        String str = count + " 个文件 · " + Formats.size(totalSize);
                        textStyle = ((L3_2) composer2.k(M3_2.a)).l;
                        // The summary takes its color from field s of I.i0_2.a and its style from
                        // field l of M3_2.a.
                        H3_2.b(str, null, ((I.g0_2) composer2.k(I.i0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                    }
                    // Matches composer2.S(1363471548) and is reached whether or not the summary
                    // line was drawn.
                    composer2.p(false);
                    composer2.p(true);
                    break;
                }
            case 2:
                L.p_2 composer3 = (L.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.z()) {
                    composer3.N();
                    break;
                } else {
                    // Outlined share icon, built once and cached
                    k0.e_2 Share = a.a_2.h;
                    if (Share == null) {
                        k0.d_2 builder = new k0.d_2("Outlined.Share", false);
                        int fillType = k0.z_2.a;
                        e0.O_2 fill = new e0.O_2(e0.t_2.b);
                        D1.G path = new D1.G(2);
                        path.i(18.0F, 16.08F);
                        path.d(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                        path.g(8.91F, 12.7F);
                        path.d(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                        path.j(-0.04F, -0.47F, -0.09F, -0.7F);
                        path.h(7.05F, -4.11F);
                        path.d(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                        path.d(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        path.j(-1.34F, -3.0F, -3.0F, -3.0F);
                        path.j(-3.0F, 1.34F, -3.0F, 3.0F);
                        path.d(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                        path.g(8.04F, 9.81F);
                        ArrayList nodes = path.a;
                        nodes.add(new k0.i_2(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F));
                        path.d(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.j(1.34F, 3.0F, 3.0F, 3.0F);
                        path.d(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                        path.h(7.12F, 4.16F);
                        path.d(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                        path.d(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                        path.j(2.92F, -1.31F, 2.92F, -2.92F);
                        path.d(0.0F, -1.61F, -1.31F, -2.92F, -2.92F, -2.92F);
                        path.a();
                        path.i(18.0F, 4.0F);
                        path.d(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.j(-0.45F, 1.0F, -1.0F, 1.0F);
                        path.j(-1.0F, -0.45F, -1.0F, -1.0F);
                        path.j(0.45F, -1.0F, 1.0F, -1.0F);
                        path.a();
                        path.i(6.0F, 13.0F);
                        path.d(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.j(0.45F, -1.0F, 1.0F, -1.0F);
                        path.j(1.0F, 0.45F, 1.0F, 1.0F);
                        path.j(-0.45F, 1.0F, -1.0F, 1.0F);
                        path.a();
                        path.i(18.0F, 20.02F);
                        path.d(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.j(0.45F, -1.0F, 1.0F, -1.0F);
                        path.j(1.0F, 0.45F, 1.0F, 1.0F);
                        path.j(-0.45F, 1.0F, -1.0F, 1.0F);
                        path.a();
                        // k0.d_2.a receives the accumulated nodes with the solid fill, and
                        // builder.b() produces the value kept in a.a_2.h.
                        k0.d_2.a(builder, nodes, fill);
                        Share = a.a_2.h = builder.b();
                    }
                    L.c0_2 mutableState = this.state;
                    SimpleDateFormat shareDateFormat = FileDateFormatter.dateFormat;
                    // An empty selection gives the prompt "先选中要分享的文件". Otherwise C.j_2.j receives
                    // a prefix, the selection size and a suffix; with 3 selected those are "分享选中的
                    // ", 3 and " 个".
                    String str2 = ((WorkbenchState) mutableState.getValue()).selection.isEmpty() ? "先选中要分享的文件" : C.j_2.j("分享选中的 ", ((WorkbenchState) mutableState.getValue()).selection.size(), " 个");
                    I.I0_2.a(Share, str2, null, 0L, composer3, 0, 12);
                    break;
                }
            default:
                L.p_2 composer4 = (L.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer4.z()) {
                    composer4.N();
                    break;
                } else {
                    // Unlike the share icon, this one is obtained by calling n0.c_2.F() on every
                    // pass.
                    k0.e_2 COMPOSED = n0.c_2.F();
                    L.c0_2 mutableState2 = this.state;
                    SimpleDateFormat clearDateFormat = FileDateFormatter.dateFormat;
                    // With no selection the label is "清空工作台". With 2 selected, C.j_2.j gets "删除选中的
                    // ", 2 and " 个", so the same slot switches its label with the selection.
                    String str3 = ((WorkbenchState) mutableState2.getValue()).selection.isEmpty() ? "清空工作台" : C.j_2.j("删除选中的 ", ((WorkbenchState) mutableState2.getValue()).selection.size(), " 个");
                    I.I0_2.a(COMPOSED, str3, null, 0L, composer4, 0, 12);
                    break;
                }
        }
        // All four kinds return the same unit value.
        return U1.o_2.a;
    }
}
