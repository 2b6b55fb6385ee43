/*
 * Renders the body of a modal bottom sheet that shows one file's details, acting as the
 * three-argument callback the sheet invokes with its scope, the composer and a change mask. invoke
 * builds a vertically scrolling column. The column holds the file name, a one-line summary, a
 * preview box filled by MediaUtils.renderItem and the location row. It continues with an optional
 * list of name/value facts, an optional list of supported conversions with a button, an optional
 * warning line and a row of action buttons. All data comes from the fields captured at
 * construction. The composer calls must stay balanced and in the order shown: each startNode is
 * closed by end(true) and each startGroup by end(false).
 */
package app.files.ui;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import app.convert.ConversionType;
import app.files.TypefaceFactory;
import collections.CollectionUtil;
import core.NameValuePair;
import core.VoidResult;
import app.export.FileDetail;
import ext.ScrollModifiers;
import app.document.FileHelpers;
import font.FontWeightSpec;
import functions.Callback3;
import app.download.WorkItem;
import lambdas.ComposableBlock;
import lambdas.Lambdas;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.LayoutMeasure;
import layout.RowPolicy;
import layout.RowScopeImpl;
import layout.SheetScope;
import layout.SpacerComposable;
import layout.SpacingDp;
import material.ButtonComposables;
import material.ExtendedColors;
import material.LocalExtendedColors;
import material.TextFieldHost;
import material.TextStyleLocal;
import material.TextStyles;
import measure.LayoutPolicy;
import app.media.ui.MediaUtils;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import runtime.LocalValueMap;
import runtime.NodeUpdater;
import runtime.ProvidableLocal;
import runtime.RememberSentinel;
import runtime.UiComposer;
import shapes.DimensionUtils;
import support.ComposerHelper;
import text.TextStyleSpec;
import ui.Alignments;
import ui.BaseModifier;
import ui.ComposeLayout;
import ui.UiModifier;
import ui.VerticalAlignment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures the file's detail, its work item, the preview bitmap and flags, and the button
 * callbacks as final fields that invoke reads on every composition.
 */
public final class FileInfoSheet implements Callback3 {
    /**
     * Source of the title, the summary parts, the facts list and the previewError warning line.
     */
    public final FileDetail detail;
    /**
     * Supplies the file and sharedPath for the location row, the kind used to look up conversions,
     * and the item handed to the preview box.
     */
    public final WorkItem item;
    /**
     * Passed as the action of the full-width button under the conversion list, so it is only
     * offered when that list is non-empty.
     */
    public final i2.a_2 onCapabilities;
    /**
     * Passed, together with previewEnabled, into ImagePreviewContent for the preview box; this
     * class does not null-check it.
     */
    public final Bitmap preview;
    public final boolean previewEnabled;
    /**
     * Action of the weighted button in the action row, whose label is built from primaryActive.
     */
    public final i2.a_2 onPrimary;
    /**
     * Action of the text button labelled by openButton.
     */
    public final i2.a_2 onSecondary;
    /**
     * Action of the text button labelled by shareButton.
     */
    public final i2.a_2 onTertiary;
    /**
     * Combined with onSecondChoice into one remembered SwitchTask that becomes the action of the
     * last button in the row.
     */
    public final i2.a_2 onFirstChoice;
    public final i2.a_2 onSecondChoice;
    /**
     * Fed to SelectionButtonLabel to build the primary button's label.
     */
    public final boolean primaryActive;

    /**
     * Stores the arguments as given; none of them are null-checked here.
     */
    public FileInfoSheet(FileDetail detail, WorkItem item, i2.a_2 onCapabilities, Bitmap preview,
            boolean previewEnabled, i2.a_2 onPrimary, i2.a_2 onSecondary, i2.a_2 onTertiary,
            i2.a_2 onFirstChoice, i2.a_2 onSecondChoice, boolean primaryActive) {
        this.detail = detail;
        this.item = item;
        this.onCapabilities = onCapabilities;
        this.preview = preview;
        this.previewEnabled = previewEnabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onFirstChoice = onFirstChoice;
        this.onSecondChoice = onSecondChoice;
        this.primaryActive = primaryActive;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        SheetScope scope = (SheetScope) arg0;
        UiComposer composer = (UiComposer) arg1;
        int changed = ((Number) arg2).intValue();
        // Throws if the sheet scope receiver is null.
        Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
        // Bit 0x10 set with bit 0x01 clear, for example changed = 16, means no relevant input is
        // reported changed; if the composer also allows skipping, the previous output is reused
        // and nothing below runs.
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BaseModifier base = BaseModifier.instance;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // The column scrolls vertically with a scroll state remembered in the composer, so the
            // scroll position survives recomposition.
            UiModifier scrolled = ScrollModifiers.verticalScroll(
                    androidx.compose.foundation.layout.c_2.f(fillWidth, 0.0F, 640, 1),
                    ScrollModifiers.rememberScrollState(composer));
            // outerGap is reused for the modifier wrapped around the column and for the spacers
            // before and after the action row.
            float outerGap = 20;
            UiModifier padded = androidx.compose.foundation.layout.a_2.k(scrolled, outerGap, 0.0F, 2);
            // The measure policy, key hash, locals and materialized modifier are all read before
            // startNode, because the node setters below apply them to the node just opened.
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, composer, 0);
            int columnKey = composer.compoundKeyHash;
            LocalValueMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = ComposeLayout.materialize(composer, padded);
            NodeFactory factory = NodeSetters.factory;
            // Emit the column layout node
            composer.startNode();
            // When the composer is inserting, a fresh node is created from the factory; otherwise
            // the existing node at this position is reused and only updated by the setters.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only on first insertion or when the stored value
            // differs from the current key, avoiding a redundant update on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                ComposerHelper.applyKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, columnModifier);
            FileDetail fileDetail = detail;
            String title = fileDetail.name;
            ProvidableLocal typographyLocal = TextStyleLocal.current;
            // The title uses the title style of the typography read from the current
            // TextStyleLocal.
            TextFieldHost.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                    ((TextStyles) composer.consume(typographyLocal)).title, composer, 0, 3120, 55294);
            float smallGap = 4;
            SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, smallGap));
            // concat returns a non-null string, so added is never null and the summary always has
            // at least that part; from is null whenever fromOperation is null.
            String added = "\u52a0\u5165\u4e8e ".concat(fileDetail.addedText);
            String source = fileDetail.fromOperation;
            String from = source != null ? "\u6765\u81ea ".concat(source) : null;
            // Null parts are dropped before joining: kindLabel "PDF", sizeText "2 MB", the added
            // part and a null from give three parts joined by two separators.
            String summary = CollectionUtil.joinToString(
                    ArraysKt.filterNotNull(new String[]{fileDetail.kindLabel, fileDetail.sizeText, added, from}),
                    " \u00b7 ", null, null, null, 62);
            TextStyleSpec captionStyle = ((TextStyles) composer.consume(typographyLocal)).caption;
            ProvidableLocal colorsLocal = LocalExtendedColors.current;
            // The summary line uses the muted colour of the extended colour scheme with the
            // caption style.
            TextFieldHost.text(summary, null, ((ExtendedColors) composer.consume(colorsLocal)).muted, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            float sectionGap = 14;
            SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, sectionGap));
            // The box modifier is built from fillWidth with 240, the surfaceVariant colour and
            // DimensionUtils.roundedShape(sectionGap), so the shape reuses the 14 of the section
            // spacing.
            UiModifier previewBox = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(fillWidth, 240),
                    ((ExtendedColors) composer.consume(colorsLocal)).surfaceVariant,
                    DimensionUtils.roundedShape(sectionGap));
            // Children of the preview box are aligned to the top start.
            LayoutPolicy boxPolicy = BoxPolicies.box(Alignments.topStart, false);
            int boxKey = composer.compoundKeyHash;
            LocalValueMap boxLocals = composer.currentLocals();
            UiModifier boxModifier = ComposeLayout.materialize(composer, previewBox);
            // Emit the preview box node
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                ComposerHelper.applyKeyHash(boxKey, composer, boxKey, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, boxModifier);
            UiModifier matchParent = androidx.compose.foundation.layout.b_2.a.b();
            WorkItem workItem = item;
            Bitmap previewBitmap = preview;
            boolean showPreview = this.previewEnabled;
            // renderItem gets the work item and a content block remembered under a fixed key;
            // ImagePreviewContent captures the bitmap, the item, previewEnabled and the detail, so
            // the preview content depends on all four.
            MediaUtils.renderItem(workItem, matchParent,
                    Lambdas.remember(681635666, new ImagePreviewContent(previewBitmap, workItem, showPreview, fileDetail),
                            composer),
                    composer, 392);
            // Closes the preview box node opened above; the column node stays open.
            composer.end(true);
            float itemGap = 10;
            SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, itemGap));
            // The absolute path is checked non-null before it is passed with sharedPath to the
            // location row.
            String absolutePath = workItem.file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            FileHelpers.locationRow(workItem.sharedPath, absolutePath, composer, 0);
            SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, sectionGap));
            ButtonComposables.divider(null, 0.0F, 0L, composer, 0);
            // This group is opened whether or not facts is empty, so its end(false) runs on both
            // paths.
            composer.startGroup(1577939922);
            // facts is read as a Collection for the empty check and as an Iterable for the loop;
            // each element must be a NameValuePair whose name and value are strings, or the casts
            // throw.
            Object properties = fileDetail.facts;
            boolean empty = ((Collection) properties).isEmpty();
            VerticalAlignment centerVertically = Alignments.centerVertically;
            if (!empty) {
                SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, 8));
                composer.startGroup(1577943220);
                // Each fact becomes its own row node, arranged spaceBetween and centred
                // vertically.
                for (Iterator iterator = ((Iterable) properties).iterator(); iterator.hasNext();) {
                    NameValuePair property = (NameValuePair) iterator.next();
                    String name = (String) property.name;
                    String value = (String) property.value;
                    UiModifier rowPadding = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.a, 0.0F, 6, 1);
                    RowPolicy rowPolicy = LayoutMeasure.row(Arrangements.spaceBetween, centerVertically, composer, 6);
                    int rowKey = composer.compoundKeyHash;
                    LocalValueMap rowLocals = composer.currentLocals();
                    UiModifier rowModifier = ComposeLayout.materialize(composer, rowPadding);
                    NodeFactory rowFactory = NodeSetters.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocals, rowLocals);
                    NodeSetter rowKeySetter = NodeSetters.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                        ComposerHelper.applyKeyHash(rowKey, composer, rowKey, rowKeySetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, rowModifier);
                    ProvidableLocal rowTypography = TextStyleLocal.current;
                    TextStyleSpec nameStyle = ((TextStyles) composer.consume(rowTypography)).body;
                    long mutedColor = ((ExtendedColors) composer.consume(LocalExtendedColors.current)).muted;
                    // Name and value share the body style; only the name is muted and only the
                    // value uses FontWeightSpec.medium.
                    TextFieldHost.text(name, androidx.compose.foundation.layout.c_2.m(base, 96), mutedColor, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 48, 0, 65528);
                    TextStyleSpec valueStyle = ((TextStyles) composer.consume(rowTypography)).body;
                    TextFieldHost.text(value, null, 0L, 0L, null, FontWeightSpec.medium, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, valueStyle, composer, 196608, 0, 65502);
                    // Closes this fact's row node; the inner group is closed after the loop and
                    // followed by a divider, so that divider appears only when there are facts.
                    composer.end(true);
                }
                composer.end(false);
                ButtonComposables.divider(null, 0.0F, 0L, composer, 0);
            }
            composer.end(false);
            // Conversions are looked up for the single kind of this item; the loop below casts the
            // result's elements to ConversionType.
            Set kinds = SetsKt.setOf(workItem.kind);
            List capabilities = TypefaceFactory.filterSupported(kinds);
            composer.startGroup(1577967222);
            // With no supported conversions the heading, the list and the button are all omitted,
            // but the surrounding group is still opened and closed.
            if (!capabilities.isEmpty()) {
                SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, 12));
                TextStyleSpec headingStyle = ((TextStyles) composer.consume(TextStyleLocal.current)).label;
                TextFieldHost.text("\u8fd9\u4e2a\u6587\u4ef6\u80fd\u505a", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, headingStyle, composer, 6, 0, 65534);
                SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, 8));
                composer.startGroup(1577973814);
                // Each conversion gets a start-arranged row: its title with the c_2.m(base, 140)
                // modifier in body style, then its description in muted caption style.
                for (ConversionType capability : (List<ConversionType>) capabilities) {
                    UiModifier rowPadding = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.a, 0.0F, smallGap, 1);
                    RowPolicy rowPolicy = LayoutMeasure.row(Arrangements.start, centerVertically, composer, 0);
                    int rowKey = composer.compoundKeyHash;
                    LocalValueMap rowLocals = composer.currentLocals();
                    UiModifier rowModifier = ComposeLayout.materialize(composer, rowPadding);
                    NodeFactory rowFactory = NodeSetters.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(rowFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocals, rowLocals);
                    NodeSetter rowKeySetter = NodeSetters.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                        ComposerHelper.applyKeyHash(rowKey, composer, rowKey, rowKeySetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, rowModifier);
                    String capabilityTitle = capability.title;
                    ProvidableLocal rowTypography = TextStyleLocal.current;
                    TextStyleSpec titleStyle = ((TextStyles) composer.consume(rowTypography)).body;
                    TextFieldHost.text(capabilityTitle, androidx.compose.foundation.layout.c_2.m(base, 140), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                            65532);
                    TextStyleSpec descriptionStyle = ((TextStyles) composer.consume(rowTypography)).caption;
                    long mutedColor = ((ExtendedColors) composer.consume(LocalExtendedColors.current)).muted;
                    TextFieldHost.text(capability.description, null, mutedColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
                    composer.end(true);
                }
                composer.end(false);
                SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, itemGap));
                FillElement buttonWidth = androidx.compose.foundation.layout.c_2.a;
                ComposableBlock capabilityLabel = ActionButtonLambdas.resolveButton;
                // The full-width button labelled by resolveButton is given onCapabilities as its
                // action.
                ButtonComposables.button(onCapabilities, buttonWidth, false, null, null, null, null, null, null,
                        capabilityLabel, composer, 805306416, 508);
            }
            composer.end(false);
            composer.startGroup(1577993472);
            // A non-null previewError is shown after an itemGap spacer, in the error colour with
            // the caption style; null shows nothing.
            String warning = fileDetail.previewError;
            if (warning != null) {
                SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, itemGap));
                TextStyleSpec warningStyle = ((TextStyles) composer.consume(TextStyleLocal.current)).caption;
                TextFieldHost.text(warning, null, ((ExtendedColors) composer.consume(LocalExtendedColors.current)).error,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, warningStyle, composer, 0, 0,
                        65530);
            }
            composer.end(false);
            SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, outerGap));
            HorizontalArrangement start = Arrangements.start;
            SpacingDp spacing = new SpacingDp(itemGap);
            FillElement rowWidth = androidx.compose.foundation.layout.c_2.a;
            // The action row spaces its children by itemGap (10) and centres them vertically.
            RowPolicy actionsPolicy = LayoutMeasure.row(spacing, centerVertically, composer, 6);
            int actionsKey = composer.compoundKeyHash;
            LocalValueMap actionsLocals = composer.currentLocals();
            UiModifier actionsModifier = ComposeLayout.materialize(composer, rowWidth);
            NodeFactory actionsFactory = NodeSetters.factory;
            // Emit the action button row node
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(actionsFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, actionsPolicy);
            NodeUpdater.set(composer, NodeSetters.setLocals, actionsLocals);
            NodeSetter actionsKeySetter = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), actionsKey)) {
                ComposerHelper.applyKeyHash(actionsKey, composer, actionsKey, actionsKeySetter);
            }
            NodeUpdater.set(composer, NodeSetters.setModifier, actionsModifier);
            // Only the primary button is weighted, so it takes the width left over after the three
            // text buttons.
            UiModifier weighted = RowScopeImpl.instance.weight(base, true);
            boolean active = this.primaryActive;
            // The primary label is remembered under a fixed key, with SelectionButtonLabel built
            // from 0 and primaryActive.
            ComposableBlock primaryLabel = Lambdas.remember(-269909797, new SelectionButtonLabel(0, active), composer);
            ButtonComposables.button(this.onPrimary, weighted, false, null, null, null, null, null, null,
                    primaryLabel, composer, 805306368, 508);
            ComposableBlock secondaryLabel = ActionButtonLambdas.openButton;
            ButtonComposables.textButton(onSecondary, null, false, null, null, null, null, null, null, secondaryLabel,
                    composer, 805306368, 510);
            ComposableBlock tertiaryLabel = ActionButtonLambdas.shareButton;
            ButtonComposables.textButton(onTertiary, null, false, null, null, null, null, null, null, tertiaryLabel,
                    composer, 805306368, 510);
            composer.startGroup(1730488298);
            i2.a_2 firstChoice = this.onFirstChoice;
            // The bitwise | avoids short-circuiting, so changed is called for both callbacks on
            // every pass and the composer records each one.
            boolean firstChanged = composer.changed(firstChoice);
            i2.a_2 secondChoice = this.onSecondChoice;
            boolean invalid = firstChanged | composer.changed(secondChoice);
            Object remembered = composer.rememberedValue();
            // Remember the combined action until either callback changes
            if (invalid || remembered == RememberSentinel.empty) {
                // SwitchTask receives the two callbacks with 0 between them; reusing the stored
                // instance keeps the button's action the same object while neither callback
                // changes.
                remembered = new SwitchTask(firstChoice, 0, secondChoice);
                composer.updateRememberedValue(remembered);
            }
            Object choiceAction = remembered;
            // Closes the group that holds only the remembered action.
            composer.end(false);
            ButtonComposables.textButton(choiceAction, null, false, null, null, null, null, null, null,
                    ActionButtonLambdas.deleteButton, composer, 805306368, 510);
            // Closes the action row node; the trailing spacer and the last end(true) then close
            // the column opened at the top.
            composer.end(true);
            SpacerComposable.place(composer, androidx.compose.foundation.layout.c_2.d(base, outerGap));
            composer.end(true);
        }
        // Returned on both the skipped and the emitting path.
        return VoidResult.instance;
    }
}
