/*
 * Supplies the text label for one of three buttons, choosing the branch by variant and reading the
 * shared selectionState holder each time d runs. Variant 0 treats the held value as a Boolean and
 * shows a copy or copied label. Variant 1 and any other variant cast it to WorkbenchState and
 * label select-all or conversion actions, so the holder's value type must match the variant.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import java.text.SimpleDateFormat;
import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonContent implements i2.f_2 {
    public final int variant;
    public final L.c0_2 selectionState;

    public ActionButtonContent(L.c0_2 mutableState, int variant) {
        this.variant = variant;
        this.selectionState = mutableState;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        int intValue = ((Number) changedArg).intValue();
        kotlin.Unit unit = U1.o_2.a;
        L.W0_2 state = this.selectionState;
        switch (this.variant) {
            case 0:
                s.V_2 rowScope = (s.V_2) scopeArg;
                L.p_2 composer = (L.p_2) composerArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // When the changed flags masked with 17 equal 16 and composer.z() returns true, no
                // label is emitted and composer.N() is called instead; every other flag
                // combination emits the text.
                if ((intValue & 17) != 16 || !composer.z()) {
                    // Shows 已复制 (copied) while the state holds true and 复制 (copy) otherwise; a
                    // non-Boolean value here fails the cast.
                    H3_2.b(((Boolean) state.getValue()).booleanValue() ? "已复制" : "复制", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((L3_2) composer.k(M3_2.a)).n, composer, 0, 0, 65534);
                } else {
                    composer.N();
                }
                return unit;
            case 1:
                s.V_2 rowScope2 = (s.V_2) scopeArg;
                L.p_2 composer2 = (L.p_2) composerArg;
                Intrinsics.checkNotNullParameter(rowScope2, "$this$FilledTonalButton");
                if ((intValue & 17) != 16 || !composer2.z()) {
                    SimpleDateFormat dateFormat = FileDateFormatter.dateFormat;
                    // The label flips to 取消选择 (deselect) once allVisibleSelected reports true,
                    // else shows 全选 (select all).
                    H3_2.b(((WorkbenchState) state.getValue()).allVisibleSelected() ? "取消选择" : "全选", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.N();
                }
                return unit;
            default:
                s.V_2 rowScope3 = (s.V_2) scopeArg;
                L.p_2 composer3 = (L.p_2) composerArg;
                Intrinsics.checkNotNullParameter(rowScope3, "$this$Button");
                if ((intValue & 17) != 16 || !composer3.z()) {
                    SimpleDateFormat dateFormat2 = FileDateFormatter.dateFormat;
                    // An empty selection gives 先选文件 (select files first); otherwise the selection
                    // size and the 转换 · 已选 prefix go to C.j_2.i, so three selected files pass 3.
                    H3_2.b(((WorkbenchState) state.getValue()).selection.isEmpty() ? "先选文件" : C.j_2.i(((WorkbenchState) state.getValue()).selection.size(), "转换 · 已选 "), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.N();
                }
                return unit;
        }
    }
}
