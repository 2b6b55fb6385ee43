/*
 * Compose-style UI pieces for a file-processing screen: a labeled slider, option rows and cards, a
 * dialog that picks a conversion kind for a list of work items, expandable and segmented sections
 * and a caption, plus plain helpers that format pixel values, total sizes and subtitle conversion
 * losses, and that read file metadata. Every composable follows one pattern. It opens a restart
 * group, resolves each parameter's slot in the changed mask, skips its body when all inputs are
 * unchanged and the composer allows it, and otherwise emits layout nodes and child composables. On
 * exit it registers a lambda that replays the call with the original arguments. The two option
 * lists are built once in the static initializer and handed out by their getters.
 */
package app.files.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.docx.reader.CallbackAdapter;
import collections.CollectionUtil;
import collections.CollectionUtils;
import kotlin.Result.Failure;
import core.NameValuePair;
import app.metadata.MetadataReport;
import app.metadata.MetadataScanner;
import app.convert.ConversionType;
import filters.FilterPredicate;
import functions.ComposableContent;
import functions.Function0;
import helpers.ComposerHelper;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.BoxMeasure;
import layout.ColumnMeasurePolicy;
import layout.LayoutMeasure;
import layout.MeasurePolicy;
import layout.RowMeasure;
import layout.SpacerComposable;
import material.AlertDialogs;
import material.ButtonComposables;
import material.Column;
import material.ExtendedColors;
import material.LocalExtendedColors;
import material.LocalTypography;
import material.Slider;
import material.Surface;
import material.Switch;
import material.TextFieldHost;
import material.Typography;
import measure.BoxMeasurePolicy;
import modifier.Alignments;
import modifier.ComposedModifiers;
import modifier.Modifier;
import modifier.ModifierCompanion;
import node.LayoutNodeCompanion;
import node.LayoutNodeSetup;
import node.NodeFactory;
import node.UpdateScope;
import ranges.TextStyleSpec;
import kotlin.ResultKt;
import runtime.Composer;
import runtime.ComposerFlags;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.Markers;
import runtime.MutableState;
import runtime.RecomposeScope;
import shapes.Shape;
import pdf.pages.StampPosition;
import app.download.WorkItem;
import app.format.SubtitleFormat;
import app.style.TextStyle;
import textutil.StringFormat;
import app.files.TypefaceFactory;
import app.media.ui.ReaderHelpersKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.Formats;

public abstract class ReaderComposablesKt {

    /**
     * Label-to-degrees pairs for 90, 180 and 270; the 270 entry is labelled as the opposite 90°
     * turn, which is the same rotation.
     */
    public static final List rotationOptions;
    /**
     * Four stamp positions in a fixed order; getAlignments returns this same list, so any index
     * taken from it follows this order.
     */
    public static final List alignments;

    static {
        NameValuePair[] rotations = new NameValuePair[3];
        Integer ninety = 90;
        rotations[0] = new NameValuePair("顺时针 90°", ninety);
        Integer one80 = 180;
        rotations[1] = new NameValuePair("180°", one80);
        Integer two70 = 270;
        rotations[2] = new NameValuePair("逆时针 90°", two70);
        rotationOptions = ArraysKt.asList(rotations);

        StampPosition[] positions = new StampPosition[4];
        positions[0] = StampPosition.BottomCenter;
        positions[1] = StampPosition.BottomRight;
        positions[2] = StampPosition.BottomLeft;
        positions[3] = StampPosition.TopCenter;
        alignments = ArraysKt.asList(positions);
    }

    /**
     * Lays out an outer node holding an inner node with the label and the formatted value, then a
     * slider placed after the inner node closes. Value and range come from the caller, and the
     * slider reports moves through onValueChange. Bit 0x10 of changedFlags marks step as not
     * supplied, in which case step becomes 1.
     */
    public static final void LabeledSlider(String label, float value, TextStyleSpec range, ComposableContent formatter,
            float step, ComposableContent onValueChange, Composer composer, int changed, int changedFlags) {
        int i = changed;
        composer.startRestartGroup(-877519270);
        // Each parameter owns three bits of the mask, shifted by 3 per parameter starting at bit
        // 1; when the caller left a slot undetermined, the composer compares the argument and
        // stores the raw value 4 for changed or 2 for same, scaled to that slot.
        if ((i & 6) == 0) {
            i |= composer.changed(label) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            i |= composer.changed(value) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i |= composer.changed(range) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i |= composer.changedInstance(formatter) ? 2048 : 1024;
        }
        // An omitted step is recorded as 0x6000, both low bits of its slot, so it counts as
        // unchanged and is never compared; its value is replaced by 1 only in the body.
        int flags3 = changedFlags & 0x10;
        if (flags3 != 0) {
            i |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i |= composer.changed(step) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            i |= composer.changedInstance(onValueChange) ? 131072 : 65536;
        }
        // 0x12493 picks bit 0 and the lowest bit of each of the six slots; equality with 0x12492
        // means every parameter resolved as same or static and bit 0 is clear, so the previous
        // output can be reused.
        if ((i & 0x12493) == 74898 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // No step given: fall back to a step of 1
            if (flags3 != 0) {
                step = 1.0f;
            }
            ModifierCompanion companion = ModifierCompanion.instance;
            ColumnMeasurePolicy rowPolicy = RowMeasure.rememberPolicy(Arrangement.Start, composer, 0);
            int hash = composer.compositeKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier mod = ComposedModifiers.materialize(composer, companion);
            LayoutNodeCompanion.constructor.getClass();
            NodeFactory factory = LayoutNodeSetup.constructor;
            // On first composition a new layout node is created from the factory; on later passes
            // the existing node is reused and only updated.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerFlags.set(composer, LayoutNodeSetup.setPolicy, rowPolicy);
            ComposerFlags.set(composer, LayoutNodeSetup.setLocals, locals);
            UpdateScope updateHash = LayoutNodeSetup.setHash;
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered one, which avoids redundant node updates.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerHelper.updateNode(hash, composer, hash, updateHash);
            }
            UpdateScope updateModifier = LayoutNodeSetup.setModifier;
            ComposerFlags.set(composer, updateModifier, mod);

            FillElement fill = SizeKt.a;
            MeasurePolicy measurePolicy = LayoutMeasure.rememberMeasure(Arrangement.Top, Alignments.CenterStart,
                    composer, 6);
            int hash2 = composer.compositeKeyHash;
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            Modifier mod2 = ComposedModifiers.materialize(composer, fill);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerFlags.set(composer, LayoutNodeSetup.setPolicy, measurePolicy);
            ComposerFlags.set(composer, LayoutNodeSetup.setLocals, locals2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                ComposerHelper.updateNode(hash2, composer, hash2, updateHash);
            }
            ComposerFlags.set(composer, updateModifier, mod2);

            Typography typography = (Typography) composer.consume(LocalTypography.instance);
            // i & 0xe hands the label's resolved slot on as the text's first slot, so the text
            // call can skip its own comparison of label.
            TextFieldHost.renderText(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.titleStyle, composer, i & 0xe, 0, 65534);

            // The formatter receives the raw value, not the clamped one used by the slider below,
            // so the text can show a value outside the range.
            String formatted = (String) formatter.format(value);
            Typography typography2 = (Typography) composer.consume(LocalTypography.instance);
            TextStyle subtitleStyle = typography2.subtitleStyle;
            ExtendedColors colors = (ExtendedColors) composer.consume(LocalExtendedColors.instance);
            TextFieldHost.renderText(formatted, null, colors.secondaryColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);

            composer.endGroup(true);

            // The slider position is clamped into the range, so an out-of-range value draws at the
            // nearest end.
            float coercedValue = ReaderHelpersKt.coerceInFloat(value, range.min, range.max);
            float range2 = range.max - range.min;
            float stepCount = range2 / step;
            // Worked example: range 0..100 with step 10 gives 100 / 10 = 10 intervals, so 9
            // internal steps are passed; a range of 0..1 with step 1 gives 0.
            int tickCount = Formats.roundToInt(stepCount);
            // Math.max keeps the count at 0 when the range is shorter than about half a step, for
            // example a zero-width range, where 0 - 1 would otherwise be -1.
            int internalSteps = Math.max(0, tickCount - 1);
            // (i >> 12) & 0x70 moves onValueChange's slot into the slider's second slot, and (i <<
            // 6) & 0xe000 moves range's slot into its fifth; the value slot is not forwarded
            // because the clamped value is a new number.
            Slider.renderSlider(coercedValue, onValueChange, null, false, range, internalSteps, null, null,
                    null, composer, (i >> 12) & 0x70 | (i << 6) & 0xe000);

            composer.endGroup(true);
        }
        // The scope is null when nothing in this group needs restarting; otherwise the stored
        // lambda replays the call with the caller's original flags, not the resolved ones.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolbarLambda(label, value, range, formatter, step, onValueChange, changed,
                    changedFlags);
        }
    }

    /**
     * Forwards every argument unchanged to LabeledSlider.
     */
    public static final void ShowLabeledSlider(String str, float f, TextStyleSpec textStyleSpec,
            ComposableContent composableContent, float f2, ComposableContent composableContent2, Composer composer,
            int i, int i2) {
        LabeledSlider(str, f, textStyleSpec, composableContent, f2, composableContent2, composer, i, i2);
    }

    /**
     * Draws a surface with a fixed shape whose click is a remembered CallbackAdapter around
     * onClick; the title is drawn by a LabelContent lambda and the subtitle is passed as the
     * surface's first argument.
     */
    public static final void OptionItem(String title, String subtitle, ComposableContent onClick, Composer composer,
            int changed) {
        Composer composer2 = composer;
        composer2.startRestartGroup(37923412);
        int c = changed;
        if ((c & 6) == 0) {
            c |= composer2.changed(title) ? 4 : 2;
        }
        if ((c & 0x30) == 0) {
            c |= composer2.changed(subtitle) ? 32 : 16;
        }
        if ((c & 0x180) == 0) {
            c |= composer2.changedInstance(onClick) ? 256 : 128;
        }
        if ((c & 0x93) == 146 && composer2.skipping()) {
            composer2.skipToGroupEnd();
        } else {
            Shape shape = new Shape(9, 123);
            FillElement fillElement = SizeKt.a;
            int flags3 = c;
            composer2.startReplaceableGroup(906524438);
            // Only a slot equal to 0x100, the raw value 4 shifted into onClick's slot, counts as
            // changed; then the adapter is rebuilt, otherwise the one from first composition is
            // reused.
            boolean z = (flags3 & 0x380) == 0x100;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == Markers.empty) {
                CallbackAdapter adapter = new CallbackAdapter(3, onClick);
                composer2.updateRememberedValue(adapter);
                rememberedValue = adapter;
            }
            composer2.endGroup(false);
            // (c >> 3) & 0xe moves subtitle's slot into the surface's first slot.
            Surface.renderSurface(subtitle, (ComposableContent) rememberedValue, fillElement, false, false, null,
                    ComposableLambdas.composableLambda(156052858, new LabelContent(title, 0), composer2), null, null,
                    null, null, null, null, false, null, shape, null, true, 0, 0, null, null, null, composer2,
                    (c >> 3 & 0xe) | 0x180180, 12779520, 0, 8224696);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Same restart lambda type as OptionRow, told apart by the trailing 0 against
            // OptionRow's 1.
            TitledContent block = new TitledContent(title, subtitle, onClick, changed, 0);
            endRestartGroup.block = block;
        }
    }

    /**
     * Derives the kinds of the given work items, keeps those TypefaceFactory reports as supported,
     * narrows them with a predicate built from options and shows an alert whose content gets that
     * narrowed list, the files, labels, onStart, a selection state and the set of all kinds.
     * onDismiss closes the alert. Each derived value is cached in a replaceable group, and its key
     * decides when it is rebuilt.
     */
    public static final void ItemListDialog(ArrayList files, List labels, List options,
            Function0 onDismiss, ComposableContent onStart, Composer composer, int changed) {
        int c = changed;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        composer.startRestartGroup(1785935311);
        if ((c & 6) == 0) {
            c |= composer.changedInstance(files) ? 4 : 2;
        }
        if ((c & 0x30) == 0) {
            c |= composer.changedInstance(labels) ? 32 : 16;
        }
        if ((c & 0x180) == 0) {
            c |= composer.changedInstance(options) ? 256 : 128;
        }
        if ((c & 0xc00) == 0) {
            c |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((c & 0x6000) == 0) {
            c |= composer.changedInstance(onStart) ? 16384 : 8192;
        }
        if ((c & 0x2493) == 9362 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(594179615);
            boolean hasChangedFiles0 = composer.changed(files);
            Object next = composer.rememberedValue();
            if (hasChangedFiles0 || next == Markers.empty) {
                TypefaceFactory factory = ConversionType.typefaces;

                // Duplicates are removed by toSet, so items of kinds A, A and B give the set {A,
                // B} before the supported filter runs.
                ArrayList kinds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(files));
                Iterator it = files.iterator();
                while (it.hasNext()) {
                    WorkItem wi = (WorkItem) it.next();
                    kinds.add(wi.kind);
                }
                Set kindSet = CollectionsKt.toSet(kinds);

                factory.getClass();
                next = TypefaceFactory.filterSupported(kindSet);
                composer.updateRememberedValue(next);
            }
            composer.endGroup(false);
            final List supportedKinds = (List) next;
            composer.startReplaceableGroup(594184236);
            // The non-short-circuit | runs both changed calls every time; each call records its
            // key in the slot table, so with || a true first key would skip the second and
            // misalign later remembered values.
            boolean hasChangedOptions = composer.changed(files) | composer.changed(options);
            next = composer.rememberedValue();
            if (hasChangedOptions || next == Markers.empty) {
                next = CollectionsKt.filter(supportedKinds, new FilterPredicate(3, options));
                composer.updateRememberedValue(next);
            }
            final List availableKinds = (List) next;
            composer.endGroup(false);
            composer.startReplaceableGroup(594189612);
            boolean hasChangedFiles = composer.changed(files);
            next = composer.rememberedValue();
            MutableState labelState;
            // The selection state is recreated as null whenever the files list changes, so a
            // choice made for an earlier list does not carry over.
            if (!hasChangedFiles && next != Markers.empty) {
                labelState = (MutableState) next;
            } else {
                next = ComposerFlags.mutableStateOf(null, EmptyMarker.structuralPolicy);
                composer.updateRememberedValue(next);
                MutableState initialState = (MutableState) next;
                labelState = initialState;
            }
            composer.endGroup(false);
            final MutableState selectedType = labelState;

            // Recomputed on every composition, unlike the cached block above, and it is the
            // unfiltered set of kinds, including ones that are not supported.
            ArrayList allKindsList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(files));
            Iterator kt = files.iterator();
            while (kt.hasNext()) {
                WorkItem wi = (WorkItem) kt.next();
                allKindsList.add(wi.kind);
            }
            final Set allKinds = CollectionsKt.toSet(allKindsList);

            // (c >> 9) & 0xe moves onDismiss's slot into the alert's first slot.
            AlertDialogs.renderAlert(onDismiss, null, AlertDialogs.rememberProperties(6, 2, composer, true), 0.0f,
                    null, 0L, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdas.composableLambda(962401490, new ModalSheetContent(
                            availableKinds, files, labels, onStart, selectedType, allKinds), composer), composer,
                    (c >> 9) & 0xe,
                    384, 4090);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            FileListContent block = new FileListContent(files, labels, options, onDismiss, onStart, changed);
            endRestartGroup.block = block;
        }
    }

    /**
     * Thin restartable wrapper with its own group key around OptionItem.
     */
    public static final void OptionRow(String title, String subtitle, ComposableContent onClick, Composer composer,
            int changed) {
        int c = changed;
        composer.startRestartGroup(-925631860);
        if ((c & 6) == 0) {
            c |= composer.changed(title) ? 4 : 2;
        }
        if ((c & 0x30) == 0) {
            c |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((c & 0x180) == 0) {
            c |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((c & 0x93) == 0x92 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // 0x3fe passes the three resolved slots, bits 1 to 9, and clears bit 0.
            OptionItem(title, subtitle, onClick, composer, c & 0x3fe);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            TitledContent block = new TitledContent(title, subtitle, onClick, changed, 1);
            endRestartGroup.block = block;
        }
    }

    /**
     * Surface like OptionItem, but with onClick passed directly rather than wrapped, the title in
     * one LabelContent lambda and the description in a second, later content slot.
     */
    public static final void LabeledCard(String title, String subtitle, String description, ComposableContent onClick,
            Composer composer, int changed) {
        int c = changed;
        composer.startRestartGroup(1251128019);
        if ((c & 6) == 0) {
            c |= composer.changed(title) ? 4 : 2;
        }
        if ((c & 0x30) == 0) {
            c |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((c & 0x180) == 0) {
            c |= composer.changed(description) ? 256 : 128;
        }
        if ((c & 0xc00) == 0) {
            c |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((c & 0x493) == 0x492 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The flag expression moves subtitle's slot into the first slot and onClick's slot,
            // bits 10 to 12, into the second.
            Surface.renderSurface(subtitle, onClick, SizeKt.a, false, false, null,
                    ComposableLambdas.composableLambda(-444975251, new LabelContent(title, 2), composer), null, null,
                    null, null, null,
                    ComposableLambdas.composableLambda(-340488006, new LabelContent(description, 3), composer), false,
                    null, null, null, true, 0, 0, null, null, null, composer,
                    (c >> 3 & 0xe) | 0x180180 | (c >> 6 & 0x70), 12583296, 0, 8253368);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ArgsPageAction block = new ArgsPageAction(title, subtitle, description, onClick, changed);
            endRestartGroup.block = block;
        }
    }

    /**
     * Builds a node holding the title, a spacer and an inner box node. The box holds a button
     * labelled from rangeStarts and options, and a Switch built from DropdownItemsContent. The
     * button callback and the Switch callback are StateSetAction instances over one remembered
     * expandedState, distinguished by 0 and 1.
     */
    public static final void ExpandableSection(String title, List rangeStarts, int options, ComposableContent labels,
            Composer composer, int changed) {
        int i = changed;
        composer.startRestartGroup(1654658889);
        if ((i & 6) == 0) {
            i |= composer.changed(title) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            i |= composer.changedInstance(rangeStarts) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i |= composer.changedInt(options) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i |= composer.changedInstance(labels) ? 2048 : 1024;
        }
        if ((i & 0x493) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(154698578);
            // The state starts false and is remembered without a key, so it survives changes to
            // title, rangeStarts or options and is reset only when this call leaves the
            // composition.
            Boolean initialExpanded = false;
            Object nextState = composer.rememberedValue();
            MutableState expandedState;
            if (nextState != Markers.empty) {
                expandedState = (MutableState) nextState;
            } else {
                nextState = ComposerFlags.mutableStateOf(initialExpanded, EmptyMarker.structuralPolicy);
                composer.updateRememberedValue(nextState);
                MutableState initialExpanded2 = (MutableState) nextState;
                expandedState = initialExpanded2;
            }
            composer.endGroup(false);
            ModifierCompanion companion = ModifierCompanion.instance;
            ColumnMeasurePolicy rowPolicy = RowMeasure.rememberPolicy(Arrangement.Start, composer, 0);
            int hash = composer.compositeKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier mod = ComposedModifiers.materialize(composer, companion);
            LayoutNodeCompanion.constructor.getClass();
            NodeFactory factory = LayoutNodeSetup.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UpdateScope updatePolicy = LayoutNodeSetup.setPolicy;
            ComposerFlags.set(composer, updatePolicy, rowPolicy);
            UpdateScope updateLocals = LayoutNodeSetup.setLocals;
            ComposerFlags.set(composer, updateLocals, locals);
            UpdateScope updateHash = LayoutNodeSetup.setHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerHelper.updateNode(hash, composer, hash, updateHash);
            }
            UpdateScope updateModifier = LayoutNodeSetup.setModifier;
            ComposerFlags.set(composer, updateModifier, mod);

            Typography typography = (Typography) composer.consume(LocalTypography.instance);
            TextFieldHost.renderText(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.titleStyle, composer, i & 0xe, 0, 65534);

            SpacerComposable.renderSpacer(composer, SizeKt.d(companion, 6));

            BoxMeasurePolicy boxPolicy = BoxMeasure.rememberPolicy(Alignments.TopStart, false);
            int hash2 = composer.compositeKeyHash;
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            Modifier mod2 = ComposedModifiers.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerFlags.set(composer, updatePolicy, boxPolicy);
            ComposerFlags.set(composer, updateLocals, locals2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                ComposerHelper.updateNode(hash2, composer, hash2, updateHash);
            }
            ComposerFlags.set(composer, updateModifier, mod2);

            // Both callbacks are created once and never rebuilt, which is sound because they
            // capture only expandedState, itself fixed for the life of this position.
            composer.startReplaceableGroup(-1146680835);
            nextState = composer.rememberedValue();
            if (nextState == Markers.empty) {
                MutableState stateToUse = expandedState;
                StateSetAction setAction = new StateSetAction(stateToUse, 0);
                composer.updateRememberedValue(setAction);
                nextState = setAction;
            }
            composer.endGroup(false);
            Function0 toggleCallback = (Function0) nextState;

            ButtonComposables.renderButton(toggleCallback, SizeKt.a, false, null, null, null, null, null, null,
                    ComposableLambdas.composableLambda(732272795, new OutlinedButtonLabel(rangeStarts, options),
                            composer),
                    composer, 805306422, 508);

            // Reading the state's value here subscribes this scope, so a change made by either
            // callback recomposes the section.
            boolean isExpanded = (Boolean) expandedState.getValue();
            composer.startReplaceableGroup(-1146670690);
            nextState = composer.rememberedValue();
            if (nextState == Markers.empty) {
                MutableState stateToUse2 = expandedState;
                StateSetAction setAction2 = new StateSetAction(stateToUse2, 1);
                composer.updateRememberedValue(setAction2);
                nextState = setAction2;
            }
            composer.endGroup(false);
            Function0 setExpanded = (Function0) nextState;

            DropdownItemsContent content = new DropdownItemsContent(rangeStarts, labels, options, expandedState);
            Switch.renderSwitch(isExpanded, setExpanded, null, 0L, null, null, null, 0L, 0.0f,
                    0.0f, null, ComposableLambdas.composableLambda(227591944, content, composer), composer, 48, 48);
            // The first endGroup closes the box node and the second closes the outer node opened
            // before the title.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            RenameScreenLambda block = new RenameScreenLambda(title, rangeStarts, options, labels, changed, 0);
            endRestartGroup.block = block;
        }
    }

    public static final void ShowExpandableSection(String str, List list, int i, ComposableContent composableContent,
            Composer composer, int i2) {
        ExpandableSection(str, list, i, composableContent, composer, i2);
    }

    /**
     * Same header as ExpandableSection, a title then a spacer, but the choices are drawn as a
     * column of SegmentedButtonRow content with no remembered state; onClick goes straight to that
     * content.
     */
    public static final void ItemSection(String title, List rangeStarts, int options, ComposableContent onClick,
            Composer composer, int changed) {
        int c = changed;
        composer.startRestartGroup(-1277303197);
        if ((c & 6) == 0) {
            c |= composer.changed(title) ? 4 : 2;
        }
        if ((c & 0x30) == 0) {
            c |= composer.changedInstance(rangeStarts) ? 32 : 16;
        }
        if ((c & 0x180) == 0) {
            c |= composer.changedInt(options) ? 256 : 128;
        }
        if ((c & 0xc00) == 0) {
            c |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((c & 0x493) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.instance;
            ColumnMeasurePolicy rowPolicy = RowMeasure.rememberPolicy(Arrangement.Start, composer, 0);
            int hash = composer.compositeKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier mod = ComposedModifiers.materialize(composer, companion);
            LayoutNodeCompanion.constructor.getClass();
            NodeFactory factory = LayoutNodeSetup.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerFlags.set(composer, LayoutNodeSetup.setPolicy, rowPolicy);
            ComposerFlags.set(composer, LayoutNodeSetup.setLocals, locals);
            UpdateScope updateHash = LayoutNodeSetup.setHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerHelper.updateNode(hash, composer, hash, updateHash);
            }
            ComposerFlags.set(composer, LayoutNodeSetup.setModifier, mod);

            Typography typography = (Typography) composer.consume(LocalTypography.instance);
            TextFieldHost.renderText(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.titleStyle, composer, c & 0xe, 0, 65534);

            SpacerComposable.renderSpacer(composer, SizeKt.d(companion, 6));

            // 390 is a fixed flag value passed to the column, not derived from this call's change
            // mask.
            Column.renderColumn(SizeKt.a, 0.0f, ComposableLambdas.composableLambda(385530488,
                    new SegmentedButtonRow(rangeStarts, options, onClick), composer), composer,
                    390);
            composer.endGroup(true);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            RenameScreenLambda block = new RenameScreenLambda(title, rangeStarts, options, onClick, changed, 1);
            endRestartGroup.block = block;
        }
    }

    public static final void ShowItemSection(String str, List list, int i, ComposableContent composableContent,
            Composer composer, int i2) {
        ItemSection(str, list, i, composableContent, composer, i2);
    }

    /**
     * Draws text in the caption style and theme color; blank text draws nothing.
     */
    public static final void DisplayText(String text, Composer composer, int changed) {
        int c = changed;
        composer.startRestartGroup(-507926201);
        if ((c & 6) == 0) {
            c |= composer.changed(text) ? 4 : 2;
        }
        if ((c & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The early return must close the restart group and register its replay lambda itself,
            // since the closing code at the end is skipped; without it the group would stay open.
            if (StringsKt.isBlank(text)) {
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    TextPageAction block = new TextPageAction(text, changed, 0);
                    endRestartGroup.block = block;
                }
                return;
            }

            Typography typography = (Typography) composer.consume(LocalTypography.instance);
            TextStyle captionStyle = typography.captionStyle;

            ExtendedColors colors = (ExtendedColors) composer.consume(LocalExtendedColors.instance);
            long color = colors.color;

            TextFieldHost.renderText(text, PaddingKt.m(ModifierCompanion.instance, 0f, 4, 0f, 0f, 13), color, 0L,
                    null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null, captionStyle, composer,
                    (c & 0xe) | 48, 3120, 55288);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            TextPageAction block = new TextPageAction(text, changed, 1);
            endRestartGroup.block = block;
        }
    }

    public static final void ShowDisplayText(String str, Composer composer, int i) {
        DisplayText(str, composer, i);
    }

    /**
     * 0 maps to the "no change" label, and because -0.0f == 0.0f is true, negative zero does too.
     * Other values are rounded to whole pixels with Java's half-up rule, for example 12.5f gives
     * "13 px". String.format uses the default locale, so digit shapes follow it.
     */
    public static final String formatPixels(float f) {
        String format;
        if (f == 0.0f) {
            format = "不改";
        } else {
            Object[] args = new Object[]{f};
            String pattern = "%.0f px";
            format = String.format(pattern, Arrays.copyOf(args, args.length));
        }
        return format;
    }

    public static final List getRotationOptions() {
        return rotationOptions;
    }

    public static final List getAlignments() {
        return alignments;
    }

    /**
     * Returns the metadata report of the item's file, or null. Any Throwable from opening or reading is
     * logged, and every Failure result becomes null.
     */
    public static final MetadataReport resolveSource(WorkItem item) {
        Object result;
        try {
            result = MetadataScanner.analyze(MetadataScanner.readSegments(item.file));
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        // A null from analyze passes through and is returned as null as well.
        if (result instanceof Failure) {
            result = null;
        }
        return (MetadataReport) result;
    }

    /**
     * Sums item sizes into a long; an empty list gives a total of 0, which is still passed to
     * Formats.size.
     */
    public static final String formatTotalSize(ArrayList files) {
        Iterator it = files.iterator();
        long total = 0;
        while (it.hasNext()) {
            total += ((WorkItem) it.next()).size;
        }
        return Formats.size(total);
    }

    /**
     * Builds a one-line summary of what converting to the given subtitle format drops: a prefix
     * with the format label, then either the "loses nothing" text or "会丢" followed by the losses
     * joined with "、". Example: hasEnd false, multiline false and precision 1 give "转到
     * X：会丢没有结束时间、多行并成一行".
     */
    public static final String describeSubtitleOptions(SubtitleFormat format) {
        StringBuilder sb = new StringBuilder();
        String label = format.label;
        StringBuilder append = sb.append("转到 " + label + "：");

        ArrayList losses = new ArrayList();
        if (!format.hasEnd) {
            losses.add("没有结束时间");
        }
        if (!format.multiline) {
            losses.add("多行并成一行");
        }
        // A precision of 1 or less adds no entry; only coarser values are listed as a loss.
        int precisionMs = format.precision;
        if (precisionMs > 1) {
            StringFormat.append("时间精度到 ", precisionMs, " 毫秒", losses);
        }

        // concat binds only to the "会丢" branch, so the joined list appears only when at least one
        // loss was found.
        String losePrefix = losses.isEmpty() ? "不丢东西" : "会丢"
                .concat(CollectionUtil.joinToString(losses, "、", null, null, null, 62));
        String result = append.append(losePrefix).toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
