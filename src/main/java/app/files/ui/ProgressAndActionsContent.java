/*
 * Mode 0 lays out a padded column from the WorkbenchState in stateHolder. Every other mode passes
 * a fresh mode-0 instance, sharing stateHolder and viewModel, as content to C3_2.a. Inside the
 * column, a non-null running adds a row with its percent and current text plus a Z1_2.b call fed
 * by PageRenderAction(2, running). An action row always follows, holding a select-all button bound
 * to AppViewModel.toggleSelectAll and a run button backed by LoadingToggle(viewModel, 1); their
 * enabled flags come from visibleItems, selection and isRunning. Each callback object is stored in
 * the composer and rebuilt only when its composer.f or composer.h check returns true or the stored
 * value is L.l_2.a.
 */
package app.files.ui;

import I.C3_2;
import I.H3_2;
import I.L3_2;
import I.M3_2;
import I.Z1_2;

import androidx.compose.foundation.layout.FillElement;

import app.backpress.ActionRunnable;

import pdf.pages.PageRenderAction;

import java.text.SimpleDateFormat;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAndActionsContent implements i2.e_2 {
    /**
     * 0 selects the column body; any other value selects the wrapper in the default branch.
     */
    public final int mode;
    /**
     * Its value is cast to WorkbenchState on every read, and it is read anew for running,
     * visibleItems, selection and isRunning.
     */
    public final L.c0_2 stateHolder;
    public final AppViewModel viewModel;

    public ProgressAndActionsContent(int mode, L.c0_2 stateHolder, AppViewModel viewModel) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object composerObj, Object changedObj) {
        kotlin.Unit unit = U1.o_2.a;
        L.c0_2 stateHolder = this.stateHolder;
        switch (mode) {
            case 0:
                {
                    L.p_2 composer = (L.p_2) composerObj;
                    // Mask 3 keeps the two low bits. Changed 2 with composer.z() true runs
                    // composer.N(), while 0, 1 and 3 build the column.
                    if ((3 & ((Number) changedObj).intValue()) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        X.n_2 modifier = X.n_2.a;
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        // 12 is used three times: with 16 in a_2.j for the column, as the gap
                        // after the progress block, and as the gap between the two buttons.
                        float spacing = 12;
                        X.q columnModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, 16, spacing);
                        s.v_2 columnPolicy = s.t_2.a(s.m_2.c, composer, 0);
                        int keyHash = composer.P;
                        L.n0_2 locals = composer.m();
                        X.q materialized = X.a_2.d(composer, columnModifier);
                        v0.k_2.h.getClass();
                        v0.i_2 constructor = v0.j_2.b;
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
                        if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                            C.j_2.u(keyHash, composer, keyHash, setKeyHash);
                        }
                        v0.h_2 setModifier = v0.j_2.d;
                        L.d_2.R(composer, setModifier, materialized);
                        SimpleDateFormat dateFormat = FileDateFormatter.dateFormat;
                        DownloadProgress running = ((WorkbenchState) stateHolder.getValue()).running;
                        // This composer.S(1363575144) is closed by the p(false) after the if, so
                        // it stays balanced whether or not running is null.
                        composer.S(1363575144);
                        s.W_2 rowScope = s.W_2.a;
                        X.h_2 centerVertically = X.b_2.r;
                        L.W_2 empty = L.l_2.a;
                        // A null running skips the progress row, the Z1_2.b call and the 12 gap
                        // after it. The action row below is built either way.
                        if (running != null) {
                            // Progress row and bar of the running job
                            s.U_2 rowPolicy = s.T_2.a(s.m_2.a, centerVertically, composer, 48);
                            int rowKeyHash = composer.P;
                            L.n0_2 rowLocals = composer.m();
                            X.q rowMaterialized = X.a_2.d(composer, modifier);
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
                            // For example, percent 42 with current "a.pdf" yields "42% · a.pdf".
                            // current is concatenated through its string form, so a null object
                            // shows as "null".
                            String progressText = running.percent + "% · " + running.current;
                            L.X0_2 typography = M3_2.a;
                            E0.K_2 progressStyle = ((L3_2) composer.k(typography)).m;
                            // The progress text takes the weighted modifier rowScope.a(modifier,
                            // true), while the fixed "正在处理" label after it gets none.
                            H3_2.b(progressText, rowScope.a(modifier, true), 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 2, false, 1, 0, null, progressStyle, composer, 0, 3120, 55292);
                            H3_2.b("正在处理", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, ((L3_2) composer.k(typography)).n, composer, 6, 0, 65534);
                            composer.p(true);
                            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 8));
                            composer.S(-1631279904);
                            boolean changedProgress = composer.f(running);
                            Object remembered = composer.I();
                            // Rebuilt when composer.f(running) is true or the slot is empty, so
                            // the PageRenderAction passed to Z1_2.b carries the running value it
                            // was built with.
                            if (changedProgress || remembered == empty) {
                                remembered = new PageRenderAction(2, running);
                                composer.b0(remembered);
                            }
                            i2.a_2 progress = (i2.a_2) remembered;
                            composer.p(false);
                            Z1_2.b(progress, fillWidth, 0L, 0L, 0, 0.0F, null, composer, 48);
                            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing));
                        }
                        composer.p(false);
                        // Action row: select all and run
                        s.U_2 actionsPolicy = s.T_2.a(s.m_2.a, centerVertically, composer, 48);
                        int actionsKeyHash = composer.P;
                        L.n0_2 actionsLocals = composer.m();
                        X.q actionsMaterialized = X.a_2.d(composer, modifier);
                        composer.V();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.e0();
                        }
                        L.d_2.R(composer, setMeasurePolicy, actionsPolicy);
                        L.d_2.R(composer, setLocals, actionsLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), actionsKeyHash)) {
                            C.j_2.u(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
                        }
                        L.d_2.R(composer, setModifier, actionsMaterialized);
                        composer.S(-1631271515);
                        AppViewModel viewModel = this.viewModel;
                        boolean changedViewModel = composer.h(viewModel);
                        Object selectAllRemembered = composer.I();
                        if (changedViewModel || selectAllRemembered == empty) {
                            // The string pair names AppViewModel.toggleSelectAll with the JVM
                            // descriptor ()V, meaning no arguments and no result. The object is
                            // rebuilt only when composer.h(viewModel) is true or the slot is
                            // empty, and is later cast to both j2.h_2 and i2.a_2.
                            selectAllRemembered = new ActionRunnable(0, viewModel, AppViewModel.class, "toggleSelectAll",
                                    "toggleSelectAll()V", 0, 17);
                            composer.b0(selectAllRemembered);
                        }
                        j2.h_2 selectAll = (j2.h_2) selectAllRemembered;
                        composer.p(false);
                        // Select-all is enabled only while visibleItems() is non-empty.
                        // ActionButtonContent gets mode 1 here and mode 2 on the run button.
                        I.T0_2.e((i2.a_2) selectAll, null,
                                !((WorkbenchState) stateHolder.getValue()).visibleItems().isEmpty(), null, null, null,
                                null, null, null, T.f_2.b(399538043, new ActionButtonContent(stateHolder, 1), composer),
                                composer, 805306368, 506);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, spacing));
                        // For example, an empty selection gives false without calling isRunning(),
                        // and a non-empty one gives true only when isRunning() is false. selection
                        // must be a Collection for the cast.
                        boolean canRun = !((Collection) ((WorkbenchState) stateHolder.getValue()).selection).isEmpty()
                                && !((WorkbenchState) stateHolder.getValue()).isRunning();
                        X.q runModifier = rowScope.a(modifier, true);
                        composer.S(-1631261944);
                        boolean changedRunner = composer.h(viewModel);
                        Object runRemembered = composer.I();
                        if (changedRunner || runRemembered == empty) {
                            // LoadingToggle(viewModel, 1) is rebuilt only when
                            // composer.h(viewModel) is true or the slot is empty.
                            runRemembered = new LoadingToggle(viewModel, 1);
                            composer.b0(runRemembered);
                        }
                        i2.a_2 onRun = (i2.a_2) runRemembered;
                        composer.p(false);
                        // The run button takes rowScope.a(modifier, true) as its modifier and
                        // canRun as its enabled flag.
                        I.T0_2.b(onRun, runModifier, canRun, null, null, null, null, null, null,
                                T.f_2.b(2078905881, new ActionButtonContent(stateHolder, 2), composer), composer,
                                805306368, 504);
                        // Closes the action row and then the outer column.
                        composer.p(true);
                        composer.p(true);
                    }
                    return unit;
                }
            // Every mode other than 0 comes here, negatives included.
            default:
                {
                    L.p_2 composer = (L.p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        C3_2.a(null, null, 0L, 0L, 3, 0.0F, null,
                                T.f_2.b(1452518351, new ProgressAndActionsContent(0, stateHolder, viewModel), composer),
                                composer, 12607488, 111);
                    }
                    return unit;
                }
        }
    }
}
