/*
 * Supplies two pieces of a history screen's scaffold from one callable, chosen by the kind set in
 * the constructor: kind 0 draws the top bar's action buttons and an overflow menu, and any other
 * kind draws the body below the bar. Both branches read the WorkbenchState in uiState on each
 * call, so button enablement, filter chips and the choice between empty, loading and list layouts
 * follow that state. Click handlers are cached in the composer's remembered slots and rebuilt only
 * when the objects they capture report a change or on first composition. Actions go either to
 * AppViewModel method references or to the callbacks passed in.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;
import I.Z1_2;

import androidx.compose.foundation.layout.FillElement;

import app.actions.StateLambda;
import app.backpress.ActionRunnable;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 renders the top app bar actions, kind 1 the scaffold body.
public final class HistoryScaffoldContent implements i2.f_2 {
    /**
     * Fixed by which constructor ran: 0 from the overload whose first argument is an L.c0_2, 1
     * from the overload whose first argument is a callback. d switches on it, and any value other
     * than 0 takes the body branch.
     */
    public final int kind;
    public final AppViewModel viewModel;
    public final L.c0_2 uiState;
    /**
     * Declared as Object because its type depends on kind. Kind 0 stores an L.c0_2 whose value d
     * reads as a Boolean for the menu's open flag. Kind 1 stores a callback that the add-file
     * buttons use. d casts it without checking, so pairing the wrong constructor with a kind fails
     * with ClassCastException.
     */
    public final Object selectionState;
    public final i2.a_2 onPrimaryAction;
    public final i2.a_2 onSecondaryAction;

    /**
     * Top-bar variant, picked by overload resolution when the first argument is an L.c0_2; it sets
     * kind 0 and stores selectionState as a state holder.
     */
    public HistoryScaffoldContent(L.c0_2 uiState, L.c0_2 selectionState, i2.a_2 onPrimaryAction, i2.a_2 onSecondaryAction, AppViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.selectionState = selectionState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    /**
     * Body variant, picked when the first argument is a callback; it sets kind 1 and stores
     * selectionState as a callback.
     */
    public HistoryScaffoldContent(i2.a_2 onPrimaryAction, i2.a_2 onSecondaryAction, i2.a_2 selectionState, L.c0_2 uiState, AppViewModel viewModel) {
        this.kind = 1;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.selectionState = selectionState;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    /**
     * Called with a receiver scope, the composer and a changed-flags int, and returns the same
     * unit value from both branches. The receiver is null-checked before use, and the third
     * argument must be a Number.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = U1.o_2.a;
        L.W_2 emptyMarker = L.l_2.a;
        Object selectionState = this.selectionState;
        L.c0_2 uiState = this.uiState;
        switch (this.kind) {
            case 0:
                s.V_2 TopAppBar = (s.V_2) obj;
                L.p_2 composer = (L.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
                // Skips drawing only when bits 1 and 16 of the flags read as exactly 16 and the
                // composer's z() is true. For example, flags 16 give 16 & 17 = 16 and may skip,
                // while flags 17 give 17 and always draw.
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    composer.S(127312144);
                    AppViewModel viewModel = this.viewModel;
                    // The handler is rebuilt when either the view model or the state holder
                    // reports a change, or when the slot still holds the empty marker on first
                    // composition. Otherwise the cached PageStateUpdater is reused, so the button
                    // gets the same instance across recompositions.
                    boolean stateChanged = composer.h(viewModel) | composer.f(uiState);
                    Object rememberedValue = composer.I();
                    if (stateChanged || rememberedValue == emptyMarker) {
                        rememberedValue = new PageStateUpdater(0, uiState, viewModel);
                        composer.b0(rememberedValue);
                    }
                    i2.a_2 function0 = (i2.a_2) rememberedValue;
                    composer.p(false);
                    SimpleDateFormat dateFormat = FileDateFormatter.dateFormat;
                    // The first action is enabled only while the state's selected-item list is
                    // non-empty. Its icon content is a WorkspaceContent over the same state
                    // holder.
                    I.T0_2.g(function0, null, !((WorkbenchState) uiState.getValue()).selectedItems().isEmpty(), null, null, T.f_2.b(-1722214883, new WorkspaceContent(uiState, 2), composer), composer, 196608, 26);
                    composer.S(127329825);
                    AppViewModel viewModel2 = this.viewModel;
                    boolean viewModelChanged = composer.h(viewModel2);
                    Object rememberedValue2 = composer.I();
                    if (viewModelChanged || rememberedValue2 == emptyMarker) {
                        // Keyed on the view model alone, since the askDelete method reference
                        // captures nothing else.
                        rememberedValue2 = new ActionRunnable(0, viewModel2, AppViewModel.class, "askDelete", "askDelete()V", 0, 16);
                        composer.b0(rememberedValue2);
                    }
                    j2.h_2 functionRef = (j2.h_2) rememberedValue2;
                    composer.p(false);
                    // Delete is enabled only when items exist and no run is in progress. For
                    // example, three items with isRunning true leave it disabled.
                    I.T0_2.g((i2.a_2) functionRef, null, (((WorkbenchState) uiState.getValue()).items.isEmpty() || ((WorkbenchState) uiState.getValue()).isRunning()) ? false : true, null, null, T.f_2.b(1285823622, new WorkspaceContent(uiState, 3), composer), composer, 196608, 26);
                    composer.S(127341764);
                    Object rememberedValue3 = composer.I();
                    L.c0_2 mutableState = (L.c0_2) selectionState;
                    // No change key is checked here. The StateSetAction is built only when the
                    // slot holds the empty marker on first composition, and it is reused after
                    // that.
                    if (rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new StateSetAction(mutableState, 5);
                        composer.b0(rememberedValue3);
                    }
                    i2.a_2 function02 = (i2.a_2) rememberedValue3;
                    composer.p(false);
                    I.T0_2.g(function02, null, false, null, null, MenuComposables.moreMenuContent, composer, 196614, 30);
                    // The overflow menu's open flag is the Boolean in the selectionState holder.
                    // The third button and the menu's dismiss handler both act on that same
                    // holder, through StateSetAction codes 5 and 6.
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    composer.S(127348389);
                    Object rememberedValue4 = composer.I();
                    if (rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new StateSetAction(mutableState, 6);
                        composer.b0(rememberedValue4);
                    }
                    i2.a_2 function03 = (i2.a_2) rememberedValue4;
                    composer.p(false);
                    // MenuContent receives both outer callbacks, the view model and the open-flag
                    // holder.
                    I.q.a(booleanValue, function03, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, T.f_2.b(-861396651, new MenuContent(this.onPrimaryAction, this.onSecondaryAction, viewModel, mutableState, 0), composer), composer, 48, 48);
                }
                return unit;
            default:
                s.N_2 padding = (s.N_2) obj;
                L.p_2 composer2 = (L.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(padding, "padding");
                int i = intValue2;
                // If the caller left bits 2 and 4 clear, the padding's own change is folded in: 4
                // when the composer reports it changed, 2 otherwise. For example, flags 16 with
                // unchanged padding become 18, and 18 & 19 = 18 lets the branch below skip when
                // z() is true. With changed padding they become 20 and always draw.
                if ((intValue2 & 6) == 0) {
                    i = (composer2.f(padding) ? 4 : 2) | intValue2;
                }
                if ((i & 19) == 18 && composer2.z()) {
                    composer2.N();
                } else {
                    X.n_2 modifierCompanion = X.n_2.a;
                    // The outer column applies the scaffold padding first and then the fill
                    // modifier, so the fill works inside the padded area.
                    X.q fillModifier = androidx.compose.foundation.layout.a_2.h(modifierCompanion, padding).e(androidx.compose.foundation.layout.c_2.b);
                    s.v_2 columnPolicy = s.t_2.a(s.m_2.c, composer2, 0);
                    // The same node setup repeats for every row below. It reads the compound key
                    // and local map and resolves the modifier. It then creates a node through l()
                    // when O is true, or calls e0() otherwise. Finally it applies the measure
                    // policy, local map and modifier with R. The key hash is written only when O
                    // is true or the cached value differs.
                    int compoundKeyHash = composer2.P;
                    L.n0_2 currentCompositionLocalMap = composer2.m();
                    X.q columnModifier = X.a_2.d(composer2, fillModifier);
                    v0.k_2.h.getClass();
                    v0.i_2 composeNodeCompanion = v0.j_2.b;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(composeNodeCompanion);
                    } else {
                        composer2.e0();
                    }
                    v0.h_2 setMeasurePolicy = v0.j_2.f;
                    L.d_2.R(composer2, setMeasurePolicy, columnPolicy);
                    v0.h_2 setLocalMap = v0.j_2.e;
                    L.d_2.R(composer2, setLocalMap, currentCompositionLocalMap);
                    v0.h_2 nodeUpdater = v0.j_2.g;
                    if (composer2.O || !Intrinsics.areEqual(composer2.I(), compoundKeyHash)) {
                        C.j_2.u(compoundKeyHash, composer2, compoundKeyHash, nodeUpdater);
                    }
                    v0.h_2 setModifier = v0.j_2.d;
                    L.d_2.R(composer2, setModifier, columnModifier);
                    // Chooses one of three bodies. With no items and loaded set, it shows the
                    // placeholder; with no items and loaded not set, a loading row and an add-file
                    // row; otherwise filters, buttons, a hint and the list.
                    boolean empty = ((WorkbenchState) uiState.getValue()).items.isEmpty();
                    s.W_2 rowScope = s.W_2.a;
                    X.h_2 outerAlignment = X.b_2.r;
                    X.h_2 innerAlignment = X.b_2.q;
                    i2.a_2 primaryAction = this.onPrimaryAction;
                    i2.a_2 secondaryAction = this.onSecondaryAction;
                    i2.a_2 selectionAction = (i2.a_2) selectionState;
                    if (empty) {
                        composer2.S(-343902966);
                        if (((WorkbenchState) uiState.getValue()).loaded) {
                            composer2.S(-343900455);
                            // The placeholder receives the same three callbacks the action buttons
                            // use, in primary, secondary, selection order.
                            FileDateFormatter.placeholder(primaryAction, secondaryAction, selectionAction, composer2, 0);
                            composer2.p(false);
                        } else {
                            composer2.S(-343774626);
                            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                            float horizontalPadding = 16;
                            // The loading row spans full width, padded with 16 and 24, and its
                            // children are spaced 12 apart.
                            X.q loadingModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, horizontalPadding, 24);
                            s.U_2 loadingPolicy = s.T_2.a(new s.j_2(12), outerAlignment, composer2, 54);
                            int loadingKeyHash = composer2.P;
                            L.n0_2 loadingLocalMap = composer2.m();
                            X.q loadingRowModifier = X.a_2.d(composer2, loadingModifier);
                            composer2.V();
                            if (composer2.O) {
                                composer2.l(composeNodeCompanion);
                            } else {
                                composer2.e0();
                            }
                            L.d_2.R(composer2, setMeasurePolicy, loadingPolicy);
                            L.d_2.R(composer2, setLocalMap, loadingLocalMap);
                            if (composer2.O || !Intrinsics.areEqual(composer2.I(), loadingKeyHash)) {
                                C.j_2.u(loadingKeyHash, composer2, loadingKeyHash, nodeUpdater);
                            }
                            L.d_2.R(composer2, setModifier, loadingRowModifier);
                            // A progress indicator sized 20 comes first, followed by the loading
                            // message in the theme's k text style.
                            Z1_2.a(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 20), 0L, 2, 0L, 0, composer2, 390, 26);
                            H3_2.b("正在读取工作台…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((L3_2) composer2.k(M3_2.a)).k, composer2, 6, 0, 65534);
                            // Each V() is closed by a later p(true). This one ends the loading row
                            // before the add-file row opens, so the two rows stack rather than
                            // nest.
                            composer2.p(true);
                            X.q actionsModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, horizontalPadding, 0.0f, 2);
                            s.U_2 actionsPolicy = s.T_2.a(new s.j_2(8), innerAlignment, composer2, 6);
                            int actionsKeyHash = composer2.P;
                            L.n0_2 actionsLocalMap = composer2.m();
                            X.q actionsRowModifier = X.a_2.d(composer2, actionsModifier);
                            composer2.V();
                            if (composer2.O) {
                                composer2.l(composeNodeCompanion);
                            } else {
                                composer2.e0();
                            }
                            L.d_2.R(composer2, setMeasurePolicy, actionsPolicy);
                            L.d_2.R(composer2, setLocalMap, actionsLocalMap);
                            if (composer2.O || !Intrinsics.areEqual(composer2.I(), actionsKeyHash)) {
                                C.j_2.u(actionsKeyHash, composer2, actionsKeyHash, nodeUpdater);
                            }
                            L.d_2.R(composer2, setModifier, actionsRowModifier);
                            // The add-file button takes the row's remaining width through the
                            // weight modifier and is disabled while a run is in progress.
                            boolean enabled = !((WorkbenchState) uiState.getValue()).isRunning();
                            I.T0_2.b(selectionAction, rowScope.a(modifierCompanion, true), enabled, null, null, null, null, null, null, MenuComposables.addFileButtonContent, composer2, 805306368, 504);
                            composer2.p(true);
                            composer2.p(false);
                        }
                        composer2.p(false);
                    } else {
                        composer2.S(-342593309);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        float horizontalPadding = 16;
                        // The header row holds a weighted, scrollable row of chips and then the
                        // add, album and pdf buttons. Spacing 8 is shared by the header, chip and
                        // button rows and by the list.
                        X.q headerModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, horizontalPadding, 0.0f, 2);
                        float spacing = 8;
                        s.U_2 headerPolicy = s.T_2.a(new s.j_2(spacing), outerAlignment, composer2, 54);
                        int headerKeyHash = composer2.P;
                        L.n0_2 headerLocalMap = composer2.m();
                        X.q headerRowModifier = X.a_2.d(composer2, headerModifier);
                        composer2.V();
                        if (composer2.O) {
                            composer2.l(composeNodeCompanion);
                        } else {
                            composer2.e0();
                        }
                        L.d_2.R(composer2, setMeasurePolicy, headerPolicy);
                        L.d_2.R(composer2, setLocalMap, headerLocalMap);
                        if (composer2.O || !Intrinsics.areEqual(composer2.I(), headerKeyHash)) {
                            C.j_2.u(headerKeyHash, composer2, headerKeyHash, nodeUpdater);
                        }
                        L.d_2.R(composer2, setModifier, headerRowModifier);
                        X.q weight = rowScope.a(modifierCompanion, true);
                        n.D0_2 scrollState = Q0.d_2.V(composer2);
                        // The chips row takes the header's remaining width through the weight,
                        // then gets a scroll element built on the state from Q0.d_2.V.
                        X.q chipsModifier = X.a_2.b(weight, new androidx.compose.foundation.g_2(scrollState, false, null, true, false));
                        s.U_2 chipsPolicy = s.T_2.a(new s.j_2(spacing), innerAlignment, composer2, 6);
                        int chipsKeyHash = composer2.P;
                        L.n0_2 chipsLocalMap = composer2.m();
                        X.q chipsRowModifier = X.a_2.d(composer2, chipsModifier);
                        composer2.V();
                        if (composer2.O) {
                            composer2.l(composeNodeCompanion);
                        } else {
                            composer2.e0();
                        }
                        L.d_2.R(composer2, setMeasurePolicy, chipsPolicy);
                        L.d_2.R(composer2, setLocalMap, chipsLocalMap);
                        if (composer2.O || !Intrinsics.areEqual(composer2.I(), chipsKeyHash)) {
                            C.j_2.u(chipsKeyHash, composer2, chipsKeyHash, nodeUpdater);
                        }
                        L.d_2.R(composer2, setModifier, chipsRowModifier);
                        composer2.S(-1631189646);
                        // Creates one chip per entry of ItemFilter.options, in list order. A chip
                        // is selected when the state's filter is that same instance, compared with
                        // ==.
                        Iterator it = ItemFilter.options.iterator();
                        while (it.hasNext()) {
                            ItemFilter filterOption = (ItemFilter) it.next();
                            boolean selected = ((WorkbenchState) uiState.getValue()).filter == filterOption;
                            composer2.S(529065510);
                            AppViewModel viewModel3 = this.viewModel;
                            // Each chip's SwitchTask is cached per loop pass and rebuilt when the
                            // view model or that option reports a change.
                            boolean changed = composer2.h(viewModel3) | composer2.f(filterOption);
                            Object rememberedValue5 = composer2.I();
                            if (changed || rememberedValue5 == emptyMarker) {
                                rememberedValue5 = new SwitchTask(viewModel3, 7, filterOption);
                                composer2.b0(rememberedValue5);
                            }
                            i2.a_2 function04 = (i2.a_2) rememberedValue5;
                            composer2.p(false);
                            I.e0_2.a(selected, function04, T.f_2.b(-377286406, new ToolbarContent(2, filterOption), composer2), null, false, null, null, null, null, null, null, null, composer2, 384, 0);
                        }
                        composer2.p(false);
                        // The group-by-date and group-by-batch chips mirror flags in the state.
                        // They toggle those flags through method references keyed only on the view
                        // model.
                        boolean groupByDate = ((WorkbenchState) uiState.getValue()).groupByDate;
                        composer2.S(-1631173371);
                        AppViewModel viewModel4 = this.viewModel;
                        boolean dateChanged = composer2.h(viewModel4);
                        Object rememberedValue6 = composer2.I();
                        if (dateChanged || rememberedValue6 == emptyMarker) {
                            rememberedValue6 = new ActionRunnable(0, viewModel4, AppViewModel.class, "toggleDateGroup", "toggleDateGroup()V", 0, 18);
                            composer2.b0(rememberedValue6);
                        }
                        j2.h_2 functionRef2 = (j2.h_2) rememberedValue6;
                        composer2.p(false);
                        I.e0_2.a(groupByDate, (i2.a_2) functionRef2, MenuComposables.byDateContent, null, false, null, null, null, null, null, null, null, composer2, 384, 0);
                        boolean groupByBatch = ((WorkbenchState) uiState.getValue()).groupByBatch;
                        composer2.S(-1631164378);
                        AppViewModel viewModel5 = this.viewModel;
                        boolean batchChanged = composer2.h(viewModel5);
                        Object rememberedValue7 = composer2.I();
                        if (batchChanged || rememberedValue7 == emptyMarker) {
                            rememberedValue7 = new ActionRunnable(0, viewModel5, AppViewModel.class, "toggleBatchGroup", "toggleBatchGroup()V", 0, 19);
                            composer2.b0(rememberedValue7);
                        }
                        j2.h_2 functionRef3 = (j2.h_2) rememberedValue7;
                        composer2.p(false);
                        I.e0_2.a(groupByBatch, (i2.a_2) functionRef3, MenuComposables.byBatchContent, null, false, null, null, null, null, null, null, null, composer2, 384, 0);
                        // Ends the chips row. The buttons row opened next is still inside the
                        // header row, which is closed by the second p(true) after it.
                        composer2.p(true);
                        s.d_2 arrangement = s.m_2.a;
                        s.U_2 buttonsPolicy = s.T_2.a(new s.j_2(spacing), innerAlignment, composer2, 6);
                        int buttonsKeyHash = composer2.P;
                        L.n0_2 buttonsLocalMap = composer2.m();
                        X.q buttonsRowModifier = X.a_2.d(composer2, modifierCompanion);
                        v0.k_2.h.getClass();
                        v0.i_2 buttonsNodeFactory = v0.j_2.b;
                        composer2.V();
                        if (composer2.O) {
                            composer2.l(buttonsNodeFactory);
                        } else {
                            composer2.e0();
                        }
                        L.d_2.R(composer2, v0.j_2.f, buttonsPolicy);
                        L.d_2.R(composer2, v0.j_2.e, buttonsLocalMap);
                        v0.h_2 buttonsKeyUpdater = v0.j_2.g;
                        if (composer2.O || !Intrinsics.areEqual(composer2.I(), buttonsKeyHash)) {
                            C.j_2.u(buttonsKeyHash, composer2, buttonsKeyHash, buttonsKeyUpdater);
                        }
                        L.d_2.R(composer2, v0.j_2.d, buttonsRowModifier);
                        // All three buttons are disabled while a run is in progress. The first
                        // calls the selection callback; the next two call the secondary and
                        // primary callbacks, showing album and pdf content.
                        I.T0_2.b(selectionAction, null, !((WorkbenchState) uiState.getValue()).isRunning(), null, null, null, null, null, null, MenuComposables.addFileTonalContent, composer2, 805306368, 506);
                        I.T0_2.e(secondaryAction, null, !((WorkbenchState) uiState.getValue()).isRunning(), null, null, null, null, null, null, MenuComposables.albumContent, composer2, 805306368, 506);
                        I.T0_2.e(primaryAction, null, !((WorkbenchState) uiState.getValue()).isRunning(), null, null, null, null, null, null, MenuComposables.pdfContent, composer2, 805306368, 506);
                        composer2.p(true);
                        composer2.p(true);
                        E0.K_2 textStyle = ((L3_2) composer2.k(M3_2.a)).o;
                        long textColor = ((I.g0_2) composer2.k(I.i0_2.a)).A;
                        // The hint text sits between the header and the list, padded 20 and 6,
                        // with its color and style read from composer locals.
                        H3_2.b("点一下选中，长按看详情", androidx.compose.foundation.layout.a_2.j(modifierCompanion, 20, 6), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 54, 0, 65528);
                        // List content is padded 16 on every side and spaces items 8 apart.
                        s.O_2 paddingValues = new s.O_2(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
                        s.j_2 spacingDp = new s.j_2(spacing);
                        composer2.S(127583310);
                        // Item rendering is a StateLambda over the state holder and view model,
                        // rebuilt when either reports a change.
                        boolean listChanged = composer2.f(uiState) | composer2.h(this.viewModel);
                        Object rememberedValue8 = composer2.I();
                        if (listChanged || rememberedValue8 == emptyMarker) {
                            AppViewModel appViewModel = this.viewModel;
                            rememberedValue8 = new StateLambda(uiState, 7, appViewModel);
                            composer2.b0(rememberedValue8);
                        }
                        i2.c_2 listContent = (i2.c_2) rememberedValue8;
                        composer2.p(false);
                        o.g_2.c(null, null, paddingValues, false, spacingDp, null, null, false, listContent, composer2, 24960);
                        composer2.p(false);
                    }
                    // Closes the outer column opened before the branch; all three bodies end here.
                    composer2.p(true);
                }
                return unit;
        }
    }
}
