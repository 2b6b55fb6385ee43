/*
 * Gathers static helpers for several separate jobs: lazily built vector icons, digest selection by
 * algorithm identifier, text hit testing and selection handles, file naming, file type sniffing
 * from leading bytes, page layout of parsed document blocks into positioned text runs and rules,
 * 16-bit PCM WAV parsing and merging, key-to-key-info encoding, and byte-array and binary-search
 * utilities. The only shared mutable state is the set of static icon caches, which the icon
 * getters fill on first use. The file-name builders run names through stripExtension and then
 * sanitizeFileName. The page layout method calls buildColumnWarnings whenever a table's columns
 * are narrowed. The binary searches rely on their lists being sorted by the compared fields.
 */
package app.media2;

import app.bytes.AsnValue;
import app.bytes.ByteSource;
import app.bytes.ChainedSource;
import app.bytes.ObjectId;
import app.bytes.SourceList;

import app.helpers.MessageText;

import flow.SelectionCallback;
import flow.SelectionDragCallback;
import flow.SelectionEndCallback;
import flow.SelectionRestartScope;
import flow.SelectionStartCallback;
import flow.SelectionState;
import flow.LayoutHandle;

import app.markup.PathCommands;
import app.markup.Block;
import app.markup.DocPara;
import app.markup.ListBlock;
import app.markup.HtmlTableParser;
import app.markup.ParaBlock;
import app.markup.HorizontalRuleBlock;

import app.semantics.ActionEntry;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsMap;
import app.semantics.SemanticsNode;
import app.semantics.SemanticsProperties;

import app.style.ParagraphLayout;
import app.style.ParagraphStyleConfig;
import app.style.ParagraphStyleData;
import app.style.PlatformParagraphSpec;
import app.style.PlatformSpanSpec;
import app.style.PlatformStyle;
import app.style.TextDefaults;
import app.style.TextLayoutHandle;
import app.style.TextRangeUtils;
import app.style.TextStyleSpec;
import app.style.SizeDefaults;
import app.style.LayoutDefaults;
import app.style.LayoutRun;

import app.text.fonts.FontFamilySpec;
import app.text.fonts.FontStyleSpec;
import app.text.fonts.FontSynthesisSpec;
import app.text.fonts.FontWeightSpec;

import app.text.style.AlignChecks;
import app.text.style.BaselineShiftSpec;
import app.text.style.ElementAccessor;
import app.text.style.FlagChecks;
import app.text.style.ForegroundStyle;
import app.text.style.ForegroundStyles;
import app.text.style.HyphenChecks;
import app.text.style.IndentSpec;
import app.text.style.LineBreakDefaults;
import app.text.style.LineHeightSpec;
import app.text.style.MotionSpec;
import app.text.style.TextDecorationSpec;
import app.text.style.TransformSpec;
import app.text.style.ValueObserver;

import app.layout.LayoutBounds;
import app.layout.LayoutCoordinates;
import app.layout.LayoutModifierNode;

import app.bounds.BoundsUtil;

import app.measure.LayoutHolder;
import app.measure.LayoutListener;
import app.measure.LayoutNodeWrapper;

import app.graphics.PaintBrush;
import app.graphics.ColorDefaults;
import app.graphics.PaintStyle;
import app.graphics.PaintStyles;
import app.graphics.FileFormat;
import app.graphics.ShadowSpec;
import app.graphics.SolidFill;
import app.graphics.ValueReader;

import app.compose.UiComposer;
import app.compose.ComposerSlots;
import app.compose.EmptyMarker;
import app.compose.RestartScope;

import app.vector.ImageVectorBuilder;
import app.vector.ImageVectorHolder;
import app.vector.VectorDefaults;

import app.crypto.AlgorithmId;
import app.crypto.AlgorithmParams;
import app.crypto.AlgorithmRegistry;
import app.crypto.BitMatrix;
import app.crypto.DigestBase;
import app.crypto.DigestConstants;
import app.crypto.DigestIdentifiers;
import app.crypto.DigestOids;
import app.crypto.DigestServices;
import app.crypto.GostKeyParams;
import app.crypto.KeyInfo;
import app.crypto.LayeredKeyData;
import app.crypto.LayeredKeyParams;
import app.crypto.LayeredParams;
import app.crypto.LongWordDigest;
import app.crypto.MatrixKeyData;
import app.crypto.Schedule64Digest;
import app.crypto.Schedule80Digest;
import app.crypto.SignatureIds;
import app.crypto.SlhKeyData;
import app.crypto.SlhKeyParams;
import app.crypto.TypedObjectInputStream;
import app.crypto.ClassicIdentifiers;
import app.crypto.KeyParamIds;

import app.crypto.keys.ConcatKey;
import app.crypto.keys.ConcatKeyParams;
import app.crypto.keys.DhParams;
import app.crypto.keys.DhPrivateKey;
import app.crypto.keys.DsaParams;
import app.crypto.keys.DsaPublicKey;
import app.crypto.keys.DualPartKey;
import app.crypto.keys.DualPartKeyParams;
import app.crypto.keys.EcPrivateKey;
import app.crypto.keys.EcPublicKey;
import app.crypto.keys.EdKey;
import app.crypto.keys.EdParams;
import app.crypto.keys.GostParams;
import app.crypto.keys.GostPrivateKey;
import app.crypto.keys.HssKeySpec;
import app.crypto.keys.HssParams;
import app.crypto.keys.MatrixPublicKey;
import app.crypto.keys.MlDsaKey;
import app.crypto.keys.MlDsaParams;
import app.crypto.keys.MlKemKey;
import app.crypto.keys.MlKemParams;
import app.crypto.keys.OctetKey;
import app.crypto.keys.OctetKeyParams;
import app.crypto.keys.PairedKey;
import app.crypto.keys.PairedKeyParams;
import app.crypto.keys.RsaPrivateKey;
import app.crypto.keys.RsaPublicKey;
import app.crypto.keys.SequencedKey;
import app.crypto.keys.SequencedKeyParams;
import app.crypto.keys.SimpleKey;
import app.crypto.keys.SimpleKeyParams;
import app.crypto.keys.SlhPrivateKey;
import app.crypto.keys.SlhPublicKey;
import app.crypto.keys.XdhPublicKey;

import app.odt.EditorValue;
import app.odt.OdtContext;

import app.util.CommonHelpers;
import app.imaging.PixelRect;
import app.util.PackedFields;
import app.util.SetUtils;
import app.util.TextDirection;

import app.files.FileType;
import app.files.TypefaceFactory;

import app.common.Defaults;
import app.common.LocaleKey;
import app.common.LocaleSet;

import app.docx.reader.ParsedDocument;

import app.json.JsonValue;

import app.document.BackIconCache;
import app.document.FileHelpers;

import app.export.ExportTask;

import app.format.StringFormat;

import app.modifiers.ModifierCompanion;

import app.ui.HitSlop;
import app.ui.SemanticsFilter;

import audio.WavData;

import app.scroll.NodeEntry;
import app.scroll.NodeSink;

import app.containers.NodeStack;

import app.collections.ArrayUtil;
import app.collections.ArrayUtils;
import app.collections.CollectionUtil;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.collections.IllegalCaseException;


import app.strings.CharsetConstants;
import app.strings.StringTools;

import app.ranges.IndexIterator;
import app.ranges.IndexProgression;
import app.ranges.IndexRange;

import app.functions.Callback0;
import app.functions.Callback1;
import app.functions.Callback2;

import pdf.pages.RuleLine;
import pdf.pages.StampItem;
import pdf.pages.TextLayout;
import pdf.pages.TextLines;
import pdf.pages.TextRun;

import payload.PayloadKind;
import payload.SplitPayload;

import archive.TarReader;

import app.geom.Offsets;
import app.geom.Box;

import android.os.LocaleList;
import android.view.inputmethod.ExtractedText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members, so callers use it through the class name and the shown code creates
 * no instance.
 */
public abstract class MediaUtils {
    /**
     * Static caches for lazily built resources. getAddIcon and getMovieIcon fill addIcon and
     * movieIcon on their first call and return the cached holder on every later call. The getters
     * do no locking, so two threads calling at the same moment may each build an icon, and the
     * last write wins.
     */
    public static ImageVectorHolder addIcon;                    public static FileFormat colorSpaceCache;   public static PaintBrush paintCache;  public static ImageVectorHolder movieIcon;
    public static ImageVectorHolder chevronIcon;    public static ImageVectorHolder closeIcon;     public static ImageVectorHolder checkIcon;   public static ValueReader textFormatCache;

    /**
     * Returns the cached plus-shaped vector, or builds it once and caches it. The builder is named
     * "Outlined.Add" and has a single path filled with solid black.
     */
    public static final ImageVectorHolder getAddIcon() {
        ImageVectorHolder cached = addIcon;
        if (cached != null) return cached;
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Add", false);
        int defaultTint = VectorDefaults.defaultTint;
        SolidFill fill = new SolidFill(ColorDefaults.black);
        // The path starts at (19,13) and moves mostly by relative steps, tracing the outline of a
        // plus sign whose arms are 2 units thick. For example, h-6 then v6 reach (13,19), h-2
        // reaches (11,19), and v-6 returns to y=13. close() joins the last point back to (19,13).
        PathCommands pb = new PathCommands(2);
        pb.moveTo(19.0f, 13.0f);
        pb.horizontalLineBy(-6.0f);
        pb.verticalLineBy(6.0f);
        pb.horizontalLineBy(-2.0f);
        pb.verticalLineBy(-6.0f);
        pb.horizontalLineTo(5.0f);
        pb.verticalLineBy(-2.0f);
        pb.horizontalLineBy(6.0f);
        pb.verticalLineTo(5.0f);
        pb.horizontalLineBy(2.0f);
        pb.verticalLineBy(6.0f);
        pb.horizontalLineBy(6.0f);
        pb.verticalLineBy(2.0f);
        pb.close();
        ImageVectorBuilder.addPath(builder, pb.items, fill);
        ImageVectorHolder icon = builder.build();
        // The cache field must be written before returning so that later calls take the
        // early-return path instead of rebuilding.
        addIcon = icon;
        return icon;
    }

    /**
     * Chooses a digest implementation by comparing the identifier's algorithm against five known
     * object ids, in a fixed order. Three branches set up a schedule array or variant, call
     * CommonHelpers.checkStrength with a variant-specific value (128, 192 or 256) and
     * DigestServices.check, and then reset the digest before returning it. Any other id throws
     * IllegalArgumentException, with the algorithm value in the message.
     */
    public static DigestBase createDigest(AlgorithmId identifier) {
        if (identifier.algorithm.sameAs(DigestIdentifiers.schedule80Oid)) {
            int marker = DigestConstants.marker;
            Schedule80Digest digest = new Schedule80Digest();
            // The work array is sized to the schedule length this variant uses: 80 entries here
            // and 64 in the next branch. It is assigned before checkStrength and reset run against
            // the digest.
            digest.schedule = new int[80];
            CommonHelpers.checkStrength(128, digest);
            DigestServices.check();
            digest.reset();
            return digest;
        }
        ObjectId schedule64Oid = DigestOids.schedule64Oid;
        AsnValue algorithm = identifier.algorithm;
        if (algorithm.sameAs(schedule64Oid)) {
            int marker = DigestConstants.marker;
            Schedule64Digest digest = new Schedule64Digest(0);
            digest.schedule = new int[64];
            CommonHelpers.checkStrength(192, digest);
            DigestServices.check();
            digest.reset();
            return digest;
        }
        // The two alternate ids return a freshly constructed digest, selected by the constructor
        // flag 1, without the strength check, service check or explicit reset that the primary
        // branches perform.
        if (algorithm.sameAs(DigestOids.schedule64AltOid)) {
            int marker = DigestConstants.marker;
            return new Schedule64Digest(1);
        }
        if (algorithm.sameAs(DigestOids.longWordOid)) {
            int marker = DigestConstants.marker;
            LongWordDigest digest = new LongWordDigest(0);
            CommonHelpers.checkStrength(256, digest);
            DigestServices.check();
            digest.reset();
            return digest;
        }
        // This test is negated so that an unrecognised id throws here. Only the long-word
        // alternate id falls through to the final return.
        if (!algorithm.sameAs(DigestOids.longWordAltOid)) {
            throw new IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + algorithm);
        }
        int marker = DigestConstants.marker;
        return new LongWordDigest(1);
    }

    /**
     * Lazily builds and caches the "Outlined.Movie" vector the same way as getAddIcon.
     */
    public static final ImageVectorHolder getMovieIcon() {
        ImageVectorHolder cached = movieIcon;
        if (cached != null) return cached;
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Movie", false);
        int defaultTint = VectorDefaults.defaultTint;
        SolidFill fill = new SolidFill(ColorDefaults.black);
        PathCommands pb = new PathCommands(2);
        // The first subpath outlines a panel running from y 6.47 and 10 down to 18, with corners
        // at x 4 and 20.
        pb.moveTo(4.0f, 6.47f);
        pb.lineTo(5.76f, 10.0f);
        pb.horizontalLineTo(20.0f);
        pb.verticalLineBy(8.0f);
        pb.horizontalLineTo(4.0f);
        pb.verticalLineTo(6.47f);
        // A second moveTo starts a separate subpath inside the same path item list. It draws the
        // stepped top edge with repeated lineBy(2,4) slants, and rounded corners through curveBy.
        // Both subpaths share the single fill.
        pb.moveTo(22.0f, 4.0f);
        pb.horizontalLineBy(-4.0f);
        pb.lineBy(2.0f, 4.0f);
        pb.horizontalLineBy(-3.0f);
        pb.lineBy(-2.0f, -4.0f);
        pb.horizontalLineBy(-2.0f);
        pb.lineBy(2.0f, 4.0f);
        pb.horizontalLineBy(-3.0f);
        pb.lineBy(-2.0f, -4.0f);
        pb.horizontalLineTo(8.0f);
        pb.lineBy(2.0f, 4.0f);
        pb.horizontalLineTo(7.0f);
        pb.lineTo(5.0f, 4.0f);
        pb.horizontalLineTo(4.0f);
        pb.curveBy(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        pb.lineTo(2.0f, 18.0f);
        pb.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pb.horizontalLineBy(16.0f);
        pb.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pb.verticalLineTo(4.0f);
        pb.close();
        ImageVectorBuilder.addPath(builder, pb.items, fill);
        ImageVectorHolder icon = builder.build();
        movieIcon = icon;
        return icon;
    }

    public static final int hitTestIndex(ParagraphLayout layout, long pos, HitSlop hitSlop) {
        float tolerance = hitSlop != null ? hitSlop.getSlop() : 0.0f;
        int line = layout.lineForY(Offsets.yOf(pos));
        return (Offsets.yOf(pos) < layout.lineTop(line) - tolerance || Offsets.yOf(pos) > layout.lineBottom(line) + tolerance || Offsets.xOf(pos) < -tolerance || Offsets.xOf(pos) > layout.width + tolerance) ? -1 : line;
    }

    /**
     * Looks the key up in the map's backing values and returns the stored object, or null when the
     * key is absent.
     */
    public static final Object getSemanticsPropertyValue(SemanticsMap map, SemanticsKey key) {
        Object value = map.values.get(key);
        return value == null ? null : value;
    }

    /**
     * Returns a packed text range for the rectangle, or TextRangeUtils.UNSPECIFIED when the holder
     * has no laid-out text or no coordinates yet. The rectangle is shifted by the root position of
     * the node's origin before being passed to rangeInRect, together with the default layout
     * handle.
     */
    public static final long computeHitRange(LayoutHolder holder, Box contentRect, int index) {
        LayoutNodeWrapper nodeWrapper = holder.getLayout();
        ParagraphLayout nodeLayout = nodeWrapper != null ? nodeWrapper.wrapper.textLayout : null;
        LayoutCoordinates coords = holder.getCoordinates();
        LayoutHandle layoutHandle = LayoutDefaults.defaultHandle;
        return (nodeLayout == null || coords == null) ? TextRangeUtils.UNSPECIFIED : nodeLayout.rangeInRect(contentRect.translate(coords.toRootOffset(0L)), index, layoutHandle);
    }

    /**
     * Picks a word around index. wordAt is used when the index shares a line with its previous or
     * next character. nearestWordAt is used when the index sits alone on its line, and also when
     * the text is empty. The index == 0 and index == charCount guards stop the neighbour lookups
     * from stepping outside the text.
     */
    public static final ElementAccessor selectWordAt(TextLayoutHandle handle, int index) {
        ElementAccessor wordAt;
        int charCount = handle.text.annotated.text.length();
        if (charCount == 0) return handle.nearestWordAt(index);

        int startLine = handle.lineOf(index);
        if ((index != 0 && startLine == handle.lineOf(index - 1))
                || (index != charCount && startLine == handle.lineOf(index + 1))) {
            wordAt = handle.wordAt(index);
        } else {
            wordAt = handle.nearestWordAt(index);
        }
        return wordAt;
    }

    /**
     * Keeps each printable character once, in first-seen order, because LinkedHashSet keeps
     * insertion order and drops duplicates. Characters that FileHelpers.isSpace accepts, and ISO
     * control characters, are skipped. Example: "b a\tb\na" yields "ba". An empty or
     * all-whitespace input yields an empty join.
     */
    public static String deduplicatePrintableChars(String input) {
        Intrinsics.checkNotNullParameter(input, "sample");

        AbstractCollection printableChars = new LinkedHashSet();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (!FileHelpers.isSpace(c) && !Character.isISOControl(c)) {
                printableChars.add(c);
            }
        }
        return CollectionUtil.joinToString(printableChars, "", null, null, null, 62);
    }

    /**
     * Returns the 5-bit field that starts at bit shift. Example: input 224 (binary 11100000) with
     * shift 5 gives 7. Because >> is an arithmetic shift, a negative input brings sign bits into
     * the field once shift reaches 27.
     */
    public static final int extractFiveBits(int input, int shift) {
        return (input >> shift) & 0x1F;
    }

    /**
     * Reports whether a non-negative index is below 2 to the power i. Example: with i = 3, 7 gives
     * true and 8 gives false. Java uses only the low six bits of a long shift count, so i = 64
     * acts like 0. Negative indices throw IllegalStateException instead of returning false.
     */
    public static boolean fitsInBits(long index, int i) {
        if (index >= 0) {
            return index < (1L << i);
        }
        throw new IllegalStateException("index must not be negative");
    }

    /**
     * The numbers are Character general categories: 20 dash, 21 start, 22 end, 23 connector, 24
     * other, 29 initial-quote and 30 final-quote punctuation. Symbols, such as math or currency
     * signs, are not counted.
     */
    public static final boolean isPunctuationCodePoint(int cp) {
        int type = Character.getType(cp);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Reports whether the start or end selection handle offset lies inside the layout's bounds in
     * root coordinates, with the edges inclusive. It returns false when there is no layout holder
     * or when the holder has no coordinates yet.
     */
    public static final boolean isOffsetInBounds(SelectionState selectionState, boolean isStart) {
        LayoutHolder layoutHolder = selectionState.layout;

        if (layoutHolder != null) {
            LayoutCoordinates coordinates = layoutHolder.getCoordinates();

            if (coordinates != null) {
                Box containerRect = BoundsUtil.boundsInRoot(coordinates);

                long offsetPosition = selectionState.handleOffset(isStart);
                // The horizontal and vertical tests are nested, so a point outside either axis
                // reaches the return false below.
                if (containerRect.left <= Offsets.xOf(offsetPosition) && Offsets.xOf(offsetPosition) <= containerRect.right) {

                    if (containerRect.top <= Offsets.yOf(offsetPosition) && Offsets.yOf(offsetPosition) <= containerRect.bottom) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Character.isWhitespace deliberately excludes U+00A0, the no-break space, so code point 160
     * is added here explicitly.
     */
    public static final boolean isWhitespaceCodePoint(int cp) {
        return Character.isWhitespace(cp) || cp == 160;
    }

    /**
     * Accepts whitespace from isWhitespaceCodePoint but rejects the line separator (13) and
     * paragraph separator (14) categories and the line feed. Examples: space gives true, 160 gives
     * true, '\n' gives false, and U+2029 gives false.
     */
    public static final boolean isBreakableWhitespace(int cp) {
        if (isWhitespaceCodePoint(cp)) {
            int type = Character.getType(cp);
            return type != 14 && type != 13 && cp != 10;
        }
        return false;
    }

    /**
     * Returns the items of the "assets" member. When the member is missing or has no item list, it
     * returns the shared empty list, so callers never receive null.
     */
    public static List getAssetsList(JsonValue root) {
        List assets;
        JsonValue assetsArray = root.get("assets");
        return (assetsArray == null || (assets = assetsArray.getItems()) == null)
                ? EmptyList.INSTANCE : assets;
    }

    /**
     * Reads the member as a double and truncates it toward zero. Examples: 3.9 gives 3, and -2.7
     * gives -2. Java's cast maps NaN to 0 and clamps values beyond the long range to
     * Long.MIN_VALUE or Long.MAX_VALUE. It returns null when the member is missing or is not
     * numeric.
     */
    public static Long getLongValue(JsonValue obj, String key) {
        JsonValue value = obj.get(key);
        Double doubleVal = value != null ? value.asDouble() : null;
        if (doubleVal != null) {
            return (long) doubleVal.doubleValue();
        }
        return null;
    }

    /**
     * Builds "<clean base>_part<index>.<ext>". The index is padded to the digit count of
     * totalParts, with a minimum width of 2. Example: base "dir/report.docx", part 3 of 120: the
     * width is max(2, 3) = 3, and the base becomes "report" after stripExtension and
     * sanitizeFileName.
     */
    public static String buildPartFileName(int partIndex, int totalParts, String fileName, String outputExtension) {
        Intrinsics.checkNotNullParameter(fileName, "baseName");
        String partNumStr = StringTools.padStart(Math.max(2, String.valueOf(totalParts).length()), String.valueOf(partIndex));
        return sanitizeFileName(stripExtension(fileName)) + "_part" + partNumStr + "." + outputExtension;
    }

    /**
     * Lays out a list of blocks onto fixed-size pages and returns the finished pages plus
     * user-facing warnings. All position state (cursorY, current page contents, numbering map,
     * warning counters) lives in one TextLayout, so blocks must be processed in order. Paragraphs,
     * horizontal rules and tables each advance cursorY and start a new page through flushRow when
     * the next step would pass maxHeight. Any block of another type throws IllegalCaseException.
     */
    public static ParsedDocument layoutMarkdownParts(List blocks, float pageWidth, float pageHeight, float margin, float lineHeight, float paragraphSpacing, float indentWidth, ExportTask exportTask, String fontName) {
        String indexedPrefix;

        Intrinsics.checkNotNullParameter(blocks, "parts");
        float two = 2;
        float doubleMargin = margin * two;
        // The margin is applied on both sides, so each page dimension must exceed twice the
        // margin. Example: a 100-unit page width with a 50-unit margin fails.
        if (!(pageWidth > doubleMargin) || !(pageHeight > doubleMargin)) {
            throw new IllegalArgumentException("页边距比页面还大，排不下任何东西");
        }
        // The page values read below (maxHeight, margin, maxWidth, lineHeight, paragraphGap) come
        // from this TextLayout rather than straight from the parameters, so its constructor
        // defines how the usable area is derived.
        TextLayout textLayout = new TextLayout(pageWidth, pageHeight, margin, lineHeight, paragraphSpacing, indentWidth, fontName, exportTask);
        List emptyList = EmptyList.INSTANCE;
        ArrayList warnings = textLayout.overflowWarnings;
        for (Object item : blocks) {
            Block block = (Block) item;
            w1.f_2 measurer = textLayout.metrics;
            HashMap numbering = textLayout.cache;
            float bottomLimit = textLayout.maxHeight;
            float top = textLayout.margin;
            float contentWidth = textLayout.maxWidth;
            float baseSize = textLayout.lineHeight;
            float spacing = textLayout.paragraphGap;
            if (block instanceof ParaBlock) {
                DocPara paragraph = ((ParaBlock) block).para;
                String paragraphText = paragraph.toPlainText();
                // A blank paragraph emits nothing but still advances the cursor by one base line
                // (baseSize × spacing). It also leaves the list numbering untouched, because the
                // clear step below is skipped.
                if (StringsKt.isBlank(paragraphText)) {
                    textLayout.cursorY = baseSize * spacing + textLayout.cursorY;

                } else {
                    String paragraphStyle = paragraph.style;
                    int headingLevel = 0;
                    // The heading level is parsed from the text after "Heading". Example:
                    // "Heading2" gives 2. A style of "Heading" alone, or "HeadingX", cannot be
                    // parsed and falls back to level 1. Styles that do not start with "Heading"
                    // count as body text, level 0.
                    if (StringsKt.startsWith(paragraphStyle, "Heading", false)) {
                        Integer parsedLevel = StringsKt.toIntOrNull(StringTools.substringAfter(paragraphStyle, "Heading"));
                        headingLevel = parsedLevel != null ? parsedLevel : 1;
                    }
                    if (headingLevel > 0) {
                        // The trimmed text of the latest heading is stored on the layout, and
                        // later table warnings use it as their prefix.
                        textLayout.originCodes = StringsKt.trim(paragraphText).toString();
                    }
                    // Heading sizes scale the base size: level 1 ×1.6, level 2 ×1.4, level 3
                    // ×1.25, level 4 and deeper ×1.1. Example: baseSize 12 and spacing 1.5 at
                    // level 2 give fontSize 16.8 and lineAdvance 25.2.
                    float fontSize = (headingLevel == 0 ? 1.0f : headingLevel == 1 ? 1.6f
                            : headingLevel == 2 ? 1.4f : headingLevel == 3 ? 1.25f : 1.1f) * baseSize;
                    float lineAdvance = spacing * fontSize;
                    boolean isNumbered = paragraph.bullet != null;
                    int indentLevel = paragraph.indent;
                    // Each indent level shifts the text right by two base sizes. Example: indent 2
                    // with baseSize 12 gives 48. Quote paragraphs add a further 1.5 × baseSize.
                    float indentOffset = indentLevel * baseSize * 2.0f;

                    // The numbering map holds the last number used at each indent level. Any
                    // non-list paragraph resets it, so a later numbered list starts again at 1.
                    if (!isNumbered) {
                        numbering.clear();
                    }
                    if (paragraphStyle.equals("Quote")) {
                        indentOffset += 1.5f * baseSize;
                    }
                    // The finished flag makes the monospace warning appear once per document,
                    // however many code paragraphs follow.
                    if (paragraphStyle.equals("SourceCode") && !textLayout.finished) {
                        textLayout.finished = true;
                        warnings.add("代码块用的是正文字体（这份字体不是等宽的，竖线对不齐）");
                    }

                    if (isNumbered) {
                        int currentIndent = Math.max(0, indentLevel);
                        // Entries deeper than the current indent are dropped, so a nested list
                        // restarts its count after the list returns to a shallower level. Example:
                        // the sequence 1. / 1. (nested) / 2. / nested again gives a nested "1."
                        // rather than "2.".
                        Set keys = numbering.keySet();
                        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");

                        Iterable iterable = (Iterable) keys;
                        ArrayList destinationCollection = new ArrayList();
                        for (Object element : iterable) {
                            if (((Integer) element).intValue() > currentIndent) {
                                destinationCollection.add(element);
                            }
                        }
                        for (Integer indentKey : (ArrayList<Integer>) destinationCollection) {
                            numbering.remove(indentKey);
                        }
                        // Items whose bullet flag is TRUE take their prefix from the layout. Other
                        // list items get "<n>." from the per-indent counter, which is incremented
                        // before use, so the first item is "1.".
                        if (Intrinsics.areEqual(paragraph.bullet, Boolean.TRUE)) {
                            indexedPrefix = textLayout.fontName;
                        } else {
                            Integer lastNum = (Integer) numbering.get(currentIndent);
                            int nextNum = (lastNum != null ? lastNum.intValue() : 0) + 1;
                            numbering.put(currentIndent, nextNum);
                            indexedPrefix = nextNum + ".";
                        }
                    } else {
                        indexedPrefix = "";
                    }

                    // The prefix column width is the measured prefix plus half the font size of
                    // gap. With no prefix it is zero, so unlisted text starts right at the indent.
                    float prefixWidth = indexedPrefix.length() == 0 ? 0.0f
                            : ((Number) measurer.e(indexedPrefix, fontSize)).floatValue() + fontSize * 0.5f;

                    // Headings get extra space above them, 0.4 × fontSize, before their first
                    // line.
                    if (headingLevel > 0) {
                        textLayout.cursorY = 0.4f * fontSize + textLayout.cursorY;
                    }
                    // Only plain body paragraphs get the first-line indent. Headings, list items
                    // and code blocks do not.
                    boolean isIndentedParagraph = headingLevel == 0
                            && !isNumbered && !paragraphStyle.equals("SourceCode");

                    // The paragraph is split into source lines, and each one is wrapped on its
                    // own. An empty split is replaced by one empty line so that the loop still
                    // runs once.
                    List lines = StringTools.split(paragraphText, new char[]{}, 0, 6);
                    if (lines.isEmpty()) lines = CommonHelpers.listOf("");

                    int index = 0;
                    Iterator iterator = lines.iterator();
                    while (iterator.hasNext()) {
                        Object nextLine = iterator.next();
                        int lineIndex = index + 1;

                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String subLine = (String) nextLine;

                        // The first-line indent applies only to the first source line. The wrap
                        // width never drops below baseSize, so deep indents still yield at least
                        // one character column instead of a zero or negative width.
                        float autoIndent = (index == 0 && isIndentedParagraph) ? textLayout.indent : 0.0f;
                        float availableWidth = RangesKt.coerceAtLeast(
                                contentWidth - indentOffset - prefixWidth - autoIndent, baseSize);

                        Iterator iterator2 = textLayout.wrapText(subLine, availableWidth, fontSize).iterator();
                        int wrapIndex = 0;
                        while (iterator2.hasNext()) {
                            Object nextWrapped = iterator2.next();
                            int wrapLineIndex = wrapIndex + 1;

                            if (wrapIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String wrappedLine = (String) nextWrapped;
                            // The page break is decided per wrapped row, so a long paragraph can
                            // continue on the next page. Resetting cursorY to the margin places
                            // the next row at the top of the fresh page.
                            if (textLayout.cursorY + lineAdvance > bottomLimit) {
                                textLayout.flushRow();
                                textLayout.cursorY = top;
                            }
                            // The margin doubles as the left x origin here. Continuation rows
                            // start after the prefix but without the first-line indent.
                            float leftX = top + indentOffset;
                            float textStartX = leftX + prefixWidth + (wrapIndex == 0 ? autoIndent : 0.0f);

                            ArrayList texts = textLayout.currentTexts;
                            // The prefix is emitted on the first wrapped row of every source line,
                            // not only of the paragraph. Each run's y is cursorY + fontSize, the
                            // baseline of that row.
                            if (wrapIndex == 0 && indexedPrefix.length() > 0) {
                                texts.add(new TextRun(indexedPrefix, leftX, textLayout.cursorY + fontSize, fontSize));
                            }
                            texts.add(new TextRun(wrappedLine, textStartX, textLayout.cursorY + fontSize, fontSize));
                            textLayout.cursorY += lineAdvance;
                            wrapIndex = wrapLineIndex;
                        }
                        index = lineIndex;
                    }
                    // Half a base line of space is added after every non-blank paragraph.
                    textLayout.cursorY = baseSize * 0.5f + textLayout.cursorY;
                }
            } else if (block instanceof HorizontalRuleBlock) {
                // A horizontal rule breaks any list, so the numbering restarts afterwards. The
                // rule takes one base line of height, and its stroke sits 0.3 base sizes below the
                // cursor, spanning the full content width.
                numbering.clear();
                float ruleStep = baseSize * spacing;
                if (textLayout.cursorY + ruleStep > bottomLimit) {
                    textLayout.flushRow();
                    textLayout.cursorY = top;
                }
                float yPos = textLayout.cursorY + 0.3f * baseSize;
                float leftX = textLayout.margin;
                textLayout.currentPositions.add(
                        new RuleLine(leftX, yPos, leftX + contentWidth, yPos, 0.5f));
                textLayout.cursorY = ruleStep + textLayout.cursorY;

            } else {
                // Tables are carried by ListBlock: items holds the rows, each a list of cell
                // strings, and ordered marks whether the first row is a header.
                if (!(block instanceof ListBlock)) {
                    throw new IllegalCaseException(0);
                }
                ListBlock listBlock = (ListBlock) block;
                Intrinsics.checkNotNullParameter(listBlock, "table");

                // An empty table emits nothing and adds no spacing, and in that case the numbering
                // map is not cleared either.
                List rows = (List) listBlock.items;
                if (!rows.isEmpty()) {
                    numbering.clear();

                    // Padding is relative to the base size. Example: with baseSize 10, cells get
                    // 3.5 of horizontal padding on each side and 2 of vertical padding.
                    float cellPadding = 0.35f * baseSize;
                    float verticalPadding = 0.2f * baseSize;
                    float lineHeightPx = spacing * baseSize;

                    // The column count is the length of the longest row. Shorter rows are padded
                    // with empty cells when measured and drawn.
                    Iterator rowIterator = rows.iterator();
                    Integer maxColumns = null;
                    if (rowIterator.hasNext()) {
                        maxColumns = ((List) rowIterator.next()).size();
                        while (rowIterator.hasNext()) {
                            Integer rowSize = ((List) rowIterator.next()).size();
                            if (((Comparable) maxColumns).compareTo(rowSize) < 0) maxColumns = rowSize;
                        }
                    }
                    int columnCount = maxColumns != null ? maxColumns.intValue() : 0;

                    StampItem colStamp;
                    if (columnCount == 0) {
                        colStamp = new StampItem(0.0f, emptyList, emptyList);
                    } else {
                        // For each column, the natural width is the widest source line of any
                        // cell. The minimum width is the widest single character, because that is
                        // the narrowest a wrap can make the column. Both widths include horizontal
                        // padding on both sides.
                        ArrayList naturalWidths = new ArrayList(columnCount);
                        ArrayList minimumWidths = new ArrayList(columnCount);
                        for (int column = 0; column < columnCount; column++) {
                            Iterator cellRowIterator = rows.iterator();
                            float widestPart = 0.0f;
                            float widestChar = 0.0f;
                            while (cellRowIterator.hasNext()) {
                                List row = (List) cellRowIterator.next();
                                // An index beyond the end of a short row reads as an empty cell,
                                // which contributes nothing to either width.
                                String cellText = (String) (column >= 0 && column < row.size() ? row.get(column) : "");
                                Iterator partIterator = StringTools.split(cellText, new char[]{}, 0, 6).iterator();
                                while (partIterator.hasNext()) {
                                    widestPart = Math.max(widestPart,
                                            ((Number) measurer.e((String) partIterator.next(), Float.valueOf(baseSize)))
                                            .floatValue());
                                }
                                for (int charIndex = 0; charIndex < cellText.length(); charIndex++) {
                                    char c = cellText.charAt(charIndex);
                                    if (c != '\n') {
                                        widestChar = Math.max(widestChar,
                                                ((Number) measurer.e(String.valueOf(c), Float.valueOf(baseSize)))
                                                .floatValue());
                                    }
                                }
                            }
                            float sidePadding = cellPadding * two;
                            naturalWidths.add(Float.valueOf(widestPart + sidePadding));
                            // An empty column falls back to one base size. The minimum is never
                            // below 0.6 × baseSize plus padding. Example: with baseSize 10 and
                            // widest char 4, the minimum is max(4, 6) + 7 = 13.
                            minimumWidths.add(Float.valueOf(RangesKt.coerceAtLeast(widestChar > 0.0f ? widestChar : baseSize, 0.6f * baseSize) + sidePadding));
                        }
                        // There are three outcomes. Natural widths are used when they fit the
                        // content width. Shrunken widths are used when the minimums fit. Otherwise
                        // the minimum widths are used and the overflow (minimum total minus
                        // content width) is recorded as the stamp's scale.
                        if (CollectionsKt.sumOfFloat(naturalWidths) <= contentWidth) {
                            colStamp = new StampItem(0.0f, naturalWidths, emptyList);
                        } else {
                            float minimumTotal = CollectionsKt.sumOfFloat(minimumWidths);
                            if (!(minimumTotal > contentWidth)) {
                                // Shrink the widest column that still has room until the table fits
                                ArrayList shrunkWidths = new ArrayList(naturalWidths);
                                float step;
                                // Each pass narrows the currently widest column that is still more
                                // than 0.5 above its minimum. It narrows by whichever is smaller,
                                // that column's slack or the remaining excess. Example: content
                                // 200, natural [150, 90], minimum [40, 40]. The excess is 40;
                                // column 0 is widest and its step is min(110, 40) = 40, giving
                                // [110, 90]. The loop stops once the excess is 0.5 or less, or
                                // when no column can shrink further.
                                for (float excess = CollectionsKt.sumOfFloat(naturalWidths) - contentWidth; excess > 0.5f; excess -= step) {
                                    IndexProgression columnIndices = ArrayUtils.indices(shrunkWidths);
                                    ArrayList candidates = new ArrayList();
                                    Iterator indexIterator = columnIndices.iterator();
                                    while (true) {
                                        IndexIterator cursor = (IndexIterator) indexIterator;
                                        if (!cursor.hasMore) {
                                            break;
                                        }
                                        Object boxedIndex = cursor.next();
                                        int candidateIndex = ((Number) boxedIndex).intValue();
                                        if (((Number) shrunkWidths.get(candidateIndex)).floatValue()
                                                > ((Number) minimumWidths.get(candidateIndex)).floatValue() + 0.5f) {
                                            candidates.add(boxedIndex);
                                        }
                                    }
                                    Iterator candidateIterator = candidates.iterator();
                                    Object widestCandidate;
                                    if (!candidateIterator.hasNext()) {
                                        widestCandidate = null;
                                    } else {
                                        widestCandidate = candidateIterator.next();
                                        if (candidateIterator.hasNext()) {
                                            Float widestWidth = (Float) shrunkWidths.get(((Number) widestCandidate).intValue());
                                            do {
                                                Object candidate = candidateIterator.next();
                                                Float candidateWidth = (Float) shrunkWidths.get(((Number) candidate).intValue());
                                                // The comparison is strict, so on a tie the earliest
                                                // widest column is shrunk first.
                                                if (((Comparable) widestWidth).compareTo(candidateWidth) < 0) {
                                                    widestCandidate = candidate;
                                                    widestWidth = candidateWidth;
                                                }
                                            } while (candidateIterator.hasNext());
                                        }
                                    }
                                    Integer widestColumn = (Integer) widestCandidate;
                                    if (widestColumn == null) {
                                        break;
                                    }
                                    int shrinkIndex = widestColumn;
                                    float currentWidth = ((Number) shrunkWidths.get(shrinkIndex)).floatValue();
                                    Object minimumWidth = minimumWidths.get(shrinkIndex);
                                    Intrinsics.checkNotNullExpressionValue(minimumWidth, "get(...)");
                                    step = Math.min(currentWidth - ((Number) minimumWidth).floatValue(), excess);
                                    shrunkWidths.set(shrinkIndex, ((Number) shrunkWidths.get(shrinkIndex)).floatValue() - step);
                                }
                                // Warnings compare natural and assigned widths, so only the
                                // columns that were actually narrowed produce a note.
                                ArrayList columnNotes = buildColumnWarnings(naturalWidths, shrunkWidths);
                                colStamp = new StampItem(0.0f, shrunkWidths, columnNotes);
                            } else {
                                ArrayList columnNotes = buildColumnWarnings(naturalWidths, minimumWidths);
                                colStamp = new StampItem(minimumTotal - contentWidth, minimumWidths, columnNotes);
                            }
                        }
                    }

                    // The latest heading text, wrapped by MessageText.surround, prefixes each
                    // table warning. It is empty when no heading has been seen yet.
                    String warningPrefix = textLayout.originCodes.length() == 0 ? "" : MessageText.surround("", textLayout.originCodes, "");
                    List colNotes = (List) colStamp.second;
                    Iterator warnIterator = CollectionsKt.take(colNotes, 3).iterator();
                    while (warnIterator.hasNext()) {
                        warnings.add(
                                warningPrefix + ((String) warnIterator.next()) + "（列宽按内容量的自然宽压下来的）"
                        );
                    }

                    // At most three per-column notes are listed. The remainder are folded into a
                    // single count message.
                    if (colNotes.size() > 3) {
                        warnings.add(
                                warningPrefix + "" + (colNotes.size() - 3) + " 列也被压窄（压到只剩一个最宽的字）"
                        );
                    }

                    // A positive scale means even the minimum widths exceed the page, and that
                    // overflow amount is reported as a warning.
                    float overflow = colStamp.scale;
                    if (overflow > 0.0f) {
                        warnings.add(
                                (textLayout.originCodes.length() == 0 ? "" : MessageText.surround("", textLayout.originCodes, ""))
                                        + "有一张表连保底宽也要超出纸边 "
                                        + String.format("", Arrays.copyOf(new Object[]{Float.valueOf(overflow)}, 1))
                                        + ""
                        );
                    }

                    // The x boundaries start at the left margin and add each column width in turn.
                    // Example: margin 20 and widths [110, 90] give [20, 130, 220]. The first and
                    // last values are the table's outer edges.
                    ArrayList xBoundaries = new ArrayList();
                    xBoundaries.add(Float.valueOf(top));
                    List columnWidths = (List) colStamp.first;
                    Iterator widthIterator = columnWidths.iterator();
                    float accumulatedX = top;
                    while (widthIterator.hasNext()) {
                        accumulatedX += ((Number) widthIterator.next()).floatValue();
                        xBoundaries.add(Float.valueOf(accumulatedX));
                    }

                    // Each cell is wrapped to its column width minus padding, with a floor of
                    // baseSize. An empty cell becomes a single empty line, so every row keeps at
                    // least one line per column.
                    ArrayList chunkedRows = new ArrayList(CollectionUtils.sizeOf(rows));
                    for (Iterator rowIterator2 = rows.iterator(); rowIterator2.hasNext();) {
                        List currentRow = (List) rowIterator2.next();
                        IndexProgression columnIndices = ArrayUtils.indices((Collection) columnWidths);
                        ArrayList rowChunks = new ArrayList(CollectionUtils.sizeOf(columnIndices));
                        Iterator columnIterator = columnIndices.iterator();
                        while (((IndexIterator) columnIterator).hasMore) {
                            int column = ((IndexIterator) columnIterator).nextInt();
                            String cellText = (String) (column >= 0 && column < currentRow.size() ? currentRow.get(column) : "");
                            List cellLines;
                            if (cellText.length() == 0) {
                                cellLines = CommonHelpers.listOf("");
                            } else {
                                List parts = StringTools.split(cellText, new char[]{}, 0, 6);
                                if (parts.isEmpty()) {
                                    parts = CommonHelpers.listOf("");
                                }
                                ArrayList wrapped = new ArrayList();
                                Iterator partIterator = parts.iterator();
                                while (partIterator.hasNext()) {
                                    CollectionsKt.addAll(wrapped,
                                            textLayout.wrapText((String) partIterator.next(),
                                            RangesKt.coerceAtLeast(((Number) columnWidths.get(column)).floatValue() - cellPadding * two, baseSize), baseSize));
                                }
                                // lineCount counts cells that needed more than one line, not extra
                                // lines. The final summary warning reports it.
                                if (wrapped.size() > 1) {
                                    textLayout.lineCount++;
                                }
                                cellLines = wrapped;
                            }
                            rowChunks.add(cellLines);
                        }
                        chunkedRows.add(rowChunks);
                    }

                    // Row height is twice the vertical padding plus the tallest cell's line count
                    // times the line height. Example: vertical padding 2, line height 15 and a
                    // 3-line cell give 49. A row with no columns counts as one line.
                    ArrayList heights = new ArrayList(CollectionUtils.sizeOf(chunkedRows));
                    for (List rowChunks : (ArrayList<List>) chunkedRows) {
                        Iterator lineIterator = rowChunks.iterator();
                        Integer maxLines;
                        if (!lineIterator.hasNext()) {
                            maxLines = null;
                        } else {
                            maxLines = ((List) lineIterator.next()).size();
                            while (lineIterator.hasNext()) {
                                Integer lineSize = ((List) lineIterator.next()).size();
                                if (((Comparable) maxLines).compareTo(lineSize) < 0) maxLines = lineSize;
                            }
                        }
                        heights.add(Float.valueOf(verticalPadding * two + (maxLines != null ? maxLines.intValue() : 1) * lineHeightPx));
                    }

                    // When ordered is set, the first row is the header. Its height is kept so that
                    // it can be redrawn at the top of each continuation page.
                    boolean hasHeader = listBlock.ordered;
                    float headerHeight = hasHeader ? ((Number) CollectionsKt.first(heights)).floatValue() : 0.0f;

                    // rowTopY marks where the current page's table segment starts, so that
                    // addRules can draw vertical lines from there. A value of -1 means no segment
                    // has started on this page yet.
                    float rowTopY = -1.0f;
                    for (int r = 0; r < rows.size(); r++) {
                        float cursorY = textLayout.cursorY;
                        // Before a row that would cross the bottom limit, the open segment's
                        // vertical rules are closed, the page is flushed and the cursor returns to
                        // the top.
                        if (((Number) heights.get(r)).floatValue() + cursorY > bottomLimit) {

                            // 先把跨页表的左右竖线补到这页收尾就断
                            textLayout.addRules(rowTopY, xBoundaries);
                            textLayout.flushRow();
                            textLayout.cursorY = top;

                            // A row taller than a whole page cannot be fitted by breaking. Its
                            // 1-based row number and line count are reported, and it is still
                            // drawn and overflows the page.
                            if (((Number) heights.get(r)).floatValue() > bottomLimit - top) {
                                int pdfRow = r + 1;
                                Iterator lineIterator3 = ((Iterable) chunkedRows.get(r)).iterator();
                                Integer maxRowLines;
                                if (!lineIterator3.hasNext()) {
                                    maxRowLines = null;
                                } else {
                                    maxRowLines = ((List) lineIterator3.next()).size();
                                    while (lineIterator3.hasNext()) {
                                        Integer lineCount = ((List) lineIterator3.next()).size();
                                        if (((Comparable) maxRowLines).compareTo(lineCount) < 0) maxRowLines = lineCount;
                                    }
                                }
                                warnings.add(
                                        warningPrefix + "" + pdfRow + "" + (maxRowLines != null ? maxRowLines.intValue() : 1) + " 行字，比一页还高，那一行会超出纸边"
                                );
                            }

                            // On continuation pages the header row is redrawn first with a
                            // 1.2-wide bottom rule, and rowIndex counts each repeat. This is
                            // skipped when the header itself (r == 0) forced the break.
                            if (hasHeader && r > 0) {
                                rowTopY = textLayout.cursorY;
                                textLayout.addTextRuns((List) CollectionsKt.first(chunkedRows), xBoundaries, cellPadding, verticalPadding, lineHeightPx);
                                float headerBottom = textLayout.cursorY + headerHeight;
                                float rightX = ((Number) CollectionsKt.last(xBoundaries)).floatValue();
                                float headerBottom2 = textLayout.cursorY + headerHeight;
                                float leftX = textLayout.margin;
                                textLayout.currentPositions.add(new RuleLine(leftX, headerBottom, rightX, headerBottom2, 1.2f));
                                textLayout.cursorY += headerHeight;
                                textLayout.rowIndex++;
                            } else {
                                rowTopY = -1.0f;
                            }
                        }
                        // The first row drawn on a page, or of the table, sets the segment top
                        // when no header has set it already.
                        if (rowTopY < 0.0f) rowTopY = textLayout.cursorY;

                        textLayout.addTextRuns((List) chunkedRows.get(r), xBoundaries, cellPadding, verticalPadding, lineHeightPx);
                        float rowBottom = textLayout.cursorY + ((Number) heights.get(r)).floatValue();
                        float rightX = ((Number) CollectionsKt.last(xBoundaries)).floatValue();
                        float boundary = textLayout.cursorY;
                        float bottomBound = ((Number) heights.get(r)).floatValue() + boundary;
                        // Every row gets a bottom rule across the full table width. Only the
                        // header's rule uses the heavier 1.2 stroke, and the others use 0.5.
                        float strokeWidth = r == 0 && hasHeader ? 1.2f : 0.5f;
                        float leftX = textLayout.margin;
                        textLayout.currentPositions.add(new RuleLine(leftX, rowBottom, rightX, bottomBound, strokeWidth));
                        float rowStart = textLayout.cursorY;
                        textLayout.cursorY = ((Number) heights.get(r)).floatValue() + rowStart;
                    }
                    // This closes the vertical rules of the final page segment, then leaves half a
                    // base line of space after the table.
                    textLayout.addRules(rowTopY, xBoundaries);
                    textLayout.cursorY = baseSize * 0.5f + textLayout.cursorY;
                }
            }
        }
        // The last, partly filled page must be flushed, or its runs and rules would never reach
        // rows.
        textLayout.flushRow();
        int wrappedCells = textLayout.lineCount;
        if (wrappedCells > 0) {
            StringFormat.appendJoined("", wrappedCells, " 格因为列宽不够折成了多行", warnings);
        }
        // rowIndex here is the number of times a header was repeated across page breaks, and it is
        // reported only when nonzero.
        int repeatedHeaders = textLayout.rowIndex;
        if (repeatedHeaders > 0) {
            StringFormat.appendJoined("跨页时表头那一行重复了 ", repeatedHeaders, "", warnings);
        }
        // The result always has at least one page. An empty page is appended when nothing was laid
        // out.
        ArrayList finalPages = textLayout.rows;
        if (finalPages.isEmpty()) {
            finalPages.add(new TextLines(emptyList, emptyList));
        }
        return new ParsedDocument(finalPages, warnings);
    }

    /**
     * Produces one note for each column whose content width exceeds its assigned width by more
     * than 0.5, labelled with the 1-based column number. The two lists are read by the same index,
     * so contentWidths must be at least as long as columnWidths.
     */
    public static ArrayList buildColumnWarnings(ArrayList contentWidths, ArrayList columnWidths) {
        ArrayList buffer = new ArrayList();

        int colIndex = 0;
        int columnWidthsSize = columnWidths.size();

        while (colIndex < columnWidthsSize) {
            float limit = ((Number) columnWidths.get(colIndex)).floatValue();

            if (((Number) contentWidths.get(colIndex)).floatValue() > limit + 0.5f) {
                buffer.add("" + (colIndex + 1) + ""
                        + String.format("", Arrays.copyOf(new Object[]{contentWidths.get(colIndex)}, 1)) + ""
                        + String.format("", Arrays.copyOf(new Object[]{columnWidths.get(colIndex)}, 1)) + "");
            }
            colIndex++;
        }
        return buffer;
    }

    /**
     * Returns a copy of the style in which every unspecified paragraph field is replaced by a
     * default, and the text direction is resolved against the layout direction. Platform fields
     * are carried over unchanged. Example: a null fontWeight becomes NORMAL, a null fontStyle
     * becomes value 0, a null fontSynthesis becomes value 1, and a null fontFeatureSettings
     * becomes "".
     */
    public static final TextStyleSpec mergeParagraphStyle(TextStyleSpec baseStyle, TextDirection adjust) {
        Object defaultStyle = TextStyleSpec.DEFAULT;
        ParagraphStyleData paragraphStyleData = baseStyle.paragraph;
        ForegroundStyle defaultForeground = TextDefaults.defaultForeground;
        ForegroundStyle foreground = paragraphStyleData.foreground;
        ForegroundStyle foreground2 = foreground.equals(ForegroundStyles.UNSPECIFIED) ? TextDefaults.defaultForeground : foreground;
        long fontSize = paragraphStyleData.fontSize;
        long fontSize2 = SetUtils.isUnspecified(fontSize) ? TextDefaults.defaultFontSize : fontSize;
        FontWeightSpec fontWeight = paragraphStyleData.fontWeight;
        FontWeightSpec fontWeight2 = fontWeight == null ? FontWeightSpec.NORMAL : fontWeight;
        FontStyleSpec fontStyle = paragraphStyleData.fontStyle;
        int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
        FontStyleSpec fontStyle2 = new FontStyleSpec(fontStyleValue);
        FontSynthesisSpec fontSynthesis = paragraphStyleData.fontSynthesis;
        int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 1;
        FontSynthesisSpec fontSynthesis2 = new FontSynthesisSpec(fontSynthesisValue);
        FontFamilySpec fontFamily = paragraphStyleData.fontFamily;
        FontFamilySpec fontFamily2 = fontFamily == null ? FontFamilySpec.DEFAULT : fontFamily;
        String fontFeatures = paragraphStyleData.fontFeatureSettings;
        String fontFeatures2 = fontFeatures == null ? "" : fontFeatures;
        long letterSpacing = paragraphStyleData.letterSpacing;
        if (SetUtils.isUnspecified(letterSpacing)) {
            letterSpacing = TextDefaults.defaultLetterSpacing;
        }
        BaselineShiftSpec baselineShift = paragraphStyleData.baselineShift;
        float baselineShiftValue = baselineShift != null ? baselineShift.value : 0.0f;
        BaselineShiftSpec baselineShift2 = new BaselineShiftSpec(baselineShiftValue);
        TransformSpec transform = paragraphStyleData.transform;
        TransformSpec transform2 = transform == null ? TransformSpec.NONE : transform;
        LocaleSet localeSet = paragraphStyleData.localeSet;
        // When no locale set is given, one is built from the system LocaleList. It is cached in
        // the shared pool under its lock and rebuilt only when the LocaleList instance differs by
        // reference from the last one seen, so repeated calls reuse a single LocaleSet.
        if (localeSet == null) {
            LocaleSet emptyLocales = LocaleSet.EMPTY;
            OdtContext cache = Defaults.pool;
            LocaleList systemLocales = LocaleList.getDefault();
            synchronized ((TypefaceFactory) cache.lock) {
                localeSet = (LocaleSet) cache.cachedLocales;
                if (localeSet == null || systemLocales != (LocaleList) cache.lastLocaleList) {
                    int size = systemLocales.size();
                    ArrayList entries = new ArrayList(size);
                    for (int i = 0; i < size; i++) {
                        Locale locale = systemLocales.get(i);
                        entries.add(new LocaleKey(locale));
                    }
                    localeSet = new LocaleSet(entries);
                    cache.lastLocaleList = systemLocales;
                    cache.cachedLocales = localeSet;
                }
            }
        }
        long background = paragraphStyleData.background;
        // A background value of exactly 16 is treated as unspecified and replaced by the default
        // background.
        long background2 = background == 16L ? TextDefaults.defaultBackground : background;
        TextDecorationSpec textDecoration = paragraphStyleData.decoration;
        TextDecorationSpec textDecoration2 = textDecoration == null ? TextDecorationSpec.NONE : textDecoration;
        ShadowSpec shadow = paragraphStyleData.shadow;
        ShadowSpec shadow2 = shadow == null ? ShadowSpec.NONE : shadow;
        PaintStyle drawStyle = paragraphStyleData.drawStyle;
        PaintStyle drawStyle2 = drawStyle == null ? PaintStyles.FILL : drawStyle;
        PlatformSpanSpec platformSpan = paragraphStyleData.platformStyle;
        ParagraphStyleData paragraphStyleData2 = new ParagraphStyleData(
                foreground2,
                fontSize2,
                fontWeight2,
                fontStyle2,
                fontSynthesis2,
                fontFamily2,
                fontFeatures2,
                letterSpacing,
                baselineShift2,
                transform2,
                localeSet,
                background2,
                textDecoration2,
                shadow2,
                platformSpan,
                drawStyle2
        );
        int defaultAlignment = SizeDefaults.defaultTextAlign;
        ParagraphStyleConfig config = baseStyle.config;
        // An alignment equal to Integer.MIN_VALUE counts as unset and becomes 5.
        boolean alignUnset = AlignChecks.same(config.align, Integer.MIN_VALUE);
        int fallbackDirection = 5;
        int align = alignUnset ? 5 : config.align;

        int currentDirection = config.direction;
        // Direction values carrying flag 3 resolve by the adjust ordinal: 0 gives 4 and 1 gives 5.
        // Values carrying the Integer.MIN_VALUE flag give 1 and 2 instead. Any other ordinal
        // throws IllegalCaseException. Directions with neither flag are kept as given.
        if (FlagChecks.has(currentDirection, 3)) {
            int ordinal = adjust.ordinal();
            if (ordinal == 0) {
                currentDirection = 4;
            } else {
                if (ordinal != 1) {
                    throw new IllegalCaseException(0);
                }
                currentDirection = fallbackDirection;
            }
        } else if (FlagChecks.has(currentDirection, Integer.MIN_VALUE)) {
            int ordinal = adjust.ordinal();
            if (ordinal == 0) {
                currentDirection = 1;
            } else {
                if (ordinal != 1) {
                    throw new IllegalCaseException(0);
                }
                fallbackDirection = 2;
                currentDirection = fallbackDirection;
            }
        }

        // Unspecified line height, a null indent, a zero line-break value, an Integer.MIN_VALUE
        // hyphens value and a null motion are each replaced by their default, so the result has no
        // unset paragraph fields.
        long lineHeight = config.lineHeight;
        long newLineHeight = SetUtils.isUnspecified(lineHeight) ? SizeDefaults.defaultLineHeight : lineHeight;
        IndentSpec textIndent = config.textIndent;
        IndentSpec textIndent2 = textIndent == null ? IndentSpec.NONE : textIndent;
        int configLineBreak = config.lineBreak;
        int configLineBreak2 = configLineBreak == 0 ? LineBreakDefaults.DEFAULT : configLineBreak;

        int configHyphens = config.hyphens;
        int configHyphens2 = HyphenChecks.same(configHyphens, Integer.MIN_VALUE) ? 1 : configHyphens;

        MotionSpec motion = config.motion;
        MotionSpec motion2 = motion == null ? MotionSpec.STATIC : motion;
        PlatformParagraphSpec platformParagraph = config.platformStyle;
        LineHeightSpec lineHeightStyle = config.lineHeightStyle;
        ParagraphStyleConfig configMerged = new ParagraphStyleConfig(align, currentDirection, newLineHeight, textIndent2, platformParagraph, lineHeightStyle, configLineBreak2, configHyphens2, motion2);
        PlatformStyle baseStyle2 = baseStyle.platform;

        return new TextStyleSpec(paragraphStyleData2, configMerged, baseStyle2);
    }

    /**
     * Drops every character listed in illegal, trims surrounding whitespace, then strips trailing
     * dots and spaces. A name that ends up blank becomes "file". Example: " .. " trims to "..",
     * the trailing dots are stripped to give "", and the result is "file".
     */
    public static String sanitizeFileName(String raw) {
        Intrinsics.checkNotNullParameter(raw, "name");
        char[] illegal = {};
        int length = raw.length();
        StringBuilder sanitized = new StringBuilder(length);
        int i = 0;
        while (i < raw.length()) {
            char c = raw.charAt(i);
            if (!ArraysKt.contains(illegal, c)) {
                sanitized.append(c);
            }
            i++;
        }
        String result = sanitized.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        // Trailing dots are removed only after the whitespace trim, so "name. " becomes "name".
        String cleaned = StringsKt.trimEnd(StringsKt.trim(result).toString(), '.', ' ');
        return StringsKt.isBlank(cleaned) ? "file" : cleaned;
    }

    /**
     * Sniffs the type from the leading bytes alone. The tests run in a fixed order, and the first
     * that matches decides the result, so moving a test changes which type wins for inputs that
     * pass several tests. Arrays shorter than 12 bytes are always Unknown, which lets the
     * fixed-offset tests below read up to offset 11 without a bounds check.
     */
    public static FileType detectFileType(byte[] rawBytes) {
        if (rawBytes.length < 12) {
            return FileType.Unknown;
        }
        // Caps the scan for the Matroska marker at the first 64 bytes, or the whole array if it is
        // shorter.
        int scanLimit = Math.min(rawBytes.length, 64);
        FileType type;
        if (startsWithAt(rawBytes, 0, "")) {
            type = FileType.Pdf;
        } else if ((rawBytes[0] & 0xff) == 137 && startsWithAt(rawBytes, 1, "PNG")) {
            type = FileType.Png;
        } else {
            int first = rawBytes[0] & 0xff;
            if (first == 255 && (rawBytes[1] & 0xff) == 216 && (rawBytes[2] & 0xff) == 255) {
                type = FileType.Jpeg;
            } else {
                int markupOffset = 3;
                // Two byte-order variants of the 4-byte header are accepted: 73,73,42,0 and
                // 77,77,0,42.
                if (first == 73 && (rawBytes[1] & 0xff) == 73 && (rawBytes[2] & 0xff) == 42 && (rawBytes[3] & 0xff) == 0
                        || first == 77 && (rawBytes[1] & 0xff) == 77 && (rawBytes[2] & 0xff) == 0 && (rawBytes[3] & 0xff) == 42) {
                    type = FileType.Tiff;
                } else if (startsWithAt(rawBytes, 0, "GIF8")) {
                    type = FileType.Gif;
                } else {
                    // ICO directory: every entry needs a sane image size and an offset past the directory
                    icoCheck: {
                        // The ICO test requires header bytes 0,0,1,0 and an entry count from 1 to
                        // 64. Every directory entry must then report an image size from 1 to
                        // 67108864 and an offset of at least count × 16 + 6. Any failed or
                        // truncated entry leaves the labelled block and falls through to the BMP
                        // test.
                        if ((rawBytes[0] & 0xff) == 0 && (rawBytes[1] & 0xff) == 0 && (rawBytes[2] & 0xff) == 1 && (rawBytes[3] & 0xff) == 0) {
                            int countLow = rawBytes[4] & 0xff;
                            if (1 <= countLow && countLow < 256) {
                                int countHigh = rawBytes[5] & 0xff;
                                if (countHigh == 0) {
                                    int count = countHigh << 8 | countLow;
                                    if (count != 0 && count <= 64) {
                                        for (int entryIndex = 0; entryIndex < count; entryIndex++) {
                                            int entry = entryIndex * 16;
                                            // Entry i is read from bytes i×16 + 14 up to i×16 + 21
                                            // as two little-endian 32-bit values, so entry i needs
                                            // i×16 + 22 bytes. Example: with 2 entries, entry 1
                                            // needs 38 bytes.
                                            if (entry + 22 > rawBytes.length) {
                                                break icoCheck;
                                            }
                                            int imageSize = rawBytes[entry + 14] & 0xff | (rawBytes[entry + 15] & 0xff) << 8
                                                    | (rawBytes[entry + 16] & 0xff) << 16 | (rawBytes[entry + 17] & 0xff) << 24;
                                            int imageOffset = rawBytes[entry + 18] & 0xff | (rawBytes[entry + 19] & 0xff) << 8
                                                    | (rawBytes[entry + 20] & 0xff) << 16 | (rawBytes[entry + 21] & 0xff) << 24;
                                            if (1 > imageSize || imageSize >= 67108865 || imageOffset < count * 16 + 6) {
                                                break icoCheck;
                                            }
                                        }
                                        return FileType.Ico;
                                    }
                                }
                            }
                        }
                    }
                    // The ICO test comes before the BMP test, so a well-formed icon directory is
                    // reported as Ico.
                    if ((rawBytes[0] & 0xff) == 66 && (rawBytes[1] & 0xff) == 77) {
                        type = FileType.Bmp;
                    } else if (startsWithAt(rawBytes, 0, "RIFF") && startsWithAt(rawBytes, 8, "")) {
                        type = FileType.WebP;
                    } else {
                        int lead = rawBytes[0] & 0xff;
                        if (lead == 26 && (rawBytes[1] & 0xff) == 69 && (rawBytes[2] & 0xff) == 223 && (rawBytes[3] & 0xff) == 163) {
                            // Matroska-style headers (26,69,223,163) are WebM when a marker is
                            // found at any offset from 0 to scanLimit − 4, and Mkv otherwise.
                            for (int i = 0; i <= scanLimit - 4; i++) {
                                if (startsWithAt(rawBytes, i, "")) {
                                    return FileType.WebM;
                                }
                            }
                            type = FileType.Mkv;
                        } else {
                            // A 0,0,1 prefix followed by stream id 186 or 179 is reported as Mp4
                            // before the ftyp test runs.
                            if (lead == 0 && (rawBytes[1] & 0xff) == 0 && (rawBytes[2] & 0xff) == 1) {
                                int streamId = rawBytes[3] & 0xff;
                                if (streamId == 186 || streamId == 179) {
                                    return FileType.Mp4;
                                }
                            }
                            if (startsWithAt(rawBytes, 4, "ftyp")) {
                                // The 4-byte brand at offset 8 picks the container variant: the
                                // listed heic/heix/heim/heis brands give Heic, and avif/avis give
                                // Avif. Unlisted brands default to Mp4.
                                String brand = new String(rawBytes, 8, 4, CharsetConstants.UTF_8);
                                type = (StringsKt.startsWith(brand, "heic", false) || StringsKt.startsWith(brand, "heix", false)
                                        || StringsKt.startsWith(brand, "heim", false) || StringsKt.startsWith(brand, "heis", false)
                                        || StringsKt.startsWith(brand, "", false) || StringsKt.startsWith(brand, "", false))
                                        ? FileType.Heic : ((StringsKt.startsWith(brand, "avif", false) || StringsKt.startsWith(brand, "avis", false))
                                        ? FileType.Avif : ((StringsKt.startsWith(brand, "", false) || StringsKt.startsWith(brand, "", false))
                                        ? FileType.M4a : ((StringsKt.startsWith(brand, "", false) || StringsKt.startsWith(brand, "", false))
                                        ? FileType.QuickTime : FileType.Mp4)));
                            } else if (startsWithAt(rawBytes, 0, "")) {
                                type = FileType.Mp3;
                            } else if (startsWithAt(rawBytes, 0, "")) {
                                type = FileType.Flac;
                            } else if (startsWithAt(rawBytes, 0, "OggS")) {
                                type = FileType.Ogg;
                            } else if ((rawBytes[0] & 0xff) == 82 && (rawBytes[1] & 0xff) == 73 && (rawBytes[2] & 0xff) == 70
                                    && (rawBytes[3] & 0xff) == 70 && startsWithAt(rawBytes, 8, "WAVE")) {
                                type = FileType.Wav;
                            } else {
                                byte firstByte = rawBytes[0];
                                int firstValue = firstByte & 0xff;
                                if (firstValue == 255) {
                                    byte secondByte = rawBytes[1];
                                    // A leading 255 is checked twice. When the second byte also
                                    // satisfies (b & 0xf6) == 240 the result is Aac; otherwise a
                                    // plain (b & 0xe0) == 224 gives Mp3. Example: 0xF1 gives Aac,
                                    // and 0xFB gives Mp3, because 0xFB & 0xF6 = 0xF2.
                                    if ((secondByte & 0xe0) == 224 && (secondByte & 0xf6) == 240) {
                                        return FileType.Aac;
                                    }
                                }
                                if (firstValue == 255 && (rawBytes[1] & 0xe0) == 224) {
                                    type = FileType.Mp3;
                                } else if (firstValue == 80 && (rawBytes[1] & 0xff) == 75 && (rawBytes[2] & 0xff) == 3
                                        && (rawBytes[3] & 0xff) == 4) {
                                    type = FileType.Zip;
                                } else if (firstValue == 31 && (rawBytes[1] & 0xff) == 139) {
                                    type = FileType.Gzip;
                                } else {
                                    int bomOffset;
                                    // A leading UTF-8 byte order mark (239,187,191) is skipped
                                    // before the 6-byte RTF comparison.
                                    if (rawBytes.length >= 3 && (firstByte & 0xff) == 239 && (rawBytes[1] & 0xff) == 187
                                            && (rawBytes[2] & 0xff) == 191) {
                                        bomOffset = 3;
                                    } else {
                                        bomOffset = 0;
                                    }
                                    if (rawBytes.length < bomOffset + 6 ? false : new String(rawBytes, bomOffset, 6, CharsetConstants.SINGLE_BYTE).equals("")) {
                                        type = FileType.Rtf;
                                    } else if (TarReader.isTar(rawBytes)) {
                                        type = FileType.Tar;
                                    } else {
                                        if (rawBytes.length < 3 || (rawBytes[0] & 0xff) != 239 || (rawBytes[1] & 0xff) != 187
                                                || (rawBytes[2] & 0xff) != 191) {
                                            markupOffset = 0;
                                        }
                                        // The markup test also skips a UTF-8 byte order mark, then
                                        // any bytes ≤ 32. HTML is considered only when the first
                                        // remaining byte is '<' and the content does not open with
                                        // "<?xml".
                                        while (markupOffset < rawBytes.length && (rawBytes[markupOffset] & 0xff) <= 32) {
                                            markupOffset++;
                                        }
                                        boolean isHtml;
                                        if (markupOffset < rawBytes.length && rawBytes[markupOffset] == 60
                                                && !new String(rawBytes, markupOffset, 5, CharsetConstants.UTF_8).equals("<?xml")) {
                                            HtmlTableParser detector = HtmlTableParser.instance;
                                            isHtml = HtmlTableParser.looksLikeHtml(new String(rawBytes, markupOffset, rawBytes.length - markupOffset, CharsetConstants.UTF_8));
                                        } else {
                                            isHtml = false;
                                        }
                                        if (isHtml) {
                                            type = FileType.Html;
                                        } else {
                                            // Text: no NUL byte and at most one control character per 20 bytes
                                            boolean looksLikeText = false;
                                            // Text requires no NUL byte anywhere, and at most one
                                            // control character per 20 bytes. Tab, line feed,
                                            // vertical tab, form feed and carriage return (9 to
                                            // 13) are not counted. Example: 100 bytes with 5 other
                                            // control bytes pass, since 5 × 20 ≤ 100, and 6 do
                                            // not.
                                            if (rawBytes.length != 0) {
                                                int position = 0;
                                                int controlCount = 0;
                                                while (true) {
                                                    if (position >= rawBytes.length) {
                                                        looksLikeText = controlCount * 20 <= rawBytes.length;
                                                        break;
                                                    }
                                                    int value = rawBytes[position] & 0xff;
                                                    if (value == 0) {
                                                        break;
                                                    }
                                                    if (value < 32 && value != 9 && value != 10 && value != 11 && value != 12
                                                            && value != 13) {
                                                        controlCount++;
                                                    }
                                                    position++;
                                                }
                                            }
                                            // A NUL byte breaks out of the loop with looksLikeText
                                            // still false, so any binary-looking input ends as
                                            // Unknown.
                                            type = looksLikeText ? FileType.Text : FileType.Unknown;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return type;
    }

    /**
     * Compares bytes, read as unsigned values 0 to 255, against the prefix's char codes starting
     * at offset. It returns false when the array is too short to hold the prefix at that offset.
     * Because each byte is compared to a single char, only prefixes made of chars up to 255 can
     * match.
     */
    public static final boolean startsWithAt(byte[] bytes, int offset, String prefix) {
        if (bytes.length < prefix.length() + offset) {
            return false;
        }
        IndexProgression range = new IndexRange(0, prefix.length() - 1, 1);
        if (range instanceof Collection && ((Collection) range).isEmpty()) {
            return true;
        }
        Iterator iterator = range.iterator();
        while (((IndexIterator) iterator).hasMore) {
            int index = ((IndexIterator) iterator).nextInt();
            // The & 255 mask makes a byte such as 0x89 compare as 137 rather than -119.
            if ((bytes[offset + index] & 255) != prefix.charAt(index)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes any directory part up to the last '/' or '\\', then the text from the last dot.
     * Example: "a/b.tar.gz" gives "b.tar", and "x\\notes" gives "notes".
     */
    public static String stripExtension(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        String nameWithoutPath = fileName;
        int lastSlash = Math.max(StringTools.lastIndexOf(nameWithoutPath, '/', 0, 6), StringTools.lastIndexOf(nameWithoutPath, '\\', 0, 6));
        if (lastSlash >= 0) {
            nameWithoutPath = StringFormat.substringFrom(lastSlash, 1, nameWithoutPath, "substring(...)");
        }
        String nameWithoutExt = nameWithoutPath;
        int lastDot = StringTools.lastIndexOf(nameWithoutExt, '.', 0, 6);
        // A dot at index 0 is kept, so a name such as ".env" stays whole instead of becoming
        // empty.
        if (lastDot <= 0) {
            return nameWithoutExt;
        }
        String substring = nameWithoutExt.substring(0, lastDot);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Returns the member's string value, or null when the member is missing.
     */
    public static String getStringValue(JsonValue obj, String key) {
        JsonValue value = obj.get(key);
        return value != null ? value.asString() : null;
    }

    /**
     * A composable that draws one selection handle. The changed bits say, for each parameter,
     * whether the caller already knows if it changed: 2 bits for isStartHandle (mask 6), then
     * handleInfo (mask 48), then state (mask 384). Where they are unknown, the composer is asked
     * and 4/32/256 or 2/16/128 is recorded. The remembered callbacks are read in the same order on
     * every pass, because composer slots are matched by position.
     */
    public static final void SelectionHandles(boolean isStartHandle, ElementAccessor handleInfo, SelectionState state, UiComposer composer, int changed) {
        composer.startRestartGroup(-1344558920);
        int dirtyFlags;
        if ((changed & 6) == 0) {
            dirtyFlags = (composer.changed(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirtyFlags = changed;
        }
        if ((changed & 48) == 0) {
            dirtyFlags |= composer.changed(handleInfo) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyFlags |= composer.changedInstance(state) ? 256 : 128;
        }
        // When every parameter is known to be unchanged and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((dirtyFlags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int startBits = dirtyFlags & 14;
            boolean unchanged = false;
            // The start and end callbacks are recreated when isStartHandle changed (bits 4) or
            // when the state object changed. Otherwise the instances stored in composer slots are
            // reused, so observers see stable callbacks.
            boolean invalidStart = startBits == 4 | composer.changed(state);
            Object rememberedStart = composer.rememberedValue();
            EmptyMarker empty = ComposerSlots.EMPTY;
            if (invalidStart || rememberedStart == empty) {
                rememberedStart = new SelectionStartCallback(state, isStartHandle);
                composer.updateRememberedValue(rememberedStart);
            }
            LayoutListener onStart2 = (LayoutListener) rememberedStart;
            boolean invalidEnd = composer.changedInstance(state) | (startBits == 4 ? true : unchanged);
            Object rememberedEnd = composer.rememberedValue();
            if (invalidEnd || rememberedEnd == empty) {
                rememberedEnd = new SelectionEndCallback(state, isStartHandle);
                composer.updateRememberedValue(rememberedEnd);
            }
            SelectionCallback onEnd2 = (SelectionCallback) rememberedEnd;
            boolean isCursorOnly = TextRangeUtils.isRangeEmpty(state.getValue().selection);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

            // The drag callback wraps onStart and is rebuilt only when onStart is a different
            // instance.
            boolean onStartChanged = composer.changedInstance(onStart2);
            Object rememberedDrag = composer.rememberedValue();
            if (onStartChanged || rememberedDrag == empty) {
                rememberedDrag = new SelectionDragCallback(onStart2, null);
                composer.updateRememberedValue(rememberedDrag);
            }
            // isCursorOnly is true when the selection range is empty, which lets the handle be
            // drawn as a collapsed cursor. The dirty flags are shifted and masked to 0x3f0 so they
            // line up with drawHandle's parameter slots.
            BackIconCache.drawHandle(
                    onEnd2,
                    isStartHandle,
                    handleInfo,
                    isCursorOnly,
                    0L,
                    ValueObserver.observe(modifierCompanion, onStart2, (Callback2) rememberedDrag),
                    composer,
                    dirtyFlags << 3 & 0x3f0);
        }
        // A non-null restart scope means this group can be recomposed alone. It is given a
        // SelectionRestartScope that captures the same arguments so the call can be replayed.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SelectionRestartScope(isStartHandle, handleInfo, state, changed);
        }
    }

    /**
     * Builds "<clean base>.<ext>", or "<clean base>_<tag>.<ext>" when the tag is not blank.
     * Example: ("in/Scan 1.png", "gray", "jpg") gives "Scan 1_gray.jpg", assuming sanitizeFileName
     * keeps those characters.
     */
    public static String buildOutputFileName(String baseName, String extra, String ext) {
        Intrinsics.checkNotNullParameter(baseName, "baseName");
        Intrinsics.checkNotNullParameter(extra, "tag");
        Intrinsics.checkNotNullParameter(ext, "extension");

        String sanitized = sanitizeFileName(stripExtension(baseName));
        if (StringsKt.isBlank(extra)) {
            return sanitized + "." + ext;
        }
        return sanitized + "_" + extra + "." + ext;
    }

    /**
     * Accepts only indices from 0 to size − 1. Any other index throws IndexOutOfBoundsException
     * with the index and the list size in the message.
     */
    public static final void checkIndex(List slice, int index) {
        int sliceSize = slice.size();
        if (index < 0 || index >= sliceSize) {
            throw new IndexOutOfBoundsException(StringFormat.concat("Index ", index, " is out of bounds. The list has ", sliceSize, " elements."));
        }
    }

    /**
     * Writes the low numBytes bytes of value in big-endian order, filling from the last index
     * backwards. Higher bytes are dropped. Example: 0x0102 with numBytes 4 gives 00 00 01 02, and
     * with numBytes 1 gives 02. The unsigned shift keeps negative values from repeating the sign
     * byte into their results.
     */
    public static byte[] longToBytes(long value, int numBytes) {
        byte[] bytes = new byte[numBytes];
        for (int i = numBytes - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /**
     * Validates a half-open range [startIndex, endIndex). The order check runs first, so (5, 3)
     * reports the ordering error even when 5 is past the end. endIndex may equal size.
     */
    public static final void checkRange(List list, int startIndex, int endIndex) {
        int size = list.size();
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(StringFormat.concat("Indices are out of order. fromIndex (", startIndex, ") is greater than toIndex (", endIndex, ")."));
        }
        if (startIndex < 0) {
            throw new IndexOutOfBoundsException(MessageText.joinInt("fromIndex (", startIndex, ") is less than 0."));
        }
        if (endIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + endIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * Builds an input-method snapshot of the entire text, with offsets starting at 0 and the
     * selection copied from the packed range. A partialStartOffset of -1 tells the platform that
     * the whole text is being reported rather than a changed span.
     */
    public static final ExtractedText toExtractedText(EditorValue value) {
        ExtractedText extractedText = new ExtractedText();
        String text = value.annotated.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;

        long selection = value.selection;
        extractedText.selectionStart = TextRangeUtils.startOf(selection);
        extractedText.selectionEnd = TextRangeUtils.endOf(selection);
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, and it is set only when the text contains no
        // '\n'.
        extractedText.flags = !StringTools.contains(value.annotated.text, '\n') ? 1 : 0;

        return extractedText;
    }

    /**
     * Computes the hit range of each handle rectangle and returns their union: the smaller start,
     * from the high 32 bits, and the larger end, from the low 32 bits. If either range is
     * unspecified, the result is unspecified too. Example: ranges (4, 9) and (7, 12) give (4, 12).
     */
    public static final long computeSelectionRange(LayoutHolder coordinates, Box draggingHandleRect, Box fixedHandleRect, int handlePosition) {
        long draggingRange = computeHitRange(coordinates, draggingHandleRect, handlePosition);

        if (TextRangeUtils.isUnspecified(draggingRange)) {
            return TextRangeUtils.UNSPECIFIED;
        }

        long fixedRange = computeHitRange(coordinates, fixedHandleRect, handlePosition);

        if (TextRangeUtils.isUnspecified(fixedRange)) {
            return TextRangeUtils.UNSPECIFIED;
        }

        return BackIconCache.packRange(Math.min((int) (draggingRange >> 32), (int) (fixedRange >> 32)), Math.max((int) (draggingRange & 0xffffffffL), (int) (fixedRange & 0xffffffffL)));
    }

    /**
     * Returns the requested name if it is free. Otherwise it tries "base (2).ext", "base (3).ext"
     * and so on until a name is not in the set. Example: with "a.txt" and "a (2).txt" taken, the
     * result is "a (3).txt". The extension starts at the last dot, and a leading dot is not
     * treated as one, so ".env" becomes ".env (2)".
     */
    public static String makeUniqueName(String fileName, Set existingNames) {
        Intrinsics.checkNotNullParameter(fileName, "requested");
        if (!existingNames.contains(fileName)) {
            return fileName;
        }

        int dotIndex = StringTools.lastIndexOf(fileName, '.', 0, 6);
        String base;
        if (dotIndex > 0) {
            base = fileName.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(base, "substring(...)");
        } else
            base = fileName;

        String extension;
        if (dotIndex > 0) {
            extension = fileName.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
        } else
            extension = "";

        int index;
        for (index = 2; existingNames.contains(base + " (" + index + ")" + extension); index++) {
        }
        return base + " (" + index + ")" + extension;
    }

    /**
     * Returns a new array two longer, with key and value inserted at index and every later element
     * shifted right by two. Example: [k1, v1] with index 0 gives [key, value, k1, v1]. The source
     * array is not changed.
     */
    public static final Object[] insertPairAt(Object[] objArr, int index, Object key, Object value) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArrayUtil.copyRange(objArr, objArr2, 0, index, 6);
        ArraysKt.copyInto(objArr, objArr2, index + 2, index, objArr.length);
        objArr2[index] = key;
        objArr2[index + 1] = value;
        return objArr2;
    }

    /**
     * Collects the scrollable semantics nodes under targetNode, searching depth first through an
     * explicit stack. A node with positive scroll range and a scroll-by action is recorded with
     * depth parentCount + 1, and the search recurses into its own subtree. A scrollable node
     * without those, and with non-empty bounds, has its children pushed and is searched through.
     * Nodes that fail isScrollableNode are dropped along with their subtrees.
     */
    public static final void collectScrollableNodes(SemanticsNode targetNode, int parentCount, NodeSink result) {
        NodeStack nodeStack = new NodeStack(new SemanticsNode[16]);
        List incomingChildren = targetNode.children(false, false, false);

        pushChildren:
        while (true) {
            // Children are pushed at the current top and popped from the end, so siblings are
            // visited in reverse order.
            nodeStack.insertAll(incomingChildren, nodeStack.size);
            while (nodeStack.isNotEmpty()) {
                SemanticsNode candidateNode = (SemanticsNode) nodeStack.removeAt(nodeStack.size - 1);
                if (SemanticsFilter.isScrollableNode(candidateNode)) {
                    SemanticsKey scrollByKey = SemanticsProperties.SCROLL_BY;
                    SemanticsMap nodeConfig = candidateNode.config;
                    LinkedHashMap valueMap = nodeConfig.values;
                    // A node whose config already holds the SCROLL_BY key is skipped, and its
                    // subtree is not searched.
                    if (valueMap.containsKey(scrollByKey)) {
                        continue;
                    }
                    LayoutModifierNode layoutNode = candidateNode.getModifierNode();
                    Object scrollRangeInfoValue = null;
                    if (layoutNode == null) {
                        FileHelpers.failWithStateCheck("Expected semantics node to have a coordinator.");
                        throw null;
                    }
                    Box nodeBounds = LayoutBounds.boundsOf(layoutNode);
                    int x1 = Math.round(nodeBounds.left);
                    int y1 = Math.round(nodeBounds.top);
                    int x2 = Math.round(nodeBounds.right);
                    int y2 = Math.round(nodeBounds.bottom);
                    PixelRect roundedBounds = new PixelRect(x1, y1, x2, y2);

                    // Bounds are rounded to whole pixels, and a node whose rounded width or height
                    // is zero or less is dropped without searching its children.
                    if (x1 < x2 && y1 < y2) {
                        SemanticsKey scrollByActionKey = SemanticsActions.scrollBy;
                        Object scrollByActionValue = nodeConfig.values.get(scrollByActionKey);
                        if (scrollByActionValue == null) {
                            scrollByActionValue = null;
                        }
                        Callback2 scrollByActionFunction = (Callback2) scrollByActionValue;
                        Object scrollRangeValue = valueMap.get(SemanticsProperties.SCROLL_RANGE);
                        if (scrollRangeValue != null) {
                            scrollRangeInfoValue = scrollRangeValue;
                        }
                        ActionEntry scrollRangeInfo = (ActionEntry) scrollRangeInfoValue;

                        // Qualifying requires both a scroll-by action and a scroll range whose
                        // maxValue callback currently returns more than 0. Nested qualifying nodes
                        // get their parent's depth plus one through the recursive call.
                        if (scrollByActionFunction != null && scrollRangeInfo != null
                                && ((Number) ((Callback0) scrollRangeInfo.maxValue).invoke()).floatValue() > 0.0f) {
                            int depth = parentCount + 1;
                            result.add(new NodeEntry(candidateNode, depth, roundedBounds, layoutNode));
                            collectScrollableNodes(candidateNode, depth, result);
                            continue;
                        }
                        // Continuing the outer label pushes this node's children onto the existing
                        // stack. Nodes already on the stack stay there and are popped after the
                        // new children.
                        incomingChildren = candidateNode.children(false, false, false);
                        continue pushChildren;
                    }
                }
            }
            return;
        }
    }

    /**
     * Reports whether offset lies on a word boundary. At a line's start or end it compares
     * nearestWordAt with wordAt; elsewhere it compares the words at offset and offset − 1. The
     * comparisons are by reference, so the handle must return the same object for the same word
     * for this to report no boundary.
     */
    public static final boolean isCursorAtBoundary(TextLayoutHandle handle, int offset) {
        int line = handle.lineOf(offset);
        if (offset == handle.lineStart(line) || offset == handle.lineEnd(line, false)) {
            return handle.nearestWordAt(offset) != handle.wordAt(offset);
        }
        return handle.wordAt(offset) != handle.wordAt(offset - 1);
    }

    /**
     * Returns a copy two shorter, with the key and value pair at index removed and later elements
     * shifted left. Example: [k1, v1, k2, v2] with index 0 gives [k2, v2].
     */
    public static final Object[] removePairAt(Object[] source, int index) {
        Object[] objArr = new Object[source.length - 2];
        ArrayUtil.copyRange(source, objArr, 0, index, 6);
        ArraysKt.copyInto(source, objArr, index, index + 2, source.length);
        return objArr;
    }

    /**
     * Returns a copy one shorter without the element at index. The source array is left unchanged.
     */
    public static final Object[] removeAt(Object[] source, int index) {
        Object[] objArr = new Object[source.length - 1];
        ArrayUtil.copyRange(source, objArr, 0, index, 6);
        ArraysKt.copyInto(source, objArr, index, index + 1, source.length);
        return objArr;
    }

    /**
     * Reads the first length bytes as an unsigned big-endian number. Example: {0x01, 0x02} with
     * length 2 gives 258. With a length over 8, the earliest bytes are shifted out of the long.
     */
    public static long readBigEndianLong(int length, byte[] input) {
        if (input == null) {
            throw new NullPointerException("in == null");
        }
        long result = 0L;
        for (int i = 0; i < length; i++) {
            result = (result << 8) | (input[i] & 0xff);
        }
        return result;
    }

    /**
     * Returns a new array with the same bytes, so changes to either array do not affect the other.
     * A null input throws NullPointerException.
     */
    public static byte[] copyBytes(byte[] value) {
        if (value == null) {
            throw new NullPointerException("in == null");
        }
        byte[] tmp = new byte[value.length];
        System.arraycopy(value, 0, tmp, 0, value.length);
        return tmp;
    }

    /**
     * Every row is checked for null before anything is allocated, so a bad input fails before any
     * copying starts. Each row is copied into a new array.
     */
    public static byte[][] copyByteArrays(byte[][] input) {
        if (input == null) {
            throw new NullPointerException("in has null pointers");
        }
        int i = 0;
        while (i < input.length) {
            if (input[i] == null) {
                throw new NullPointerException("in has null pointers");
            }
            i++;
        }
        byte[][] result = new byte[input.length][];
        for (int j = 0; j < input.length; j++) {
            result[j] = new byte[input[j].length];
            System.arraycopy(input[j], 0, result[j], 0, input[j].length);
        }
        return result;
    }

    /**
     * Concatenates the clips' samples in list order into one WavData. The sample rate and channel
     * count are taken from the first clip, and every clip must match them. The message for a
     * mismatch names the clip by its 1-based position. An empty list throws
     * IllegalArgumentException.
     */
    public static WavData mergeAudioSamples(ArrayList clips) {
        if (clips.isEmpty()) {
            throw new IllegalArgumentException("没有可合并的音频");
        }
        WavData first = (WavData) CollectionsKt.first(clips);

        int index = 0;
        for (Object item : clips) {
            int currentClipIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            WavData clip = (WavData) item;
            int sampleRate = clip.sampleRate;
            int firstRate = first.sampleRate;
            int channels = clip.channels;
            int firstChannels = first.channels;

            if (sampleRate != firstRate || channels != firstChannels) {
                String message = MessageText.appendTail(StringFormat.builderOf("", currentClipIndex, "", sampleRate, "").append(channels)
                        .append(" 声道，与第一份 ").append(firstRate).append(""), firstChannels,
                        " 声道对不上；先统一转成同一种再合并");
                throw new IllegalArgumentException(message.toString());
            }
            index = currentClipIndex;
        }

        // The total is summed with int arithmetic, and the combined array is sized from it.
        // Example: clips of 1000 and 500 samples give a 1500-sample array, with the second clip
        // starting at offset 1000.
        int totalLength = 0;
        for (WavData clip : (ArrayList<WavData>) clips) {
            totalLength += clip.samples.length;
        }
        short[] combined = new short[totalLength];

        int offset = 0;
        for (WavData clip : (ArrayList<WavData>) clips) {
            short[] s = clip.samples;
            System.arraycopy(s, 0, combined, offset, s.length);
            offset += clip.samples.length;
        }
        return new WavData(first.sampleRate, first.channels, combined);
    }

    /**
     * Copies all of src into dst starting at offset, after checking for a null source, a negative
     * offset and that src fits in dst. Example: a 3-byte src at offset 5 needs a dst of at least
     * 8.
     */
    public static void copyInto(byte[] dst, byte[] src, int offset) {
        if (src == null) {
            throw new NullPointerException("src == null");
        }
        if (offset < 0) {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
        if (src.length + offset > dst.length) {
            throw new IllegalArgumentException("src length + offset must not be greater than size of destination");
        }
        for (int i = 0; i < src.length; i++) {
            dst[offset + i] = src[i];
        }
    }

    /**
     * Encodes a key object into a KeyInfo with an algorithm identifier, dispatching on its
     * concrete type in a fixed order. Most branches clone the key bytes and look up the object id
     * in an AlgorithmRegistry map keyed by the key's parameter set. Types that match no branch
     * throw IOException.
     */
    public static KeyInfo toSubjectPublicKeyInfo(SetUtils param) throws IOException {
        KeyInfo keyInfo;
        if (param instanceof EcPrivateKey) {
            EcPrivateKey p = (EcPrivateKey) param;
            keyInfo = new KeyInfo(AlgorithmRegistry.identifierOf(p.algorithm), org.bouncycastle.util.Arrays.clone(p.bytes));
        } else if (param instanceof EcPublicKey) {
            EcPublicKey p2 = (EcPublicKey) param;
            keyInfo = new KeyInfo(
                    new AlgorithmId(
                            KeyParamIds.ecIdentifier,
                            new AlgorithmParams(AlgorithmRegistry.ecIdentifierOf(p2.algorithm))
                    ),
                    org.bouncycastle.util.Arrays.clone(p2.bytes)
            );
        } else if (param instanceof XdhPublicKey) {
            XdhPublicKey p3 = (XdhPublicKey) param;
            keyInfo = new KeyInfo(
                    new AlgorithmId(KeyParamIds.xdhIdentifier),
                    org.bouncycastle.util.Arrays.clone(p3.bytes)
            );
        } else if (param instanceof RsaPublicKey) {
            RsaPublicKey p4 = (RsaPublicKey) param;
            // The public key encoding is preceded by four bytes 0, 0, 0, 1.
            ByteArrayOutputStream outBuf = new ByteArrayOutputStream();
            outBuf.write((byte) 0);
            outBuf.write((byte) 0);
            outBuf.write((byte) 0);
            outBuf.write((byte) 1);
            try {
                outBuf.write(p4.getEncoded());
            } catch (Exception e) {
                String message = e.getMessage();
                throw new RuntimeException(message, e);
            }
            byte[] keyBlob = outBuf.toByteArray();
            keyInfo = new KeyInfo(new AlgorithmId(SignatureIds.rsaIdentifier), new ByteSource(keyBlob, 0));
        } else if (param instanceof RsaPrivateKey) {
            RsaPrivateKey p6 = (RsaPrivateKey) param;
            ByteArrayOutputStream outBuf2 = new ByteArrayOutputStream();
            // The private branch writes its version as four big-endian bytes, then the embedded
            // public key's encoding. Any exception from getEncoded is rethrown as
            // RuntimeException.
            int ver = p6.version;
            outBuf2.write((byte) (ver >>> 24));
            outBuf2.write((byte) (ver >>> 16));
            outBuf2.write((byte) (ver >>> 8));
            outBuf2.write((byte) ver);
            RsaPublicKey pub2 = p6.publicKey;
            try {
                outBuf2.write(pub2.getEncoded());
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                throw new RuntimeException(message2, e2);
            }
            byte[] keyBlob2 = outBuf2.toByteArray();
            keyInfo = new KeyInfo(new AlgorithmId(SignatureIds.rsaIdentifier), new ByteSource(keyBlob2, 0));
        } else if (param instanceof DsaPublicKey) {
            DsaPublicKey p7 = (DsaPublicKey) param;
            byte[] y = p7.getEncoded();
            keyInfo = new KeyInfo(
                    new AlgorithmId(AlgorithmRegistry.dsaIdentifier((DsaParams) p7.algorithm)),
                    new ByteSource(y, 0)
            );
        } else if (param instanceof GostPrivateKey) {
            GostPrivateKey p8 = (GostPrivateKey) param;
            byte[] k = org.bouncycastle.util.Arrays.clone(p8.bytes);
            keyInfo = new KeyInfo(new AlgorithmId((ObjectId) AlgorithmRegistry.gostOids.get((GostParams) p8.algorithm)), new GostKeyParams(k));
        } else if (param instanceof SlhPrivateKey) {
            SlhPrivateKey p9 = (SlhPrivateKey) param;
            byte[] pub3 = copyBytes(p9.publicKey);
            byte[] priv = copyBytes(p9.secret);
            byte[] encoded = p9.getEncoded();
            // When the full encoding is longer than the public and secret parts combined, the raw
            // encoding is used under a separate identifier. Otherwise the key is rebuilt from its
            // height, digest id and the two copied parts.
            if (encoded.length > pub3.length + priv.length) {
                keyInfo = new KeyInfo(new AlgorithmId(ClassicIdentifiers.legacyIdentifier), new ByteSource(encoded, 0));
            } else {
                ObjectId slhId = KeyParamIds.slhIdentifier;
                int height = p9.params.height;
                AlgorithmId digestId = AlgorithmRegistry.parameterIdentifier(p9.algorithm);
                keyInfo = new KeyInfo(
                        new AlgorithmId(slhId, new SlhKeyParams(height, digestId)),
                        new SlhKeyData(pub3, priv)
                );
            }

        } else if (param instanceof SlhPublicKey) {
            SlhPublicKey p10 = (SlhPublicKey) param;
            byte[] pub4 = copyBytes(p10.publicKey);
            byte[] secret = p10.secret;
            byte[] sec2 = copyBytes(secret);
            byte[] encoded2 = p10.encodedBytes();

            // This applies the same length test as the private branch. The structured form also
            // records the number of layers.
            if (encoded2.length > pub4.length + sec2.length) {
                keyInfo = new KeyInfo(new AlgorithmId(ClassicIdentifiers.legacyIdentifierB), new ByteSource(encoded2, 0));
            } else {
                ObjectId slhIdB = KeyParamIds.slhIdentifierB;
                LayeredParams layered = p10.params;
                int height = layered.height;
                AlgorithmId digestId = AlgorithmRegistry.parameterIdentifier(p10.algorithm);
                int layers = layered.layers;
                LayeredKeyParams keyParams = new LayeredKeyParams(height, layers, digestId);
                keyInfo = new KeyInfo(new AlgorithmId(slhIdB, keyParams),
                        new LayeredKeyData(copyBytes(p10.publicKey), copyBytes(secret)));
            }
        } else if (param instanceof MatrixPublicKey) {
            MatrixPublicKey matrixKey = (MatrixPublicKey) param;
            int codeLength = matrixKey.codeLength;
            AlgorithmId digestId = AlgorithmRegistry.matrixIdentifier(matrixKey.algorithm);
            int errorCount = matrixKey.errorCount;
            BitMatrix matrix = matrixKey.matrix;
            MatrixKeyData keyData = new MatrixKeyData(codeLength, errorCount, matrix, digestId);
            keyInfo = new KeyInfo(new AlgorithmId(KeyParamIds.matrixIdentifier), keyData);
        } else if (param instanceof HssKeySpec) {
            HssKeySpec p11 = (HssKeySpec) param;
            byte[] k2 = org.bouncycastle.util.Arrays.clone(p11.bytes);
            keyInfo = new KeyInfo(new AlgorithmId((ObjectId) AlgorithmRegistry.hssOids.get((HssParams) p11.algorithm)), new ByteSource(k2, 0));
        } else if (param instanceof EdKey) {
            EdKey p12 = (EdKey) param;
            byte[] edBytes = org.bouncycastle.util.Arrays.clone(p12.bytes);
            ObjectId edOid = (ObjectId) AlgorithmRegistry.edOids.get((EdParams) p12.algorithm);
            ChainedSource sequence = new ChainedSource(new ByteSource(edBytes, 0));
            sequence.cachedLength = -1;
            keyInfo = new KeyInfo(new AlgorithmId(edOid), sequence);
        } else if (param instanceof DhPrivateKey) {
            DhPrivateKey p13 = (DhPrivateKey) param;
            byte[] dhBytes = org.bouncycastle.util.Arrays.clone(p13.bytes);
            keyInfo = new KeyInfo(
                    new AlgorithmId(
                            (ObjectId) AlgorithmRegistry.dhOids.get(
                                    (DhParams) p13.algorithm
                            )
                    ),
                    new ByteSource(dhBytes, 0)
            );
        } else if (param instanceof MlDsaKey) {
            MlDsaKey p14 = (MlDsaKey) param;
            byte[] mlDsaBytes = org.bouncycastle.util.Arrays.clone(p14.bytes);
            keyInfo = new KeyInfo(
                    new AlgorithmId(
                            (ObjectId) AlgorithmRegistry.mlDsaOids.get(
                                    (MlDsaParams) p14.algorithm
                            )
                    ),
                    new ByteSource(mlDsaBytes, 0)
            );
        } else if (param instanceof MlKemKey) {
            MlKemKey p15 = (MlKemKey) param;
            byte[] mlKemBytes = org.bouncycastle.util.Arrays.clone(p15.bytes);
            keyInfo = new KeyInfo(
                    new AlgorithmId(
                            (ObjectId) AlgorithmRegistry.mlKemOids.get(
                                    (MlKemParams) p15.algorithm
                            )
                    ),
                    new ByteSource(mlKemBytes, 0)
            );
        } else if (param instanceof SequencedKey) {
            SequencedKey sequencedKey = (SequencedKey) param;
            byte[] sequencedBytes = org.bouncycastle.util.Arrays.clone(sequencedKey.bytes);
            ObjectId sequencedOid = (ObjectId) AlgorithmRegistry.sequencedOids.get((SequencedKeyParams) sequencedKey.algorithm);
            ChainedSource sequence = new ChainedSource(new ByteSource(sequencedBytes, 0));
            sequence.cachedLength = -1;
            keyInfo = new KeyInfo(new AlgorithmId(sequencedOid), sequence);
        } else if (param instanceof PairedKey) {
            PairedKey pairedKey = (PairedKey) param;
            PairedKeyParams pairedParams = (PairedKeyParams) pairedKey.algorithm;
            ObjectId pairedOid = (ObjectId) AlgorithmRegistry.pairedOids.get(pairedParams);
            AlgorithmId pairedId = new AlgorithmId(pairedOid);
            SourceList parts = new SourceList();
            byte[] firstPart = org.bouncycastle.util.Arrays.clone(pairedKey.firstPart);
            parts.add(new ByteSource(firstPart, 0));
            byte[] secondPart = org.bouncycastle.util.Arrays.clone(pairedKey.secondPart);
            parts.add(new ByteSource(secondPart, 0));
            ChainedSource sequence = new ChainedSource(parts, 0);
            sequence.cachedLength = -1;
            keyInfo = new KeyInfo(pairedId, sequence);
        } else if (param instanceof ConcatKey) {
            ConcatKey concatKey = (ConcatKey) param;
            // The joined buffer has the length given by the parameter set. The first part is
            // copied to the start and the second immediately after, so the parameters' length must
            // be at least the sum of the two parts.
            byte[] joined = new byte[((ConcatKeyParams) concatKey.algorithm).length];
            byte[] firstPart = concatKey.firstPart;
            System.arraycopy(firstPart, 0, joined, 0, firstPart.length);
            int firstLength = firstPart.length;
            byte[] secondPart = concatKey.secondPart;
            System.arraycopy(secondPart, 0, joined, firstLength, secondPart.length);
            ObjectId concatOid = (ObjectId) AlgorithmRegistry.concatOids.get((ConcatKeyParams) concatKey.algorithm);
            keyInfo = new KeyInfo(new AlgorithmId(concatOid), new ByteSource(joined, 0));
        } else if (param instanceof OctetKey) {
            OctetKey octetKey = (OctetKey) param;
            byte[] octetBytes = org.bouncycastle.util.Arrays.clone(octetKey.bytes);
            ObjectId octetOid = (ObjectId) AlgorithmRegistry.octetOids.get((OctetKeyParams) octetKey.algorithm);
            keyInfo = new KeyInfo(new AlgorithmId(octetOid), new ByteSource(octetBytes, 0));
        } else if (param instanceof DualPartKey) {
            DualPartKey dualKey = (DualPartKey) param;
            DualPartKeyParams dualParams = (DualPartKeyParams) dualKey.algorithm;
            ObjectId dualOid = (ObjectId) AlgorithmRegistry.dualPartOids.get(dualParams);
            AlgorithmId dualId = new AlgorithmId(dualOid);
            SourceList parts = new SourceList();
            byte[] firstPart = org.bouncycastle.util.Arrays.clone(dualKey.firstPart);
            parts.add(new ByteSource(firstPart, 0));
            byte[] secondPart = org.bouncycastle.util.Arrays.clone(dualKey.secondPart);
            parts.add(new ByteSource(secondPart, 0));
            ChainedSource sequence = new ChainedSource(parts, 0);
            sequence.cachedLength = -1;
            keyInfo = new KeyInfo(dualId, sequence);
        } else if (param instanceof SimpleKey) {
            SimpleKey simpleKey = (SimpleKey) param;
            byte[] simpleBytes = org.bouncycastle.util.Arrays.clone(simpleKey.bytes);
            SimpleKeyParams simpleParams = (SimpleKeyParams) simpleKey.algorithm;
            ObjectId simpleOid = (ObjectId) AlgorithmRegistry.simpleOids.get(simpleParams);
            keyInfo = new KeyInfo(new AlgorithmId(simpleOid), new ByteSource(simpleBytes, 0));
        } else {
            // SplitPayload is the final case that is accepted. Any other type reaching this point
            // throws IOException.
            if (!(param instanceof SplitPayload)) {
                throw new IOException("key parameters not recognized");
            }
            SplitPayload p16 = (SplitPayload) param;
            byte[] body = org.bouncycastle.util.Arrays.clone(p16.body);
            PayloadKind kind = (PayloadKind) p16.kind;
            keyInfo = new KeyInfo(
                    new AlgorithmId(
                            (ObjectId) AlgorithmRegistry.splitOids.get(kind)
                    ),
                    new ByteSource(body, 0)
            );
        }
        return keyInfo;
    }

    /**
     * Reads exactly one object through a TypedObjectInputStream built for expectedClass. It throws
     * IOException when bytes remain after that object or when the object is not an instance of
     * expectedClass.
     */
    public static Object deserializeObject(byte[] data, Class expectedClass) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        ObjectInputStream ois = new TypedObjectInputStream(expectedClass, bis);
        Object result = ois.readObject();
        // ObjectInputStream.available() counts bytes still buffered. A nonzero value here means
        // the input held more than one serialized object.
        if (ois.available() != 0) {
            throw new IOException("unexpected data found at end of ObjectInputStream");
        }
        if (!expectedClass.isInstance(result)) {
            throw new IOException("unexpected class found in ObjectInputStream");
        }
        return result;
    }

    /**
     * Compares two ints for equality.
     */
    public static final boolean isSameInt(int i1, int i2) {
        return i1 == i2;
    }

    public static final boolean isSameIntValue(int index1, int index2) {
        return index1 == index2;
    }

    /**
     * Copies length bytes starting at from. Unlike Arrays.copyOfRange, the third argument is a
     * count, not an end index. Example: a 10-byte source with from 3 and length 4 gives bytes 3 to
     * 6, and from 7 with length 4 throws.
     */
    public static byte[] copyOfRange(byte[] source, int from, int length) {
        if (source == null) {
            throw new NullPointerException("src == null");
        }
        if (from < 0) {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
        if (length < 0) {
            throw new IllegalArgumentException("length hast to be >= 0");
        }
        if (from + length > source.length) {
            throw new IllegalArgumentException("offset + length must not be greater then size of source array");
        }
        byte[] dst = new byte[length];
        for (int i = 0; i < length; i++) {
            dst[i] = source[from + i];
        }
        return dst;
    }

    /**
     * Returns the named field of the node, or null when the node has no field of that name.
     */
    public static JsonValue getChildByName(JsonValue node, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (JsonValue) node.getFields().get(name);
    }

    /**
     * Builds packed constraints from packed fields. The upper width bound comes from the fields
     * only when a constraint is present and either mergeConstraints is set or lineCount equals 2;
     * otherwise it is unbounded. The minimum width is always 0. The height limit comes from
     * BackIconCache.maxSizeFor of the capped width, using 0 when the width is unbounded.
     */
    public static final long computeConstraints(long packedFields, boolean mergeConstraints, int lineCount, float density) {
        int unbounded = Integer.MAX_VALUE;
        int maxW;
        // && binds tighter than ||, so a missing constraint leaves the width unbounded whatever
        // the other two arguments are.
        if (!mergeConstraints && !isSameIntValue(lineCount, 2) || !PackedFields.hasConstraint(packedFields)) {
            maxW = Integer.MAX_VALUE;
        } else {
            maxW = PackedFields.maxLines(packedFields);
        }
        // Unless the two bounds are equal, the rounded density is clamped into [minLines, maxW].
        // Example: bounds 0 and 500 with density 320.6 give 321. Kotlin's coerceIn throws if the
        // minimum exceeds the maximum.
        if (PackedFields.minLines(packedFields) != maxW) {
            maxW = RangesKt.coerceIn(Math.round(density), PackedFields.minLines(packedFields), maxW);
        }

        int maxH = PackedFields.maxHeightPx(packedFields);
        int minW = Math.min(0, 262142);
        int maxWCapped;
        if (maxW == Integer.MAX_VALUE) {
            maxWCapped = Integer.MAX_VALUE;
        } else {
            maxWCapped = Math.min(maxW, 262142);
        }
        // A finite width is capped at 262142 before the height limit is looked up. The maximum
        // height is then the smaller of that limit and the field's own limit, and stays unbounded
        // when the field has none.
        int heightLimit = BackIconCache.maxSizeFor(maxWCapped == Integer.MAX_VALUE ? minW : maxWCapped);
        int maxHCapped = maxH != Integer.MAX_VALUE ? Math.min(heightLimit, maxH) : unbounded;
        return BackIconCache.createConstraints(minW, maxWCapped, Math.min(heightLimit, 0), maxHCapped);
    }

    /**
     * Binary search over runs sorted by character range, where each run covers [startIndex,
     * endIndex). It returns the index of the run containing target. When no run contains it, the
     * result is -(insertion point + 1), as in Collections.binarySearch. Example: runs [0,5), [5,9)
     * with target 7 give 1, and target 9 gives -3.
     */
    public static final int binarySearchLineIndex(List sortedList, int target) {
        int idx;
        int first = 0;
        int last = sortedList.size() - 1;
        while (first <= last) {
            idx = (first + last) >>> 1;
            LayoutRun item = (LayoutRun) sortedList.get(idx);
            // A run that starts after target sends the search left, and a run ending at or before
            // target sends it right. Because the end is exclusive, target 5 lands in [5,9), not
            // [0,5).
            int _op = item.startIndex > target ? 1 : item.endIndex <= target ? -1 : 0;
            if (_op < 0) {
                first = idx + 1;
            } else if (_op <= 0) {
                return idx;
            } else {
                last = idx - 1;
            }
        }
        return -(first + 1);
    }

    /**
     * Performs the same search as binarySearchLineIndex, but over the [startPosition, endPosition)
     * fields.
     */
    public static final int binarySearchByPosition(int offset, ArrayList list) {
        int first = 0;
        int last = list.size() - 1;

        while (first <= last) {
            int idx = (first + last) >>> 1;
            LayoutRun item = (LayoutRun) list.get(idx);

            int comparison;
            if (item.startPosition > offset) comparison = 1;
            else if (item.endPosition <= offset) comparison = -1;
            else comparison = 0;

            if (comparison < 0) {
                first = idx + 1;

            } else if (comparison <= 0) {
                return idx;

            } else {
                last = idx - 1;
            }
        }
        return -(first + 1);
    }

    public static final int binarySearchByTop(float y, ArrayList lines) {
        if (y <= 0f) return 0;
        if (y >= ((LayoutRun) CollectionsKt.last(lines)).endTop)
            return CollectionsKt.getLastIndex(lines);
        int first = 0;
        int last = lines.size() - 1;

        while (first <= last) {
            int idx = (first + last) >>> 1;
            LayoutRun item = (LayoutRun) lines.get(idx);

            int comparison;
            if (item.startTop > y) comparison = 1;
            else if (item.endTop <= y) comparison = -1;
            else comparison = 0;

            if (comparison < 0) {
                first = idx + 1;

            } else if (comparison <= 0) {
                return idx;

            } else {
                last = idx - 1;
            }
        }
        return -(first + 1);
    }

    /**
     * Calls back for each run that overlaps the range, starting from the run that contains the
     * range start. It stops at the first run starting at or after the range end. Empty runs, where
     * start equals end, are passed over without a callback.
     */
    public static final void forEachLineInRange(ArrayList lines, long hitRange, Callback1 callback) {
        int index = binarySearchLineIndex(lines, TextRangeUtils.startOf(hitRange));
        int size = lines.size();
        while (index < size) {
            LayoutRun line = (LayoutRun) lines.get(index);
            if (line.startIndex >= TextRangeUtils.endOf(hitRange)) break;
            if (line.startIndex != line.endIndex) {
                callback.invoke(line);
            }
            index++;
        }
    }

    /**
     * Parses a canonical 44-byte-header WAV file holding 16-bit integer PCM. Fields are read at
     * fixed offsets: format tag at 20, channels at 22, sample rate at 24, bits per sample at 34,
     * data size at 40. Samples start at byte 44, so a file whose header has extra chunks before
     * the data is read at the wrong offsets.
     */
    public static WavData parseWavPcm(byte[] data) {
        if (data.length < 44) {
            throw new IllegalArgumentException("");
        }
        Charset charset = CharsetConstants.SINGLE_BYTE;
        if (!new String(data, 0, 4, charset).equals("RIFF")
                || !new String(data, 8, 4, charset).equals("WAVE")) {
            throw new IllegalArgumentException("");
        }

        int audioFormat = readLittleEndianUInt16(20, data);
        if (audioFormat != 1) {
            throw new IllegalArgumentException(
                    (("WAV 的格式标签是 " + audioFormat) + "（不是整数 PCM），这一版不处理").toString());
        }

        int numChannels = readLittleEndianUInt16(22, data);
        // The sample rate is a 32-bit unsigned value narrowed to int.
        int sampleRate = (int) readLittleEndianUInt32(24, data);
        int bitsPerSample = readLittleEndianUInt16(34, data);
        if (bitsPerSample != 16) {
            throw new IllegalArgumentException((("" + bitsPerSample) + " 位，音量/合并/降噪这一版只处理 16 位").toString());
        }

        int dataSize = (int) readLittleEndianUInt32(40, data);
        // The narrowing cast turns sizes of 2^31 and above negative, and those are rejected
        // together with sizes that run past the end of the array.
        if (dataSize < 0 || dataSize + 44 > data.length) {
            throw new IllegalArgumentException("");
        }
        if (dataSize % 2 != 0) {
            throw new IllegalArgumentException("16 位 PCM 的 data 长度是奇数，文件截断了");
        }
        int sampleCount = dataSize / 2;
        short[] out = new short[sampleCount];

        int i = 0;
        while (i < sampleCount) {
            // Each unsigned 16-bit value is cast to short, which restores its sign. Example: bytes
            // 0xFF,0x7F give 32767, and bytes 0x00,0x80 give -32768.
            out[i] = (short) readLittleEndianUInt16(i * 2 + 44, data);
            i++;
        }
        return (new WavData(sampleRate, numChannels, out));
    }

    /**
     * Combines two bytes, low byte first, into an unsigned value from 0 to 65535. Example:
     * 0x34,0x12 give 0x1234. The caller must ensure pos + 1 is inside the array.
     */
    public static final int readLittleEndianUInt16(int pos, byte[] data) {
        return (data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8);
    }

    /**
     * Combines four bytes, low byte first, into a long so that values above Integer.MAX_VALUE stay
     * positive. Example: bytes FF FF FF FF give 4294967295.
     */
    public static final long readLittleEndianUInt32(int pos, byte[] source) {
        return (source[pos] & 0xFFL) |
                ((source[pos + 1] & 0xFFL) << 8) |
                ((source[pos + 2] & 0xFFL) << 16) |
                ((source[pos + 3] & 0xFFL) << 24);
    }
}
