/*
 * Lays out a bottom-sheet body as nested layout nodes whose content follows the ConversionType
 * held in state, which is read afresh at each point where it matters. A header row always shows a
 * title and a hint, plus a back button built from StateSetAction(state, 2) once a type is held.
 * Without a held type, each entry of items becomes a row passed to I.T0_2.k with the callback
 * SwitchTask(item, 3, state). With a held type, a ConversionSettings built from that type, files
 * and tasks renders its own content and gates a confirm button whose callback is
 * SwitchTask(settings, 4, onSelect). Each callback object is stored in the composer and rebuilt
 * only when the composer.f or composer.h checks on its inputs return true, or when the stored
 * value is the empty marker L.l_2.a.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;

import androidx.compose.foundation.layout.FillElement;

import app.convert.ConversionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom-sheet body with two modes driven by state. While state is null it shows a header and the
 * list of items to pick from. Once it holds a ConversionType it shows that type's settings and a confirm
 * button.
 */
public final class ModalSheetContent implements i2.f_2 {
    /**
     * Entries are cast to ConversionType when listed, so any other element type fails with
     * ClassCastException. An empty list shows a fixed message instead.
     */
    public final List items;
    /**
     * Its size feeds the default title, and the same list is handed to ConversionSettings.
     */
    public final ArrayList files;
    public final List tasks;
    /**
     * Called only through the confirm callback SwitchTask(settings, 4, onSelect); this class never
     * invokes it directly.
     */
    public final i2.c_2 onSelect;
    /**
     * Its value is null while nothing is chosen and a ConversionType otherwise. Any other value
     * type fails the casts in d.
     */
    public final L.c0_2 state;
    /**
     * Read only to build the fallback hint, when no description is available.
     */
    public final Set selectedIds;

    public ModalSheetContent(List items, ArrayList files, List tasks, i2.c_2 onSelect, L.c0_2 state, Set selectedIds) {
        this.items = items;
        this.files = files;
        this.tasks = tasks;
        this.onSelect = onSelect;
        this.state = state;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object d(Object scopeObj, Object composerObj, Object changedObj) {
        s.w_2 scope = (s.w_2) scopeObj;
        L.p_2 composer = (L.p_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
        // Masking with 0x11 keeps bits 0 and 4. Changed 16 gives 16 and, when composer.z() is also
        // true, takes the composer.N() branch. 17 gives 17 and 0 gives 0, so both of those build
        // the content.
        if ((changed & 0x11) == 16 && composer.z()) {
            composer.N();
        } else {
            X.n_2 modifier = X.n_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // This 20 is reused for the outer column, the header row, the empty-list message, the
            // settings column and the confirm button.
            float padding = 20;
            X.q columnModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0F, 0.0F, 0.0F, padding, 7);
            s.f_2 column = s.m_2.c;
            s.v_2 columnPolicy = s.t_2.a(column, composer, 0);
            // The node sequence starting here is repeated unchanged for every nested node below.
            // It reads composer.P and composer.m() and resolves the modifier, then calls
            // composer.V(), then l(constructor) or e0() depending on composer.O. After that come
            // the R setters for policy and locals, the key-hash check, and finally R for the
            // modifier.
            int keyHash = composer.P;
            L.n0_2 locals = composer.m();
            X.q materialized = X.a_2.d(composer, columnModifier);
            v0.k_2.h.getClass();
            v0.i_2 constructor = v0.j_2.b;
            // Emit the outer column node
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            v0.h_2 setMeasurePolicy = v0.j_2.f;
            L.d_2.R(composer, setMeasurePolicy, columnPolicy);
            v0.h_2 setLocals = v0.j_2.e;
            L.d_2.R(composer, setLocals, locals);
            v0.h_2 setKeyHash = v0.j_2.g;
            // The key hash is written only when composer.O is true or composer.I() differs from
            // keyHash, so an equal stored hash skips C.j_2.u.
            if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                C.j_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            v0.h_2 setModifier = v0.j_2.d;
            L.d_2.R(composer, setModifier, materialized);
            // Header row: optional back button, title and hint
            X.q rowModifier = androidx.compose.foundation.layout.a_2.k(modifier, padding, 0.0F, 2);
            X.h_2 centerVertically = X.b_2.r;
            s.U_2 rowPolicy = s.T_2.a(s.m_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            L.n0_2 rowLocals = composer.m();
            X.q rowMaterialized = X.a_2.d(composer, rowModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            L.d_2.R(composer, setMeasurePolicy, rowPolicy);
            L.d_2.R(composer, setLocals, rowLocals);
            if (composer.O || !Intrinsics.areEqual(composer.I(), rowKeyHash)) {
                C.j_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            L.d_2.R(composer, setModifier, rowMaterialized);
            s.W_2 rowScope = s.W_2.a;
            // Each composer.S(key) in this method is closed by a later composer.p(false) on every
            // path, and each node opened after composer.V() is closed by composer.p(true). The
            // p(false) that closes this one comes after the back-button block.
            composer.S(-995417152);
            L.c0_2 state = this.state;
            ConversionType selected = (ConversionType) state.getValue();
            L.W_2 empty = L.l_2.a;
            L.W0_2 stateRef;
            // The back button exists only after a choice is made. Its StateSetAction(state, 2) is
            // rebuilt only when state changes or the slot is empty.
            if (selected != null) {
                composer.S(-995415390);
                boolean changedState = composer.f(state);
                Object remembered = composer.I();
                if (changedState || remembered == empty) {
                    remembered = new StateSetAction(state, 2);
                    composer.b0(remembered);
                }
                i2.a_2 onBack = (i2.a_2) remembered;
                composer.p(false);
                T.a_2 icon = ComposableKeys.navigationIcon;
                stateRef = state;
                I.T0_2.g(onBack, null, false, null, null, icon, composer, 196608, 30);
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, 4));
            } else {
                stateRef = state;
            }
            composer.p(false);
            X.q weighted = rowScope.a(modifier, true);
            s.v_2 textPolicy = s.t_2.a(column, composer, 0);
            int textKeyHash = composer.P;
            L.n0_2 textLocals = composer.m();
            X.q textMaterialized = X.a_2.d(composer, weighted);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            L.d_2.R(composer, setMeasurePolicy, textPolicy);
            L.d_2.R(composer, setLocals, textLocals);
            if (composer.O || !Intrinsics.areEqual(composer.I(), textKeyHash)) {
                C.j_2.u(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            L.d_2.R(composer, setModifier, textMaterialized);
            ConversionType current = (ConversionType) stateRef.getValue();
            ArrayList files = this.files;
            // With a chosen type, the title is its title field. Otherwise C.j_2.j receives "对 ",
            // files.size() and " 个文件做什么", for example 3 for three files.
            String title = current != null ? current.title
                    : C.j_2.j("对 ", files.size(), " 个文件做什么");
            L.X0_2 typography = M3_2.a;
            H3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((L3_2) composer.k(typography)).g, composer, 0, 0, 65534);
            ConversionType currentForHint = (ConversionType) stateRef.getValue();
            String hint;
            // A chosen type whose description is null falls through to the same fallback hint as
            // having no choice at all.
            if (currentForHint != null) {
                hint = currentForHint.description;
            } else {
                hint = null;
            }
            composer.S(-939999338);
            if (hint == null) {
                Iterable selectedIds = (Iterable) this.selectedIds;
                composer.S(-939998114);
                Object remembered = composer.I();
                // ItemLabelMapper(8) is stored once and then reused, since only the empty-marker
                // test guards it and no input is checked.
                if (remembered == empty) {
                    remembered = new ItemLabelMapper(8);
                    composer.b0(remembered);
                }
                i2.c_2 labelOf = (i2.c_2) remembered;
                composer.p(false);
                // The suffix " · 结果会留在工作台" is appended to whatever V1.l_2.x0 returns for
                // selectedIds, the separator "、" and labelOf.
                hint = V1.l_2.x0(selectedIds, "、", null, null, labelOf, 30)
                        .concat(" · 结果会留在工作台");
            }
            composer.p(false);
            E0.K_2 hintStyle = ((L3_2) composer.k(typography)).l;
            H3_2.b(hint, null, ((I.g0_2) composer.k(I.i0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, hintStyle, composer, 0, 0, 65530);
            // These two p(true) calls close the title column and then the header row, in that
            // order.
            composer.p(true);
            composer.p(true);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 10));
            I.T0_2.f(null, 0.0F, 0L, composer, 0);
            // The body branch uses a fresh read of state, not the earlier selected, current or
            // currentForHint locals.
            ConversionType chosen = (ConversionType) stateRef.getValue();
            if (chosen == null) {
                // No action chosen yet: list the available ones
                composer.S(-1537387240);
                List items = this.items;
                // An empty items list yields only the fixed message, padded by 20, and no list
                // node is emitted.
                if (items.isEmpty()) {
                    composer.S(-1537383489);
                    H3_2.b("这几类文件混在一起没有共同可做的操作，先只选同一类试试。",
                            androidx.compose.foundation.layout.a_2.i(modifier, padding), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, ((L3_2) composer.k(typography)).k, composer, 54, 0,
                            65532);
                    composer.p(false);
                } else {
                    composer.S(-1537110906);
                    // 420 is the only size argument of the list column; the settings column passes
                    // 380 in the same position.
                    X.q listModifier = Q0.d_2.Z(androidx.compose.foundation.layout.c_2.f(modifier, 0.0F, 420, 1),
                            Q0.d_2.V(composer));
                    s.v_2 listPolicy = s.t_2.a(column, composer, 0);
                    int listKeyHash = composer.P;
                    L.n0_2 listLocals = composer.m();
                    X.q listMaterialized = X.a_2.d(composer, listModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    L.d_2.R(composer, setMeasurePolicy, listPolicy);
                    L.d_2.R(composer, setLocals, listLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), listKeyHash)) {
                        C.j_2.u(listKeyHash, composer, listKeyHash, setKeyHash);
                    }
                    L.d_2.R(composer, setModifier, listMaterialized);
                    composer.S(-995374579);
                    // Elements are cast one at a time, so a non-ConversionType element throws when
                    // the loop reaches it. Each row has its own composer.S(-939969629)/p(false)
                    // pair.
                    for (ConversionType item : (List<ConversionType>) items) {
                        composer.S(-939969629);
                        // Both checks run on every pass because | does not short-circuit. A true
                        // from either one, or an empty slot, rebuilds SwitchTask(item, 3,
                        // stateRef).
                        boolean changedItem = composer.f(stateRef) | composer.f(item);
                        Object onClickRemembered = composer.I();
                        if (changedItem || onClickRemembered == empty) {
                            onClickRemembered = new SwitchTask(item, 3, stateRef);
                            composer.b0(onClickRemembered);
                        }
                        i2.a_2 onClick = (i2.a_2) onClickRemembered;
                        composer.p(false);
                        FillElement itemFill = androidx.compose.foundation.layout.c_2.a;
                        // The same 12 and 14 also go to s.O_2 as (12, 14, 12, 14).
                        float itemPaddingH = 12;
                        X.q itemModifier = androidx.compose.foundation.layout.a_2.k(itemFill, itemPaddingH, 0.0F, 2);
                        float itemPaddingV = 14;
                        I.T0_2.k(onClick, itemModifier, false, null, null, null, null,
                                new s.O_2(itemPaddingH, itemPaddingV, itemPaddingH, itemPaddingV), null,
                                T.f_2.b(1951645822, new ItemPreviewContent(1, item), composer), composer, 817889328,
                                380);
                    }
                    // Closes, in order, S(-995374579), the list node, and S(-1537110906).
                    composer.p(false);
                    composer.p(true);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                // Action chosen: show its settings and the confirm button
                composer.S(-1535979561);
                composer.S(-1296473509);
                // Using | rather than || keeps all three checks running. ConversionSettings is
                // rebuilt when any check on chosen, files or tasks returns true, or when the slot
                // is empty.
                boolean changedSettings = composer.f(chosen) | composer.f(files);
                List tasks = this.tasks;
                boolean changedAll = changedSettings | composer.f(tasks);
                Object remembered = composer.I();
                if (changedAll || remembered == empty) {
                    remembered = new ConversionSettings(chosen, files, tasks);
                    composer.b0(remembered);
                }
                ConversionSettings settings = (ConversionSettings) remembered;
                composer.p(false);
                X.q settingsModifier = Q0.d_2.Z(androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.k(modifier, padding, 0.0F, 2), 0.0F, 380, 1),
                        Q0.d_2.V(composer));
                s.v_2 settingsPolicy = s.t_2.a(new s.j_2(4), composer, 6);
                int settingsKeyHash = composer.P;
                L.n0_2 settingsLocals = composer.m();
                X.q settingsMaterialized = X.a_2.d(composer, settingsModifier);
                composer.V();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.e0();
                }
                L.d_2.R(composer, setMeasurePolicy, settingsPolicy);
                L.d_2.R(composer, setLocals, settingsLocals);
                if (composer.O || !Intrinsics.areEqual(composer.I(), settingsKeyHash)) {
                    C.j_2.u(settingsKeyHash, composer, settingsKeyHash, setKeyHash);
                }
                L.d_2.R(composer, setModifier, settingsMaterialized);
                // render runs inside the settings column node, before validationError is read
                // below.
                settings.render(0, composer);
                composer.p(true);
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 12));
                String error = settings.validationError();
                boolean enabled;
                // For example, validationError() returning null enables the button, while any
                // string disables it and is also passed to MenuButtonContent.
                if (error == null) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                X.q buttonModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.k(fillWidth, padding, 0.0F, 2), 52);
                composer.S(-1296457199);
                // settings is checked with composer.h and onSelect with composer.f. Either
                // returning true, or an empty slot, rebuilds the confirm callback.
                boolean changedInstance = composer.h(settings);
                i2.c_2 onSelect = this.onSelect;
                boolean changedConfirm = changedInstance | composer.f(onSelect);
                Object confirmRemembered = composer.I();
                if (changedConfirm || confirmRemembered == empty) {
                    confirmRemembered = new SwitchTask(settings, 4, onSelect);
                    composer.b0(confirmRemembered);
                }
                i2.a_2 onConfirm = (i2.a_2) confirmRemembered;
                composer.p(false);
                I.T0_2.b(onConfirm, buttonModifier, enabled, null, null, null, null, null, null,
                        T.f_2.b(490705756, new MenuButtonContent(error, 0, chosen), composer), composer, 805306416,
                        504);
                composer.p(false);
            }
            // Closes the outer column opened at the top, after either branch.
            composer.p(true);
        }
        // Both the bypass path and the full build return U1.o_2.a.
        return U1.o_2.a;
    }
}
