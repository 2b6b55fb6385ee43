/*
 * Builds the body of the update bottom sheet from a DownloadState and a set of callbacks. A header
 * row holds two lines of text and a check button. Below it comes one block chosen by the state
 * type, then the token editor fed by label, onInput and onAction. Layout nodes are emitted by
 * hand, and every start of a reusable node is matched by composer.end(true). Each state branch
 * sits in its own replace group, so switching states swaps only that block.
 */
package app.files.ui;

import androidx.compose.foundation.layout.FillElement;
import core.IllegalCaseException;
import core.Unit;
import functions.Function3;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.LayoutMeasure;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.RowScopeInstance;
import layout.SpacerComposable;
import layout.VerticalArrangement;
import material.ButtonComposables;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.TextFieldHost;
import material.Typography;
import material.TypographyLocals;
import node.ComposeNodes;
import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeUpdater;
import runtime.Composer;
import runtime.ComposerFlags;
import runtime.CompositionLocalMap;
import runtime.ProvidableLocal;
import app.document.FileHelpers;
import support.ComposerHelper;
import app.style.TextStyle;
import ui.Alignments;
import ui.ComposeLayout;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UpdateSheetContent implements Function3 {
    public final DownloadState state;
    public final i2.a_2 onUpdate;
    public final i2.a_2 onCancel;
    public final String label;
    public final i2.c_2 onInput;
    public final i2.a_2 onAction;
    public final i2.a_2 onCheck;
    public final String version;

    public UpdateSheetContent(DownloadState state, i2.a_2 onUpdate, i2.a_2 onCancel, String label, i2.c_2 onInput, i2.a_2 onAction, i2.a_2 onCheck, String version) {
        this.state = state;
        this.onUpdate = onUpdate;
        this.onCancel = onCancel;
        this.label = label;
        this.onInput = onInput;
        this.onAction = onAction;
        this.onCheck = onCheck;
        this.version = version;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // The whole body is skipped when changed & 17 equals 16 and the composer is skipping.
        // Example: changed 16 gives 16 and may skip, while changed 17 gives 17 and always
        // recomposes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // The outer column's modifier is built on fillWidth, and the header row below reuses
            // that same fillWidth element.
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(fillWidth, 20, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24, 7);
            VerticalArrangement top = Arrangement.top;

            // Outer column of the sheet
            ColumnMeasurePolicy columnPolicy = LayoutMeasure.columnMeasurePolicy(top, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeLayout.materialize(composer, columnModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = ComposeNodes.nodeFactory;
            composer.startReusableNode();
            // On first composition a node is created. On recomposition, the existing node at this
            // slot is reused, and the updaters that follow are applied to it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            ComposerFlags.updateNode(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater setCompositionLocals = ComposeNodes.setCompositionLocals;
            ComposerFlags.updateNode(composer, setCompositionLocals, localMap);
            NodeUpdater setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            // The composite key hash is written when inserting, or when the remembered value no
            // longer matches the current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            NodeUpdater setModifier = ComposeNodes.setModifier;
            ComposerFlags.updateNode(composer, setModifier, materialized);

            // Header row: title texts and the check button
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The row repeats the column's create-or-reuse and update sequence, nested inside the
            // column, so the row must be closed before the column.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeLayout.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerFlags.updateNode(composer, setMeasurePolicy, rowPolicy);
            ComposerFlags.updateNode(composer, setCompositionLocals, rowLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposerHelper.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            ComposerFlags.updateNode(composer, setModifier, rowModifier);

            // weight lets the text column take the row's remaining width, which leaves the check
            // button at its own size.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(modifierCompanion, true);
            ColumnMeasurePolicy textColumnPolicy = LayoutMeasure.columnMeasurePolicy(top, composer, 0);
            int textKeyHash = composer.compoundKeyHash;
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposeLayout.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerFlags.updateNode(composer, setMeasurePolicy, textColumnPolicy);
            ComposerFlags.updateNode(composer, setCompositionLocals, textLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                ComposerHelper.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setCompositeKeyHash);
            }
            ComposerFlags.updateNode(composer, setModifier, textModifier);

            ProvidableLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).titleLarge;
            TextFieldHost.text("检查更新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65534);
            // The second header line puts this.version between fixed texts. It is drawn in the
            // onSurfaceVariant color of the current color scheme.
            String versionLine = ComposerHelper.finish(new StringBuilder("当前版本 v"), this.version, " · 全程只访问 GitHub，不传你任何文件");
            TextStyle versionStyle = ((Typography) composer.consume(localTypography)).bodySmall;
            ProvidableLocal localColorScheme = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
            TextFieldHost.text(versionLine, null, ((ColorScheme) composer.consume(localColorScheme)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65530);
            // This end closes the text column. The next end(true), after the button, closes the
            // row.
            composer.end(true);
            DownloadState downloadState = this.state;
            // The check button is disabled only while a check is running. Its label is a
            // composable lambda over the same state, built under a fixed key.
            boolean enabled = !(downloadState instanceof CheckingState);
            ComposableLambda buttonContent = ComposableLambdas.composableLambda(-91762368, new StateContent(3, downloadState), composer);
            ButtonComposables.button(this.onCheck, null, enabled, null, null, null, null, null, null, buttonContent, composer, 805306368, 506);
            composer.end(true);
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 8));
            ButtonComposables.divider(null, 0.0f, 0L, composer, 0);
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 12));
            // Idle and Checking share the checking block, and UpToDate, Failed and Available each
            // get their own block. Any other state type throws only after its group is closed,
            // which keeps the group starts and ends balanced.
            if (Intrinsics.areEqual(downloadState, IdleState.INSTANCE) || Intrinsics.areEqual(downloadState, CheckingState.INSTANCE)) {
                composer.startReplaceGroup(-330272863);
                FileHelpers.checkingUpdate(0, composer);
                composer.end(false);
            } else if (downloadState instanceof UpToDateState) {
                composer.startReplaceGroup(-1648470498);
                // One leading v is removed before the literal prefix adds its own. Example: a
                // versionName of "v1.4" or "1.4" shows as 1.4 after that prefix.
                String upToDateText = ComposerHelper.concat("已经是最新版本（v", StringsKt.removePrefix(((UpToDateState) downloadState).versionName, "v"), "）");
                TextStyle upToDateStyle = ((Typography) composer.consume(localTypography)).bodyLarge;
                TextFieldHost.text(upToDateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, upToDateStyle, composer, 0, 0, 65534);
                composer.end(false);
            } else if (downloadState instanceof FailedState) {
                composer.startReplaceGroup(-1648285366);
                TextStyle failedTitleStyle = ((Typography) composer.consume(localTypography)).titleSmall;
                TextFieldHost.text("没查到更新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, failedTitleStyle, composer, 6, 0, 65534);
                String message = ((FailedState) downloadState).message;
                TextStyle messageStyle = ((Typography) composer.consume(localTypography)).bodyMedium;
                long errorColor = ((ColorScheme) composer.consume(localColorScheme)).error;
                // The failure message is drawn in the error color of the color scheme, under the
                // failure title.
                TextFieldHost.text(message, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 4, 0.0f, 0.0f, 13), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
                composer.end(false);
            } else if (downloadState instanceof AvailableState) {
                composer.startReplaceGroup(-330251873);
                // This is the only place where the onUpdate and onCancel callbacks are passed on,
                // and they go to the available-release block.
                FileHelpers.updateAvailable((AvailableState) downloadState, this.onUpdate, this.onCancel, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-330274241);
                composer.end(false);
                throw new IllegalCaseException(0);
            }
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 16));
            ButtonComposables.divider(null, 0.0f, 0L, composer, 0);
            // The token editor is drawn after the state block for every state that does not throw.
            // The final end(true) then closes the outer column that was opened first.
            FileHelpers.tokenEditor(this.label, this.onInput, this.onAction, composer, 0);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
