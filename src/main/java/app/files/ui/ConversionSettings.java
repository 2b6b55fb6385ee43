package app.files.ui;

import audio.AudioFormat;
import app.convert.FileType;
import app.convert.ImageFormat;
import app.convert.PaperSize;
import conversion.VideoFormat;
import toml.Delimiter;
import document.PageMode;
import app.format.LineEnding;
import app.format.SubtitleFormat;
import app.format.TextEncoding;

import java.util.ArrayList;
import java.util.List;

// ── 转换选项状态 ─────────────────────────
public final class ConversionSettings {

    public final FileType conversionType;
    public final ArrayList files;
    public final List fileItems;

    public final L.j0_2 imageFormat;
    public final L.j0_2 quality;
    public final L.j0_2 maxWidth;
    public final L.j0_2 delay;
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
    public final L.j0_2 subtitleTrack;
    public final L.j0_2 level;
    public final L.j0_2 enabled;
    public final L.j0_2 padding;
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
    public final L.j0_2 level2;
    public final L.j0_2 cropRegion;


    /**
     * Keeps the caller's two lists as given, with no copy, so later changes to either list show
     * through files and fileItems. Every option below starts from a fixed default, and a few of
     * those defaults depend on conversionType.
     */
    public ConversionSettings(final FileType conversionType, final ArrayList languages,
                              final List imageNames) {
        this.conversionType = conversionType;
        this.files = languages;
        this.fileItems = imageNames;
        final var gifFrames = conversionType == FileType.GifToImages;
        // The same policy value is passed to every option below.
        final var policy = L.W_2.m;
        // GIF frames default to PNG. Every other type defaults to JPEG.
        imageFormat = L.d_2.I(gifFrames ? ImageFormat.Png : ImageFormat.Jpeg, policy);
        // Frame extraction types (GifToImages and VideoToImage) start at 92. Every other type
        // starts at 82.
        quality = L.d_2.I(conversionType == FileType.GifToImages || conversionType == FileType.VideoToImage ? 92f : 82f, policy);
        // Only VideoToGif gets 480. All other types start at 0.
        maxWidth = L.d_2.I(conversionType == FileType.VideoToGif ? 480f : 0f, policy);
        delay = L.d_2.I("10", policy);
        pageSpec = L.d_2.I("", policy);
        pageSize = L.d_2.I(PaperSize.A4, policy);
        rotation = L.d_2.I(0f, policy);
        hint = L.d_2.I(2f, policy);
        // VideoToGif starts at 12. Every other type starts at 10.
        description2 = L.d_2.I(conversionType == FileType.VideoToGif ? 12f : 10f, policy);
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
        frameStep = L.d_2.I("1", policy);
        fps = L.d_2.I(24f, policy);
        imageCodec = L.d_2.I(ImageFormat.Png, policy);
        startTime = L.d_2.I(0f, policy);
        prefix = L.d_2.I("", policy);
        suffix = L.d_2.I("", policy);
        permissions = L.d_2.I(Q0.j_2.Q(PageMode.Print), policy);
        maxFrames = L.d_2.I(-1, policy);
        encoding = L.d_2.I(TextEncoding.Utf8, policy);
        includeHeader = L.d_2.I(false, policy);
        lineEnding = L.d_2.I(LineEnding.Lf, policy);
        subtitleFormat = L.d_2.I(SubtitleFormat.Srt, policy);
        subtitleTrack = L.d_2.I(-1, policy);
        level = L.d_2.I(true, policy);
        enabled = L.d_2.I(2f, policy);
        padding = L.d_2.I(false, policy);
        overwrite = L.d_2.I(false, policy);
        verbose = L.d_2.I(Delimiter.Comma, policy);
        imageOptions = L.d_2.I(false, policy);
        removeSource = L.d_2.I(LineEnding.Lf, policy);
        newline = L.d_2.I(true, policy);
        autoRenameEnabled = L.d_2.I(false, policy);
        debug = L.d_2.I("", policy);
        label = L.d_2.I("", policy);
        description = L.d_2.I("", policy);
        keywords = L.d_2.I("", policy);
        // Stored as one comma-separated string rather than a list. Here it holds four entries: 16,
        // 32, 48 and 256.
        extra = L.d_2.I("16,32,48,256", policy);
        iconSizes = L.d_2.I(11f, policy);
        labelSize = L.d_2.I(1.4f, policy);
        lineSpacing = L.d_2.I(56f, policy);
        margin = L.d_2.I(true, policy);
        antialias = L.d_2.I(true, policy);
        smooth = L.d_2.I(2500f, policy);
        timeoutMs = L.d_2.I("", policy);
        host = L.d_2.I("", policy);
        durationSeconds = L.d_2.I("", policy);
        token = L.d_2.I(AudioFormat.Wav, policy);
        waveFormat = L.d_2.I("", policy);
        audioTrimRanges = L.d_2.I(150f, policy);
        resolution = L.d_2.I(1, policy);
        threads = L.d_2.I("", policy);
        // This is the only option that starts as null, so whatever reads logPath must handle a
        // null value.
        logPath = L.d_2.I(null, policy);
        logoPath = L.d_2.I(100f, policy);
        brightness = L.d_2.I(1f, policy);
        contrast = L.d_2.I(false, policy);
        compressPdfEnabled = L.d_2.I(2f, policy);
        gamma = L.d_2.I(0, policy);
        offsetX = L.d_2.I(0, policy);
        offsetY = L.d_2.I(0, policy);
        blurRadius = L.d_2.I(1f, policy);
        opacity = L.d_2.I(11f, policy);
        pointSize = L.d_2.I("", policy);
        fontName = L.d_2.I(1f, policy);
        stretch = L.d_2.I(1f, policy);
        spacing = L.d_2.I(18f, policy);
        strokeWidth = L.d_2.I(45f, policy);
        angle = L.d_2.I(45f, policy);
        skew = L.d_2.I("", policy);
        caption = L.d_2.I(0, policy);
        index = L.d_2.I(false, policy);
        grayscale = L.d_2.I(35f, policy);
        threshold = L.d_2.I(0f, policy);
        startOffset = L.d_2.I(90f, policy);
        maxAngle = L.d_2.I(0, policy);
        count = L.d_2.I(0, policy);
        level2 = L.d_2.I("", policy);
        cropRegion = L.d_2.I("", policy);
    }

    // 编码选项：「自动检测」加上所有文本编码的名称
    public static ArrayList collectImageChoices() {
        final List gbk = Q0.d_2.L("自动检测");
        final b2.a_2 encodings = TextEncoding.entries;
        // The capacity comes from the number of encodings, because the loop adds exactly one label
        // per entry.
        final ArrayList list = new ArrayList<>(V1.n_2.i0(encodings));
        final V1.b_2 iterator = new V1.b_2(0, encodings);
        while (iterator.hasNext()) {
            // Labels are appended in the order the entries are yielded, so that order sets the
            // order of the choices after the auto-detect entry.
            list.add(((TextEncoding) iterator.next()).label);
        }
        return V1.l_2.B0(gbk, list);
    }
}
