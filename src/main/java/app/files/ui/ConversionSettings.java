/*
 * Holds every option for one file conversion, draws the option form that matches its conversion
 * type, and checks the entered values. The constructor fixes conversionType and gives each option
 * field a default, some of which depend on that type. render(int, …) switches on the type's
 * ordinal and lays out choice rows, sliders and text fields. Each input reads its field's current
 * value and gets a setter object built from this instance and a number. validationError reads the
 * same fields and returns the first failing message. The page-spec field in render(String, …)
 * turns red from that message.
 */
package app.files.ui;

import I.N1_2;

import androidx.compose.foundation.layout.FillElement;

import audio.AudioFormat;
import app.convert.ConversionType;
import app.convert.ImageFormat;
import app.convert.PaperSize;
import app.convert.VideoFormat;
import app.export.PositionOptions;
import app.util.SizeInput;
import app.util.Formats;
import functions.ComposableContent;
import toml.Delimiter;
import toml.FormatConverter;
import pdf.pages.Permission;
import pdf.pages.StampPosition;
import app.format.LineEnding;
import app.format.SubtitleFormat;
import app.format.TextEncoding;
import ranges.TextStyleSpec;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import app.tools.Parsing;

// ── 转换选项状态 ─────────────────────────
public final class ConversionSettings {

    /**
     * Fixed at construction. It picks several defaults, the branch render takes and which checks
     * validationError runs.
     */
    public final ConversionType conversionType;
    /**
     * Takes the constructor's languages argument. validationError only counts it: a MergePdfs
     * conversion with fewer than two entries is refused.
     */
    public final ArrayList files;
    public final List fileItems;

    /**
     * Every option below is read through getValue and written through setValue. No field is ever
     * reassigned, so a reference to any of them stays valid for the life of this object.
     */
    public final L.j0_2 imageFormat;
    public final L.j0_2 quality;
    public final L.j0_2 maxWidth;
    public final L.j0_2 targetSize;
    public final L.j0_2 pageSpec;
    public final L.j0_2 pageSize;
    public final L.j0_2 rotation;
    public final L.j0_2 hint;
    public final L.j0_2 description2;
    public final L.j0_2 bitrate;
    public final L.j0_2 duration;
    public final L.j0_2 hasAudio;
    public final L.j0_2 extraOptions;
    public final L.j0_2 compressVideoEnabled;
    public final L.j0_2 audioFormat;
    public final L.j0_2 audioConvertEnabled;
    public final L.j0_2 editMode;
    public final L.j0_2 outputName;
    public final L.j0_2 inputPath;
    public final L.j0_2 dpiSetting;
    public final L.j0_2 outputFormat;
    public final L.j0_2 audioPath;
    public final L.j0_2 autoRename;
    public final L.j0_2 crop;
    public final L.j0_2 normalize;
    public final L.j0_2 title;
    public final L.j0_2 author;
    public final L.j0_2 comment;
    public final L.j0_2 frameStep;
    public final L.j0_2 fps;
    public final L.j0_2 imageCodec;
    public final L.j0_2 startTime;
    public final L.j0_2 prefix;
    public final L.j0_2 suffix;
    public final L.j0_2 permissions;
    public final L.j0_2 maxFrames;
    public final L.j0_2 encoding;
    public final L.j0_2 includeHeader;
    public final L.j0_2 lineEnding;
    public final L.j0_2 subtitleFormat;
    public final L.j0_2 selectedIndex;
    public final L.j0_2 enabled;
    public final L.j0_2 ratio;
    public final L.j0_2 overwrite;
    public final L.j0_2 verbose;
    public final L.j0_2 imageOptions;
    public final L.j0_2 removeSource;
    public final L.j0_2 newline;
    public final L.j0_2 autoRenameEnabled;
    public final L.j0_2 debug;
    public final L.j0_2 label;
    public final L.j0_2 description;
    public final L.j0_2 keywords;
    public final L.j0_2 extra;
    public final L.j0_2 iconSizes;
    public final L.j0_2 labelSize;
    public final L.j0_2 lineSpacing;
    public final L.j0_2 margin;
    public final L.j0_2 antialias;
    public final L.j0_2 smooth;
    public final L.j0_2 timeoutMs;
    public final L.j0_2 host;
    public final L.j0_2 durationSeconds;
    public final L.j0_2 token;
    public final L.j0_2 waveFormat;
    public final L.j0_2 audioTrimRanges;
    public final L.j0_2 resolution;
    public final L.j0_2 threads;
    public final L.j0_2 logPath;
    public final L.j0_2 logoPath;
    public final L.j0_2 brightness;
    public final L.j0_2 contrast;
    public final L.j0_2 compressPdfEnabled;
    public final L.j0_2 gamma;
    public final L.j0_2 offsetX;
    public final L.j0_2 offsetY;
    public final L.j0_2 blurRadius;
    public final L.j0_2 opacity;
    public final L.j0_2 pointSize;
    public final L.j0_2 fontName;
    public final L.j0_2 stretch;
    public final L.j0_2 spacing;
    public final L.j0_2 strokeWidth;
    public final L.j0_2 angle;
    public final L.j0_2 skew;
    public final L.j0_2 caption;
    public final L.j0_2 index;
    public final L.j0_2 grayscale;
    public final L.j0_2 threshold;
    public final L.j0_2 startOffset;
    public final L.j0_2 maxAngle;
    public final L.j0_2 count;
    public final L.j0_2 level;
    public final L.j0_2 cropRegion;
    public final L.j0_2 aspectRatio;


    /**
     * Stores the three arguments as given. It then builds each option with L.d_2.I from a default
     * value and the one policy object read from L.W_2.m.
     */
    public ConversionSettings(final ConversionType conversionType, final ArrayList languages,
                              final List imageNames) {
        this.conversionType = conversionType;
        this.files = languages;
        this.fileItems = imageNames;
        // GifToImages is the only type that starts on Png; every other type starts on Jpeg.
        final var gifFrames = conversionType == ConversionType.GifToImages;
        final var policy = L.W_2.m;
        imageFormat = L.d_2.I(gifFrames ? ImageFormat.Png : ImageFormat.Jpeg, policy);
        // For example, VideoToImage starts at quality 92, while VideoToGif or CompressImage start
        // at 82.
        quality = L.d_2.I(conversionType == ConversionType.GifToImages || conversionType == ConversionType.VideoToImage ? 92f : 82f, policy);
        // VideoToGif starts with a longest side of 480. All other types start at 0, the lowest end
        // of every longest-side slider.
        maxWidth = L.d_2.I(conversionType == ConversionType.VideoToGif ? 480f : 0f, policy);
        // One text value shared by every target-size input: the type 1 field, type 9, and the
        // field sizeLimit shows while a limit is on. validationError parses it whenever a size
        // limit applies.
        targetSize = L.d_2.I("10", policy);
        pageSpec = L.d_2.I("", policy);
        pageSize = L.d_2.I(PaperSize.A4, policy);
        rotation = L.d_2.I(0f, policy);
        hint = L.d_2.I(2f, policy);
        // Read as a frame rate by the sliders of types 26 and 29. VideoToGif starts at 12, others
        // at 10.
        description2 = L.d_2.I(conversionType == ConversionType.VideoToGif ? 12f : 10f, policy);
        bitrate = L.d_2.I(128f, policy);
        duration = L.d_2.I(1000f, policy);
        hasAudio = L.d_2.I(false, policy);
        extraOptions = L.d_2.I(VideoFormat.Mp4, policy);
        compressVideoEnabled = L.d_2.I(false, policy);
        audioFormat = L.d_2.I(AudioFormat.M4a, policy);
        audioConvertEnabled = L.d_2.I(false, policy);
        editMode = L.d_2.I("edit", policy);
        outputName = L.d_2.I("", policy);
        inputPath = L.d_2.I("", policy);
        dpiSetting = L.d_2.I("", policy);
        outputFormat = L.d_2.I("", policy);
        audioPath = L.d_2.I("", policy);
        autoRename = L.d_2.I("", policy);
        crop = L.d_2.I(false, policy);
        normalize = L.d_2.I(false, policy);
        title = L.d_2.I("", policy);
        author = L.d_2.I("", policy);
        comment = L.d_2.I("", policy);
        // Non-blank by default, so an InsertBlankPages check passes until the user clears it.
        frameStep = L.d_2.I("1", policy);
        fps = L.d_2.I(24f, policy);
        imageCodec = L.d_2.I(ImageFormat.Png, policy);
        startTime = L.d_2.I(0f, policy);
        prefix = L.d_2.I("", policy);
        suffix = L.d_2.I("", policy);
        // Starts with only Print allowed. The permission rows of type 23 replace this set as a
        // whole rather than editing it.
        permissions = L.d_2.I(SetsKt.setOf(Permission.Print), policy);
        // Held as an index one below the list position. -1 is shown at position 0, the first entry
        // that collectImageChoices returns.
        maxFrames = L.d_2.I(-1, policy);
        encoding = L.d_2.I(TextEncoding.Utf8, policy);
        includeHeader = L.d_2.I(false, policy);
        lineEnding = L.d_2.I(LineEnding.Lf, policy);
        subtitleFormat = L.d_2.I(SubtitleFormat.Srt, policy);
        // Same offset as maxFrames: the stored -1 appears as the first choice of the type 39
        // encoding list.
        selectedIndex = L.d_2.I(-1, policy);
        enabled = L.d_2.I(true, policy);
        // Indent width. 2 maps through indent() to position 1 of INDENTS, the "2 空格" entry.
        ratio = L.d_2.I(2f, policy);
        overwrite = L.d_2.I(false, policy);
        verbose = L.d_2.I(false, policy);
        imageOptions = L.d_2.I(Delimiter.Comma, policy);
        removeSource = L.d_2.I(false, policy);
        newline = L.d_2.I(LineEnding.Lf, policy);
        autoRenameEnabled = L.d_2.I(true, policy);
        debug = L.d_2.I(false, policy);
        label = L.d_2.I("", policy);
        description = L.d_2.I("", policy);
        keywords = L.d_2.I("", policy);
        extra = L.d_2.I("", policy);
        // The default text yields the sizes 16, 32, 48 and 256 in getImageSizes. All four lie in
        // the accepted range.
        iconSizes = L.d_2.I("16,32,48,256", policy);
        labelSize = L.d_2.I(11f, policy);
        lineSpacing = L.d_2.I(1.4f, policy);
        margin = L.d_2.I(56f, policy);
        antialias = L.d_2.I(true, policy);
        smooth = L.d_2.I(true, policy);
        // Video bitrate for type 31. 2500 falls on the slider's 100 step between 300 and 8000.
        timeoutMs = L.d_2.I(2500f, policy);
        host = L.d_2.I("", policy);
        durationSeconds = L.d_2.I("", policy);
        token = L.d_2.I("", policy);
        waveFormat = L.d_2.I(AudioFormat.Wav, policy);
        audioTrimRanges = L.d_2.I("", policy);
        resolution = L.d_2.I(150f, policy);
        // Stored one above the choice index: 1 shows as position 0 of the three strength choices
        // in type 36.
        threads = L.d_2.I(1, policy);
        // Text of the new page order. PdfReorder is refused while it is blank.
        logPath = L.d_2.I("", policy);
        // This is the only option that starts as null, so whatever reads logoPath must handle a
        // null value.
        logoPath = L.d_2.I(null, policy);
        brightness = L.d_2.I(100f, policy);
        // Read as an integer choice index in type 8. 1f becomes position 1 of the four strength
        // levels.
        contrast = L.d_2.I(1f, policy);
        compressPdfEnabled = L.d_2.I(false, policy);
        gamma = L.d_2.I(2f, policy);
        offsetX = L.d_2.I(0, policy);
        offsetY = L.d_2.I(0, policy);
        blurRadius = L.d_2.I(0, policy);
        opacity = L.d_2.I(1f, policy);
        pointSize = L.d_2.I(11f, policy);
        fontName = L.d_2.I("", policy);
        stretch = L.d_2.I(1f, policy);
        spacing = L.d_2.I(1f, policy);
        strokeWidth = L.d_2.I(18f, policy);
        angle = L.d_2.I(45f, policy);
        skew = L.d_2.I(45f, policy);
        caption = L.d_2.I("", policy);
        index = L.d_2.I(0, policy);
        grayscale = L.d_2.I(false, policy);
        // Watermark opacity percent, shared by types 2 and 6. 35 lies on the slider's step of 5
        // between 5 and 100.
        threshold = L.d_2.I(35f, policy);
        startOffset = L.d_2.I(0f, policy);
        // Used only when the rotate mode in count is 3. Any other mode leaves this angle unread,
        // both in render and in validationError.
        maxAngle = L.d_2.I(90f, policy);
        // Rotate mode index for type 3. The default 0 is the first of the four rotate choices.
        count = L.d_2.I(0, policy);
        level = L.d_2.I(0, policy);
        cropRegion = L.d_2.I("", policy);
        aspectRatio = L.d_2.I("", policy);
    }

    // 编码选项：「自动检测」加上所有文本编码的名称
    public static ArrayList collectImageChoices() {
        // The auto-detect label comes first. Types 38 and 39 show the stored index plus one, so
        // position 0 here matches a stored -1.
        final List gbk = CollectionsKt.listOf("自动检测");
        final b2.a_2 encodings = TextEncoding.entries;
        // Sized from the entries, then filled in entry order with each encoding's label.
        final ArrayList list = new ArrayList<>(V1.n_2.i0(encodings));
        final V1.b_2 iterator = new V1.b_2(0, encodings);
        while (iterator.hasNext()) {
            list.add(((TextEncoding) iterator.next()).label);
        }
        return V1.l_2.B0(gbk, list);
    }

    /**
     * Keep these four entries in step with the widths 1, 2, 4 and 8 that indent() looks up.
     */
    private static final List INDENTS = List.of("1 空格", "2 空格", "4 空格", "8 空格");
    private static final List SIZE_LIMIT = List.of("不限", "给个上限");
    /**
     * Formats a slider's float as a pixel text through formatPixels. Shared by every longest-side
     * and minimum-edge slider.
     */
    private static final ComposableContent PIXELS = new ComposableContent() {
        @Override
        public Object invoke(Object value) {
            return ReaderComposablesKt.formatPixels((Float) value);
        }
    };

    /** The option form of conversionType. Every input writes its state through one setter lambda. */
    public final void render(int $changed, L.p_2 c) {
        c.T(-1021417414);
        // Branches on the ordinal, so each case number stands for one ConversionType position.
        // Reordering that enum changes which form a type gets. Numbers with no case fall to the
        // default text.
        int type = conversionType.ordinal();
        switch (type) {
            case 0, 1 -> {
                // Types 0 and 1 share this layout but pass different setter numbers, so the same
                // input reaches a different setter per type.
                seg("转成", labels(ImageFormat.entries), getSizeOption().ordinal(), new SettingsStateSetter(this, type == 0 ? 6 : 28), c);
                slider("质量", quality, 1, 100, 1, new ItemLabelMapper(9), new SettingsStateSetter(this, type == 0 ? 9 : 10), c);
                // Type 0 uses a SettingsUpdater here where type 1 uses a SettingsStateSetter. Both
                // write through the instance passed as this.
                slider("最长边", maxWidth, 0, 4096, 64, PIXELS, type == 0 ? new SettingsUpdater(this, 2) : new SettingsStateSetter(this, 11), c);
                if (type == 1) {
                    // Only type 1 gets the target-size field. Its text is the shared targetSize
                    // value read by getOutputName.
                    field(getOutputName(), new SettingsValueSetter(this, 8), text("目标体积（可空）", c), text("写 500KB 或 1.5MB；留空就只按质量压", c), c);
                }
            }
            case 2 -> {
                // Watermark text comes from caption through getWatermarkText. Types 2 and 6 both
                // read it, along with index, grayscale, threshold, startOffset and brightness.
                field(getWatermarkText(), new SettingsValueSetter(this, 20), ComposableKeys.lambda1775989359, ComposableKeys.lambda1880476604, c);
                // Adds the logo choice between the text and the placement rows. A chosen logo lets
                // ImageWatermark pass with no text.
                logoPicker(c);
                seg("位置", PositionOptions.positions, ((Number) index.getValue()).intValue(), new SettingsValueSetter(this, 21), c);
                // grayscale holds the tiling choice as a Boolean. on() turns true into position 1,
                // "铺满".
                seg("铺法", List.of("盖一处", "铺满"), on(grayscale), new SettingsUpdater(this, 0), c);
                slider("不透明度", threshold, 5, 100, 5, new UnitFormatter(0), new SettingsUpdater(this, 3), c);
                slider("倾斜", startOffset, -90, 90, 15, new UnitFormatter(1), new SettingsUpdater(this, 4), c);
                slider("大小", brightness, 20, 300, 10, new UnitFormatter(2), new SettingsUpdater(this, 5), c);
            }
            case 3 -> {
                // The mode is read once. The same value picks the selected row and decides whether
                // the angle slider appears below it.
                int mode = ((Number) count.getValue()).intValue();
                seg("转多少", List.of("顺时针 90°", "180°", "逆时针 90°", "自己给角度"), mode, new SettingsUpdater(this, 10), c);
                // The conditional slider sits between c.S and c.p(false). Keep any new conditional
                // input inside such a pair, as sizeLimit and type 46 do.
                c.S(-1462395427);
                if (mode == 3) {
                    slider("角度", maxAngle, -180, 180, 1, new ItemLabelMapper(19), new SettingsUpdater(this, 17), c);
                }
                c.p(false);
            }
            // Flip direction is stored in level as a plain choice index 0 to 2.
            case 4 -> seg("翻转", List.of("左右翻转", "上下翻转", "左右再上下"), ((Number) level.getValue()).intValue(), new SettingsUpdater(this, 28), c);
            case 5 -> {
                // Either text here can satisfy CropImage. validationError refuses only when both
                // are blank.
                field((String) cropRegion.getValue(), new SettingsSetterLambda(this, 7), text("裁哪块：左,上,宽,高", c), text("例：0,0,800,600，单位是像素", c), c);
                field((String) aspectRatio.getValue(), new SettingsSetterLambda(this, 17), text("或者给个宽高比", c), text("例：1:1、16:9，从中间裁", c), c);
            }
            case 6 -> {
                field(getWatermarkText(), new SettingsValueSetter(this, 28), ComposableKeys.lambdaN1843285328, null, c);
                seg("位置", PositionOptions.positions, ((Number) index.getValue()).intValue(), new SettingsValueSetter(this, 29), c);
                seg("铺法", List.of("盖一处", "铺满"), on(grayscale), new SettingsValueSetter(this, 24), c);
                slider("不透明度", threshold, 5, 100, 5, new UnitFormatter(3), new SettingsValueSetter(this, 25), c);
                slider("倾斜", startOffset, -90, 90, 15, new UnitFormatter(4), new SettingsValueSetter(this, 26), c);
                slider("大小", brightness, 20, 300, 10, new UnitFormatter(5), new SettingsValueSetter(this, 27), c);
            }
            case 7 -> {
                // The selected row is the enum ordinal, which matches the label position only
                // while PaperSize.ALL follows declaration order.
                seg("纸张", labels(PaperSize.ALL), ((PaperSize) pageSize.getValue()).ordinal(), new SettingsSetterLambda(this, 26), c);
                // The margin value lives in rotation, moved in steps of 4 from 0 to 48.
                slider("边距", rotation, 0, 48, 4, new UnitFormatter(16), new ValueSetterLambda(this, 18), c);
            }
            case 8 -> {
                // The float in contrast is cut to an int choice index: 1f selects "中".
                seg("力度", List.of("轻", "中", "强", "极限"), ((Number) contrast.getValue()).intValue(), new SettingsStateSetter(this, 0), c);
                // The shared limit toggle for this type. While compressPdfEnabled is true,
                // validationError requires the target size to parse.
                sizeLimit(compressPdfEnabled, new SettingsStateSetter(this, 1), new SettingsStateSetter(this, 2), c);
            }
            case 9 -> field(getOutputName(), new SettingsStateSetter(this, 3), text("每份最多多大", c), text("写 10 或 1.5MB", c), c);
            case 10 -> slider("拆成几份", gamma, 2, 20, 1, new ItemLabelMapper(10), new SettingsStateSetter(this, 4), c);
            // Passing 0 as the changed mask makes that method test all three of its inputs itself.
            case 11 -> render("要取的页", "例：1-3,5,8", c, 0);
            case 12 -> render("要删的页", "例：2,4-6", c, 0);
            case 13 -> {
                render("哪些页（留空＝全部）", "例：1-3,5", c, 0);
                // Rotate choice for the selected pages, stored in offsetX as an index 0 to 2.
                seg("转多少", List.of("顺时针 90°", "180°", "逆时针 90°"), ((Number) offsetX.getValue()).intValue(), new SettingsStateSetter(this, 5), c);
            }
            case 15, 16, 17, 18 -> render("哪些页（留空＝全部）", "例：1-3,5", c, 0);
            case 19 -> {
                render("哪些页（留空＝全部）", "例：2-", c, 0);
                seg("样式", List.of("12", "第 12 页", "12 / 30"), ((Number) offsetY.getValue()).intValue(), new SettingsValueSetter(this, 7), c);
                // Position labels come from ReaderComposablesKt.alignments through labels(). That
                // list may hold only the types labels() knows.
                seg("位置", labels(ReaderComposablesKt.alignments), ((Number) blurRadius.getValue()).intValue(), new SettingsValueSetter(this, 9), c);
                slider("从几开始数", opacity, 0, 99, 1, new ItemLabelMapper(21), new SettingsValueSetter(this, 11), c);
                slider("字号", pointSize, 6, 36, 1, new ItemLabelMapper(22), new SettingsValueSetter(this, 12), c);
            }
            case 20 -> {
                // The text typed here is fontName. That is the field validationError checks for
                // PdfWatermark, not caption.
                field((String) fontName.getValue(), new SettingsValueSetter(this, 13), ComposableKeys.watermarkTextLabel, ComposableKeys.fontHintLabel, c);
                slider("列数", stretch, 1, 6, 1, new ItemLabelMapper(23), new SettingsValueSetter(this, 14), c);
                slider("行数", spacing, 1, 8, 1, new ItemLabelMapper(24), new SettingsValueSetter(this, 15), c);
                slider("不透明度", strokeWidth, 5, 100, 1, new ItemLabelMapper(26), new SettingsValueSetter(this, 17), c);
                slider("倾斜", angle, -90, 90, 5, new ItemLabelMapper(28), new SettingsValueSetter(this, 19), c);
                slider("颜色深浅", skew, 0, 100, 1, new ItemLabelMapper(27), new SettingsValueSetter(this, 18), c);
                render("哪些页（留空＝全部）", "例：1-3,5", c, 0);
            }
            case 21 -> field((String) logPath.getValue(), new SettingsStateSetter(this, 26), ComposableKeys.newPageOrderLabel, ComposableKeys.orderRulesLabel, c);
            case 22 -> {
                seg("存成", labels(ImageFormat.entries), getSizeOption().ordinal(), new SettingsStateSetter(this, 29), c);
                slider("清晰度", hint, 1, 4, 1, new ItemLabelMapper(11), new SettingsStateSetter(this, 8), c);
                slider("质量", quality, 1, 100, 1, new ItemLabelMapper(12), new SettingsValueSetter(this, 0), c);
            }
            case 23 -> {
                field((String) title.getValue(), new SettingsUpdater(this, 16), ComposableKeys.lambdaN2084096970, ComposableKeys.lambdaN1979609725, c);
                field((String) author.getValue(), new SettingsUpdater(this, 18), ComposableKeys.lambda1654258221, ComposableKeys.lambdaN1012714438, c);
                // The snapshot only sets the selected rows. Each click reads the current set
                // again, so clicks between renders do not undo each other.
                Set granted = (Set) permissions.getValue();
                for (Permission permission : Permission.values()) {
                    seg(permission.label, List.of("禁止", "允许"), granted.contains(permission) ? 1 : 0, new ComposableContent() {
                        @Override
                        public Object invoke(Object choice) {
                            // Copying into EnumSet.noneOf also works when the stored set is empty,
                            // where EnumSet.copyOf on a plain empty collection would throw.
                            EnumSet next = EnumSet.noneOf(Permission.class);
                            next.addAll((Set) permissions.getValue());
                            if (((Integer) choice).intValue() == 1) {
                                next.add(permission);
                            } else {
                                next.remove(permission);
                            }
                            // A new set object is stored on each click. The old set is never
                            // changed in place.
                            permissions.setValue(next);
                            return kotlin.Unit.INSTANCE;
                        }
                    }, c);
                }
                // Summarises the snapshot taken at the top of this branch.
                ReaderComposablesKt.DisplayText(Formats.describePermissions(granted), c, 0);
            }
            case 24 -> {
                String mode = (String) editMode.getValue();
                List modes = List.of("edit", "clear", "clear-standard");
                // An editMode outside the three listed modes gives index -1, so no row is shown as
                // selected.
                seg("做什么", List.of("改写", "全部清空", "只清标准项"), modes.indexOf(mode), new SettingsValueSetter(this, 10), c);
                c.S(-1915208406);
                // The six metadata text fields appear only in "edit" mode. The two date rows below
                // show in every mode.
                if (mode.equals("edit")) {
                    field((String) outputName.getValue(), new SettingsValueSetter(this, 16), ComposableKeys.lambdaN2072901872, null, c);
                    field((String) inputPath.getValue(), new SettingsValueSetter(this, 23), ComposableKeys.lambda721093703, null, c);
                    field((String) dpiSetting.getValue(), new SettingsUpdater(this, 1), ComposableKeys.lambdaN461923832, null, c);
                    field((String) outputFormat.getValue(), new SettingsUpdater(this, 9), ComposableKeys.lambdaN1644941367, null, c);
                    field((String) audioPath.getValue(), new SettingsUpdater(this, 12), ComposableKeys.lambda1467008394, null, c);
                    field((String) autoRename.getValue(), new SettingsUpdater(this, 13), ComposableKeys.lambda283990859, null, c);
                }
                c.p(false);
                seg("原来的日期", List.of("去掉", "保留"), on(crop), new SettingsUpdater(this, 15), c);
                seg("修改时间", List.of("不写", "写成现在"), on(normalize), new SettingsUpdater(this, 14), c);
            }
            case 25 -> field((String) comment.getValue(), new SettingsUpdater(this, 19), ComposableKeys.lambdaN1408404361, ComposableKeys.lambdaN1303917116, c);
            case 26 -> {
                // Type 26 caps the longest side at 1024 in steps of 16, not the 4096 range of
                // types 0, 1 and 30.
                slider("最长边", maxWidth, 0, 1024, 16, PIXELS, new SettingsStateSetter(this, 16), c);
                slider("帧率", description2, 0, 30, 1, new ItemLabelMapper(13), new SettingsStateSetter(this, 12), c);
                // Colour count runs from 2 to 256 in steps of 2, starting at the default of 128.
                slider("颜色数", bitrate, 2, 256, 2, new ItemLabelMapper(14), new SettingsStateSetter(this, 13), c);
            }
            case 27 -> {
                // hasAudio false selects "每一帧"; true selects only the first frame.
                seg("导出", List.of("每一帧", "只要第一帧"), on(hasAudio), new SettingsStateSetter(this, 27), c);
                seg("存成", labels(ImageFormat.entries), getSizeOption().ordinal(), new SettingsUpdater(this, 22), c);
                slider("质量", quality, 1, 100, 1, new ItemLabelMapper(17), new SettingsValueSetter(this, 22), c);
            }
            case 28 -> {
                // Frame delay in milliseconds from 50 to 3000, starting at 1000.
                slider("每帧停留", duration, 50, 3000, 50, new ItemLabelMapper(18), new SettingsValueSetter(this, 1), c);
                slider("最长边", maxWidth, 0, 1024, 16, PIXELS, new SettingsValueSetter(this, 2), c);
            }
            case 29 -> {
                slider("帧率", description2, 1, 30, 1, new ItemLabelMapper(15), new SettingsStateSetter(this, 15), c);
                slider("最长边", maxWidth, 0, 1024, 16, PIXELS, new SettingsStateSetter(this, 19), c);
                // getStartSeconds reads host. Whatever is typed must parse as a float or be blank,
                // for every type, or validationError refuses it.
                field(getStartSeconds(), new SettingsStateSetter(this, 17), text("从第几秒开始", c), text("留空＝从头", c), c);
                field((String) durationSeconds.getValue(), new SettingsStateSetter(this, 18), text("取多少秒", c), text("留空＝取到结尾", c), c);
            }
            case 30 -> {
                seg("存成", labels(ImageFormat.entries), getSizeOption().ordinal(), new SettingsValueSetter(this, 3), c);
                field(getStartSeconds(), new SettingsValueSetter(this, 4), text("在第几秒", c), text("例：1.5；留空＝第一帧", c), c);
                slider("质量", quality, 1, 100, 1, new ItemLabelMapper(20), new SettingsValueSetter(this, 5), c);
                slider("最长边", maxWidth, 0, 4096, 64, PIXELS, new SettingsValueSetter(this, 6), c);
            }
            case 31 -> {
                // extraOptions holds the chosen VideoFormat. Its ordinal selects the row.
                seg("格式", labels(VideoFormat.entries), ((VideoFormat) extraOptions.getValue()).ordinal(), new SettingsUpdater(this, 6), c);
                slider("视频码率", timeoutMs, 300, 8000, 100, new UnitFormatter(6), new SettingsSetterLambda(this, 2), c);
                sizeLimit(compressVideoEnabled, new SettingsUpdater(this, 7), new SettingsUpdater(this, 8), c);
            }
            case 32 -> field((String) token.getValue(), new SettingsStateSetter(this, 20), ComposableKeys.lambda1628662351, ComposableKeys.lambda1733149596, c);
            case 33, 40 -> {
                // Types 33 and 40 share the format row and the size limit tied to
                // audioConvertEnabled.
                seg("转成", labels(AudioFormat.ALL), ((AudioFormat) audioFormat.getValue()).ordinal(), new SettingsSetterLambda(this, 10), c);
                sizeLimit(audioConvertEnabled, new SettingsSetterLambda(this, 19), new SettingsSetterLambda(this, 28), c);
            }
            case 34 -> {
                seg("存成", labels(AudioFormat.entries), ((AudioFormat) waveFormat.getValue()).ordinal(), new SettingsStateSetter(this, 21), c);
                field((String) audioTrimRanges.getValue(), new SettingsStateSetter(this, 22), ComposableKeys.segmentSpecLabel, ComposableKeys.rangeExampleLabel, c);
            }
            case 35 -> slider("音量", resolution, 10, 400, 10, new ItemLabelMapper(16), new SettingsStateSetter(this, 24), c);
            // The minus one undoes the offset in threads, so a stored 3 selects "强".
            case 36 -> seg("力度", List.of("轻", "中", "强"), ((Number) threads.getValue()).intValue() - 1, new SettingsStateSetter(this, 25), c);
            case 38 -> {
                // The plus one maps the stored -1 to the auto-detect entry at position 0.
                ReaderComposablesKt.ExpandableSection("原来的编码", collectImageChoices(), ((Number) maxFrames.getValue()).intValue() + 1, new ValueSetterLambda(this, 7), c, 0);
                // Unlike the ordinal rows, this selection is found by indexOf in TextEncoding.ALL.
                // An encoding missing from ALL gives -1.
                ReaderComposablesKt.ExpandableSection("转成", labels(TextEncoding.ALL), TextEncoding.ALL.indexOf(encoding.getValue()), new ValueSetterLambda(this, 17), c, 0);
                seg("BOM", List.of("不带", "带 BOM"), on(includeHeader), new ValueSetterLambda(this, 28), c);
                // This row uses lineEnding. The CSV rows use the separate newline field through
                // getOutputOptions, so the two settings never affect each other.
                seg("换行", labels(LineEnding.entries), ((LineEnding) lineEnding.getValue()).ordinal(), new SettingsStateSetter(this, 7), c);
            }
            case 39 -> {
                SubtitleFormat format = (SubtitleFormat) subtitleFormat.getValue();
                seg("转成", labels(SubtitleFormat.entries), format.ordinal(), new SettingsStateSetter(this, 23), c);
                // Same plus-one offset as type 38, here on selectedIndex.
                ReaderComposablesKt.ExpandableSection("原来的编码", collectImageChoices(), ((Number) selectedIndex.getValue()).intValue() + 1, new SettingsStateSetter(this, 14), c, 0);
                ReaderComposablesKt.DisplayText(ReaderComposablesKt.describeSubtitleOptions(format), c, 0);
            }
            case 46 -> {
                // The indent row appears only while enabled is true. Turning it off keeps the
                // stored ratio untouched.
                boolean pretty = ((Boolean) enabled.getValue()).booleanValue();
                seg("排版", List.of("压成一行", "缩进"), pretty ? 1 : 0, new SettingsUpdater(this, 20), c);
                c.S(-1127315090);
                if (pretty) {
                    seg("缩进", INDENTS, indent(), new SettingsUpdater(this, 21), c);
                }
                c.p(false);
                seg("键的顺序", List.of("原样", "按字母排"), on(overwrite), new SettingsUpdater(this, 23), c);
                seg("非 ASCII 字符", List.of("原样", "写成 \\u 转义"), on(verbose), new SettingsUpdater(this, 24), c);
            }
            // Types 47, 70, 79 and 90 pass a third setter, so they also show the quoting row.
            // Types 51, 62 and 107 pass null and skip it.
            case 47 -> csv(new SettingsUpdater(this, 25), new SettingsUpdater(this, 26), new SettingsUpdater(this, 27), c);
            case 48 -> {
                seg("首行", List.of("当数据", "当列名"), on(autoRenameEnabled), new ValueSetterLambda(this, 24), c);
                seg("缩进", INDENTS, indent(), new ValueSetterLambda(this, 15), c);
                seg("数字和真假", List.of("一律当字符串", "认出来"), on(debug), new SettingsSetterLambda(this, 0), c);
            }
            case 49 -> {
                slider("字号", labelSize, 8, 24, 1, new UnitFormatter(12), new SettingsSetterLambda(this, 18), c);
                seg("纸张", labels(PaperSize.ALL), ((PaperSize) pageSize.getValue()).ordinal(), new SettingsSetterLambda(this, 16), c);
                slider("页边距", margin, 18, 96, 2, new UnitFormatter(14), new SettingsSetterLambda(this, 21), c);
                // The only slider here with a fractional step: 0.1 between 1 and 2.5, starting at
                // 1.4.
                slider("行距", lineSpacing, 1, 2.5f, 0.1f, new UnitFormatter(13), new SettingsSetterLambda(this, 20), c);
                seg("段首", List.of("不缩进", "空两格"), on(antialias), new SettingsSetterLambda(this, 22), c);
                seg("页码", List.of("不加", "加在页脚"), on(smooth), new SettingsSetterLambda(this, 23), c);
            }
            case 51 -> csv(new SettingsSetterLambda(this, 25), new SettingsSetterLambda(this, 27), null, c);
            case 62 -> csv(new ValueSetterLambda(this, 13), new ValueSetterLambda(this, 0), null, c);
            case 64 -> {
                field((String) description.getValue(), new ValueSetterLambda(this, 1), ComposableKeys.bookNameHintLabel, T.f_2.b(-1993287112, new FileNameTitleContent(this, 0), c), c);
                field((String) extra.getValue(), new ValueSetterLambda(this, 2), ComposableKeys.authorHintLabel, ComposableKeys.authorHintMetadataLabel, c);
            }
            // These sliders allow any whole number from 0 to 8. A value such as 3 or 0 has no
            // entry in INDENTS, so indent() returns -1 for the indent rows.
            case 65 -> slider("缩进", ratio, 0, 8, 1, new UnitFormatter(7), new SettingsSetterLambda(this, 1), c);
            case 66 -> slider("缩进", ratio, 0, 8, 1, new UnitFormatter(8), new SettingsSetterLambda(this, 3), c);
            case 68 -> slider("缩进", ratio, 0, 8, 1, new UnitFormatter(9), new SettingsSetterLambda(this, 8), c);
            case 72 -> slider("缩进", ratio, 0, 8, 1, new UnitFormatter(10), new SettingsSetterLambda(this, 9), c);
            case 74 -> slider("缩进", ratio, 0, 8, 1, new UnitFormatter(11), new SettingsSetterLambda(this, 15), c);
            case 78, 88 -> seg("缩进", INDENTS, indent(), new ValueSetterLambda(this, 23), c);
            case 92 -> seg("缩进", INDENTS, indent(), new ValueSetterLambda(this, 27), c);
            case 70 -> csv(new SettingsSetterLambda(this, 4), new SettingsSetterLambda(this, 5), new SettingsSetterLambda(this, 6), c);
            case 79 -> csv(new SettingsSetterLambda(this, 11), new SettingsSetterLambda(this, 12), new SettingsSetterLambda(this, 13), c);
            case 90 -> csv(new ValueSetterLambda(this, 16), new ValueSetterLambda(this, 14), new ValueSetterLambda(this, 20), c);
            case 80 -> {
                seg("首行", List.of("当数据", "当列名"), on(autoRenameEnabled), new SettingsSetterLambda(this, 14), c);
                seg("缩进", INDENTS, indent(), new ValueSetterLambda(this, 21), c);
            }
            case 86 -> field((String) iconSizes.getValue(), new SettingsSetterLambda(this, 24), ComposableKeys.lambda2070643375, ComposableKeys.lambdaN2119836676, c);
            case 89 -> {
                // getRootName reads label. JsonToXml checks the trimmed text as an XML name when
                // it is not blank.
                field(getRootName(), new ValueSetterLambda(this, 22), ComposableKeys.rootElementNameLabel, T.f_2.b(-1236428431, new FileNameTitleContent(this, 1), c), c);
                seg("缩进", INDENTS, indent(), new ValueSetterLambda(this, 15), c);
            }
            case 93 -> {
                field(getRootName(), new ValueSetterLambda(this, 25), ComposableKeys.rootElementNameAltLabel, T.f_2.b(-1131941186, new FileNameTitleContent(this, 3), c), c);
                seg("缩进", INDENTS, indent(), new ValueSetterLambda(this, 21), c);
            }
            case 94 -> {
                field(getRootName(), new ValueSetterLambda(this, 26), ComposableKeys.rootElementNameTwoLabel, T.f_2.b(-1027453941, new FileNameTitleContent(this, 2), c), c);
                seg("首行", List.of("当数据", "当列名"), on(autoRenameEnabled), new SettingsUpdater(this, 29), c);
            }
            case 96 -> {
                field((String) keywords.getValue(), new ValueSetterLambda(this, 3), ComposableKeys.pageTitleHintLabel, ComposableKeys.tabTitleHintLabel, c);
                seg("首行", List.of("当数据", "当表头"), on(autoRenameEnabled), new ValueSetterLambda(this, 11), c);
            }
            case 97 -> {
                render("哪些页（留空＝全部）", "例：1-3,5", c, 0);
                field((String) keywords.getValue(), new ValueSetterLambda(this, 12), ComposableKeys.pageTitleLabel, T.f_2.b(-922966696, new FileNameTitleContent(this, 2), c), c);
            }
            // Blank text here is refused for InsertBlankPages. Other text is passed on unchecked.
            case 98 -> field((String) frameStep.getValue(), new ValueSetterLambda(this, 4), text("插在哪几页后", c), text("例：1,3-5；0 表示最前面", c), c);
            // Crop amount per side lives in fps, from 0 to 144 in steps of 2.
            case 99 -> slider("四边各裁", fps, 0, 144, 2, new ItemLabelMapper(22), new ValueSetterLambda(this, 5), c);
            case 100 -> {
                // The row list is ImageFormat.ALL but the selection is the ordinal, so both must
                // follow the same order.
                seg("存成", labels(ImageFormat.ALL), ((ImageFormat) imageCodec.getValue()).ordinal(), new ValueSetterLambda(this, 6), c);
                slider("边长小于这个的不要", startTime, 0, 512, 16, PIXELS, new ValueSetterLambda(this, 8), c);
            }
            case 102 -> {
                field((String) prefix.getValue(), new ValueSetterLambda(this, 9), ComposableKeys.bookNameFileHintLabel, T.f_2.b(-818479451, new FileNameTitleContent(this, 0), c), c);
                field((String) suffix.getValue(), new ValueSetterLambda(this, 10), ComposableKeys.lambda457300068, null, c);
            }
            case 107 -> csv(new SettingsSetterLambda(this, 29), new ValueSetterLambda(this, 19), null, c);
            // Types 14 and 37 have no inputs, only a note on how files are joined.
            case 14, 37 -> ReaderComposablesKt.DisplayText("按选中的先后顺序接在一起。", c, 0);
            default -> ReaderComposablesKt.DisplayText("这一项没有要设的，点开始就行。", c, 0);
        }
        // The c.t() result may be null. When present, its d gets an action holding $changed and
        // this.
        L.s0 scope = c.t();
        if (scope != null) {
            scope.d = new ComposeActionLambda($changed, 0, this);
        }
    }

    /**
     * Every choice row goes through ReaderComposablesKt.ItemSection with the labels, the selected
     * position and the callback given.
     */
    private static void seg(String title, List labels, int selected, ComposableContent onSelect, L.p_2 c) {
        ReaderComposablesKt.ItemSection(title, labels, selected, onSelect, c, 0);
    }

    private static void slider(String label, L.j0_2 state, float min, float max, float step, ComposableContent format,
                               ComposableContent onChange, L.p_2 c) {
        // The state must hold a Number. Its float value is passed with min and max wrapped in a
        // TextStyleSpec.
        ReaderComposablesKt.LabeledSlider(label, ((Number) state.getValue()).floatValue(), new TextStyleSpec(min, max), format, step, onChange, c, 0, 0);
    }

    private static void field(String value, i2.c_2 onChange, T.a_2 label, T.a_2 hint, L.p_2 c) {
        // Every text field is built the same way. The flag in the isError position is fixed to
        // false, so only the page-spec field can turn red.
        N1_2.a(value, onChange, androidx.compose.foundation.layout.c_2.a, false, false, null, label, null, null, null, null, null,
                hint, false, null, null, null, true, 0, 0, null, null, null, c, 1573248, 12583296, 0, 8245176);
    }

    private static T.a_2 text(String text, L.p_2 c) {
        // Wraps plain text as a LabelContent with tag 5. It is used for both labels and hints.
        return T.f_2.b(-1285772292, new LabelContent(text, 5), c);
    }

    /** Delimiter, line ending and, when quoteAll is given, the quoting choice of a CSV output. */
    private void csv(ComposableContent delimiter, ComposableContent ending, ComposableContent quoteAll, L.p_2 c) {
        // Delimiter is read from imageOptions and line ending from newline, each selected by
        // ordinal within its ALL list.
        seg("分隔符", labels(Delimiter.ALL), getImageOptions().ordinal(), delimiter, c);
        seg("换行", labels(LineEnding.ALL), getOutputOptions().ordinal(), ending, c);
        if (quoteAll != null) {
            // removeSource holds the quoting choice: true selects "每格都加".
            seg("引号", List.of("需要时才加", "每格都加"), isRemoveSource() ? 1 : 0, quoteAll, c);
        }
    }

    /** The "no limit / at most" choice and, while a limit is on, the target size field. */
    private void sizeLimit(L.j0_2 limited, ComposableContent onToggle, i2.c_2 onSize, L.p_2 c) {
        // While the toggle is off, the size field is left out of the form. The targetSize text
        // stays stored as it was.
        boolean on = ((Boolean) limited.getValue()).booleanValue();
        seg("目标体积", SIZE_LIMIT, on ? 1 : 0, onToggle, c);
        c.S(-1561036829);
        if (on) {
            field(getOutputName(), onSize, text("最多多大", c), text("写 10 或 1.5MB", c), c);
        }
        c.p(false);
    }

    /** Logo choice of the image watermark: a button opening the list of workbench image names. */
    private void logoPicker(L.p_2 c) {
        c.S(-1170458349);
        // The expanded flag is created once with false when c.I() returns the L.l_2.a marker, and
        // stored with c.b0. Later renders reuse the same object.
        Object remembered = c.I();
        if (remembered == L.l_2.a) {
            remembered = L.d_2.I(Boolean.FALSE, L.W_2.m);
            c.b0(remembered);
        }
        L.c0_2 expanded = (L.c0_2) remembered;
        c.p(false);
        ReaderComposablesKt.DisplayText("用图片当水印（可选）", c, 0);
        // logoPath starts null. The button then shows a fixed text saying the watermark text above
        // is used.
        String logo = (String) logoPath.getValue();
        I.T0_2.k(new StateSetAction(expanded, 0), androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, null,
                T.f_2.b(-1553035270, new MenuButtonContent(logo == null ? "无（用上面的文字）" : logo, 0, null), c), c, 805306416, 508);
        // The menu's visibility follows expanded. Its content gets this instance and the flag so
        // it can set both.
        I.q.a(((Boolean) expanded.getValue()).booleanValue(), new StateSetAction(expanded, 1), null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                T.f_2.b(1722446787, new MenuButtonContent(this, 1, expanded), c), c, 48, 48);
    }

    private static int on(L.j0_2 flag) {
        return ((Boolean) flag.getValue()).booleanValue() ? 1 : 0;
    }

    /** Position of the current indent in INDENTS, or -1. */
    private int indent() {
        // Truncates ratio before the lookup: 4.0 gives 2, while 3.0 or 0.0 give -1.
        return List.of(1, 2, 4, 8).indexOf((int) getRatio());
    }

    private static List labels(List entries) {
        ArrayList out = new ArrayList();
        for (Object e : entries) {
            // Any entry not matching an earlier type is cast to TextEncoding, so a list of any
            // other type throws ClassCastException.
            out.add(e instanceof ImageFormat f ? f.displayName : e instanceof AudioFormat a ? a.displayName
                    : e instanceof VideoFormat v ? v.label : e instanceof PaperSize p ? p.label
                    : e instanceof Delimiter d ? d.label : e instanceof LineEnding l ? l.label
                    : e instanceof SubtitleFormat s ? s.label : e instanceof StampPosition t ? t.label
                    : ((TextEncoding) e).label);
        }
        return out;
    }

    /** The page-spec field; flagged red only once something is typed and it does not parse. */
    public final void render(String ok, String placeholder, L.p_2 $composer, int $changed) {
        $composer.T(-1755511710);
        int $dirty = $changed;
        // Each of the three inputs has a two-bit slot. When the caller's slot is 0, it is filled
        // with the first value if the test returns true (4, 32, 256), else the second (2, 16,
        // 128).
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(ok) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.f(placeholder) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(this) ? 256 : 128;
        }
        // 147 masks the three slots plus bit 0. With $changed 0 and all three tests false, $dirty
        // is 146, so the body is skipped when z() is also true.
        if (($dirty & 147) == 146 && $composer.z()) {
            $composer.N();
        } else {
            String text = getPageSpec();
            // The red state follows the whole validationError, not only this text. A non-blank
            // page spec is shown red whenever any check fails.
            boolean isError = !StringsKt.isBlank(getPageSpec()) && validationError() != null;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            $composer.S(1999202233);
            boolean changed = $composer.h(this);
            Object remembered = $composer.I();
            // The setter is rebuilt when h(this) reports true or nothing is stored yet. Otherwise
            // the stored object is reused.
            if (changed || remembered == L.l_2.a) {
                remembered = new SettingsUpdater(this, 11);
                $composer.b0(remembered);
            }
            i2.c_2 onValueChange = (i2.c_2) remembered;
            $composer.p(false);
            N1_2.a(text, onValueChange, fillElement, false, false, null, T.f_2.b(-1285772292, new LabelContent(ok, 5), $composer), null, null, null, null,
                    null, T.f_2.b(-151021879, new LabelContent(placeholder, 6), $composer), isError, null, null, null, true, 0, 0, null, null, null,
                    $composer, 1573248, 12583296, 0, 8245176);
        }
        L.s0 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            // The stored action holds this instance, both texts and $changed.
            endRestartGroup.d = new ComposableDispatch(this, ok, placeholder, $changed, 1);
        }
    }

    public final Delimiter getImageOptions() {
        return (Delimiter) this.imageOptions.getValue();
    }

    public final LineEnding getOutputOptions() {
        // Reads newline, not lineEnding, so the CSV line ending is separate from the one in the
        // text-encoding form.
        return (LineEnding) this.newline.getValue();
    }

    public final boolean isAutoRename() {
        return ((Boolean) this.autoRenameEnabled.getValue()).booleanValue();
    }

    public final boolean isRemoveSource() {
        return ((Boolean) this.removeSource.getValue()).booleanValue();
    }

    public final ImageFormat getSizeOption() {
        return (ImageFormat) this.imageFormat.getValue();
    }

    public final String getWatermarkText() {
        return (String) this.caption.getValue();
    }

    public final float getRatio() {
        return ((Number) this.ratio.getValue()).floatValue();
    }

    public final float getStrength() {
        // getStrength and setStrength read and write maxWidth.
        return ((Number) this.maxWidth.getValue()).floatValue();
    }

    public final String getPageSpec() {
        return (String) this.pageSpec.getValue();
    }

    public final float getScale() {
        // getScale and setScale read and write quality.
        return ((Number) this.quality.getValue()).floatValue();
    }

    public final String getStartSeconds() {
        return (String) this.host.getValue();
    }

    /** The target size text, e.g. "10" or "1.5MB". */
    public final String getOutputName() {
        return (String) this.targetSize.getValue();
    }

    public final String getRootName() {
        return (String) this.label.getValue();
    }

    public final List getImageSizes() {
        // The text is broken at ASCII commas, full-width commas and spaces. An empty piece between
        // two separators later fails the integer parse and drops out.
        Iterable parts = r2.k_2.q0((String) this.iconSizes.getValue(), new char[]{',', '，', ' '}, 0, 6);
        ArrayList numbers = new ArrayList();
        for (Object element : parts) {
            String part = (String) element;
            // Parts that are not integers after trimming are skipped without error.
            Integer number = StringsKt.toIntOrNull(StringsKt.trim(part).toString());
            if (number != null) {
                numbers.add(number);
            }
        }
        // Icon sizes must lie between 1 and 256
        ArrayList sizes = new ArrayList();
        for (Object element : numbers) {
            int size = ((Number) element).intValue();
            // The upper test is below 257, so 256 is kept. For example, the parts 16, 300, 16 and
            // 0 keep only the two 16s.
            if (1 <= size && size < 257) {
                sizes.add(element);
            }
        }
        // Duplicates are dropped in first-seen order, so the example above returns [16]. An empty
        // result makes ImageToIco fail validation.
        return CollectionsKt.distinct(sizes);
    }

    public final void setImageOptions(Delimiter delimiter) {
        // A null argument throws NullPointerException before any state is touched. The same holds
        // for each non-null setter below.
        Intrinsics.checkNotNullParameter(delimiter, "<set-?>");
        this.imageOptions.setValue(delimiter);
    }

    public final void setOutputOptions(LineEnding lineEnding) {
        Intrinsics.checkNotNullParameter(lineEnding, "<set-?>");
        this.newline.setValue(lineEnding);
    }

    public final void setSizeOption(ImageFormat imageFormat) {
        Intrinsics.checkNotNullParameter(imageFormat, "<set-?>");
        this.imageFormat.setValue(imageFormat);
    }

    public final void setRatio(float f) {
        this.ratio.setValue(Float.valueOf(f));
    }

    public final void setStrength(float f) {
        this.maxWidth.setValue(Float.valueOf(f));
    }

    public final void setScale(float f) {
        this.quality.setValue(Float.valueOf(f));
    }

    public final void setOutputName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.targetSize.setValue(str);
    }

    // Returns a message describing what is wrong with the current inputs, or null when they are usable.
    public final String validationError() {
        ConversionType splitPdfBySize = ConversionType.SplitPdfBySize;
        ConversionType type = this.conversionType;
        // The inner checks run only if no size limit applies, or the target size parses. Limits
        // apply to SplitPdfBySize always, and to CompressImage with non-blank text. They also
        // apply to CompressVideo, CompressPdf, and ConvertAudio or ExtractAudio with their toggle
        // on. For example, CompressVideo with its toggle on and a target that parseSize returns
        // null for reaches the size-format message below.
        if (type != splitPdfBySize && (type != ConversionType.CompressImage || StringsKt.isBlank(getOutputName()))
                && (type != ConversionType.CompressVideo || !((Boolean) this.compressVideoEnabled.getValue()).booleanValue())
                && (type != ConversionType.CompressPdf || !((Boolean) this.compressPdfEnabled.getValue()).booleanValue())
                && (type != ConversionType.ConvertAudio && type != ConversionType.ExtractAudio || !((Boolean) this.audioConvertEnabled.getValue()).booleanValue())
                || SizeInput.parseSize(getOutputName()) != null) {
            // Each check returns at once, so only the first failing condition in this order is
            // reported.
            if (type == ConversionType.ExtractPdfPages && StringsKt.isBlank(getPageSpec())) {
                return "先写要取哪些页";
            }
            if (type == ConversionType.RemovePdfPages && StringsKt.isBlank(getPageSpec())) {
                return "先写要删哪些页";
            }
            if (type == ConversionType.MergePdfs && this.files.size() < 2) {
                return "合并 PDF 至少选两个文件";
            }
            if (type == ConversionType.PdfWatermark && StringsKt.isBlank((String) this.fontName.getValue())) {
                return "先写要盖的水印文字";
            }
            if (type == ConversionType.ImageWatermark) {
                // Blank text alone is accepted when a logo path is set. The message appears only
                // when both are missing.
                String watermarkError = (StringsKt.isBlank(getWatermarkText()) && ((String) this.logoPath.getValue()) == null) ? "先写要盖的水印文字，或选一张 Logo 图" : null;
                if (watermarkError != null) {
                    return watermarkError;
                }
            }
            if (type == ConversionType.GifWatermark && StringsKt.isBlank(getWatermarkText())) {
                return "先写要盖的水印文字";
            }
            // An empty range list from Parsing.parseRanges is refused. Blank text and text that
            // yields no ranges get the same message.
            if (type == ConversionType.VideoTrim && Parsing.parseRanges((String) this.token.getValue()).isEmpty()) {
                return "先写要截的段，比如 5-12,30-41 或 1:05-2:30；段给反了也读不出来";
            }
            if (type == ConversionType.PdfReorder && StringsKt.isBlank((String) this.logPath.getValue())) {
                return "先写新的页序，比如 3,1,2";
            }
            if (type == ConversionType.InsertBlankPages && StringsKt.isBlank((String) this.frameStep.getValue())) {
                return "先写插在哪几页后，比如 1,3-5；0 表示最前面";
            }
            if (type == ConversionType.AudioTrim && Parsing.parseRanges((String) this.audioTrimRanges.getValue()).isEmpty()) {
                return "先写要截的段，比如 5-12,30-41 或 1:05-2:30；段给反了也读不出来";
            }
            if (type == ConversionType.JsonToXml) {
                // The message is built before the test. Blank root-name text skips the XML name
                // check and passes.
                String rootNameError = "根元素名「" + StringsKt.trim(getRootName()).toString() + "」不能当 XML 标签用";
                if (!StringsKt.isBlank(getRootName()) && !FormatConverter.isValidXmlName(StringsKt.trim(getRootName()).toString())) {
                    return rootNameError;
                }
            }
            if (type == ConversionType.EncryptPdf) {
                // Any non-null result from Formats.checkPasswords is returned unchanged.
                String passwordError = Formats.checkPasswords((String) this.title.getValue(), (String) this.author.getValue(), (Set) this.permissions.getValue());
                if (passwordError != null) {
                    return passwordError;
                }
            }
            if (type == ConversionType.ImageToIco && getImageSizes().isEmpty()) {
                return "尺寸要写 1~256 之间的数，逗号分隔";
            }
            if (type == ConversionType.CropImage && StringsKt.isBlank((String) this.cropRegion.getValue()) && StringsKt.isBlank((String) this.aspectRatio.getValue())) {
                return "裁哪块要写点什么：「左,上,宽,高」，或一个宽高比（比如 1:1）";
            }
            // An angle of exactly 0.0 is rejected only in rotate mode 3. Other modes ignore
            // maxAngle here.
            if (type == ConversionType.RotateImage && ((Number) this.count.getValue()).intValue() == 3 && ((Number) this.maxAngle.getValue()).floatValue() == 0.0f) {
                return "自己给角度时别写 0，那等于没转";
            }
            // Runs for every type. For example, "1.5" passes, while "1:05" gives null from
            // toFloatOrNull and is refused.
            if (!StringsKt.isBlank(getStartSeconds()) && StringsKt.toFloatOrNull(getStartSeconds()) == null) {
                return "开始秒数不是数字";
            }
            L.j0_2 durationSeconds = this.durationSeconds;
            if (!StringsKt.isBlank((String) durationSeconds.getValue()) && StringsKt.toFloatOrNull((String) durationSeconds.getValue()) == null) {
                return "取多少秒不是数字";
            }
            return null;
        }
        // Reached only when a size limit applies and parseSize returned null.
        return "目标体积写成 10 或 1.5MB 这样";
    }
}
