/*
 * Runs one of several UI actions, chosen by the int field `first`, on the two operands `kind` and
 * `second`; each operand's type depends on that int. Some branches run callbacks or write values
 * into MutableState holders. The biggest branch turns a ConversionSettings into the task object
 * for its conversion type and passes that task to a ComposableContent callback. Two branches
 * change the AppViewModel's WorkbenchState flow with a compare-and-set retry loop. Every branch
 * casts its operands without checking them first, so a caller must pair each int with the matching
 * types or the call fails with ClassCastException.
 */
package app.files.ui;

import app.convert.*;
import app.download.Batch;
import app.download.WorkItem;
import app.format.LineEnding;
import app.format.SubtitleFormat;
import app.format.TextEncoding;
import audio.AudioFormat;
import base.IllegalCaseException;
import base.Pair;
import base.Unit;
import collections.CollectionUtils;
import flow.MutableStateFlow;
import functions.ComposableContent;
import functions.Function0;
import pdf.pages.StampPosition;
import runtime.MutableState;
import runtime.ValueHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import app.util.SizeInput;

/**
 * A Function0 whose invoke dispatches on `first`. Values 0 to 7 each have their own case, and any
 * other value falls into the batch-selection toggle at the end of the switch.
 */
public final class SwitchTask implements Function0 {
    /**
     * First operand, cast per branch. For example, it is two callbacks' first in case 0, the value
     * to store in case 1, a ConversionSettings in cases 4 and 5, the AppViewModel in case 7 and a
     * possibly null Batch in the default branch.
     */
    public final Object kind;
    /**
     * Branch selector, read once per invoke. It is fixed by the constructor and never reassigned,
     * so one instance always performs the same action each time it is invoked.
     */
    public final int first;
    /**
     * Second operand: the callback or MutableState that receives a result, or the AppViewModel
     * whose state flow is updated, depending on `first`.
     */
    public final Object second;


    /**
     * Each branch that finishes normally returns Unit.INSTANCE. Case 4 can throw
     * IllegalCaseException for an unhandled conversion type, and case 7 returns only once its
     * compare-and-set succeeds.
     */
    @Override
    public final Object invoke() {
        switch (this.first) {
            // Runs both Function0 operands, `kind` first and then `second`. If the first one
            // throws, the second one is not run.
            case 0:
                ((kotlin.jvm.functions.Function0) this.kind).invoke();
                ((kotlin.jvm.functions.Function0) this.second).invoke();
                return Unit.INSTANCE;
            // Stores `kind` as the new value of the MutableState held in `second`, whatever type
            // `kind` has.
            case 1:
                ((MutableState) this.second).setValue(this.kind);
                return Unit.INSTANCE;
            case 2:
                // The state holds a Set of selected items. Case 2 forwards them to the
                // ComposableContent in `kind` only when that set is not empty.
                MutableState selectionState = (MutableState) this.second;
                if (!((Set) selectionState.getValue()).isEmpty()) {
                    ((ComposableContent) this.kind).invoke(CollectionsKt.toList((Iterable) selectionState.getValue()));
                }
                return Unit.INSTANCE;
            case 3:
                List rotationList = ReaderComposablesKt.rotationOptions;
                ((MutableState) this.second).setValue((ConversionType) this.kind);
                return Unit.INSTANCE;
            // `kind` must be a ConversionSettings and `second` a ComposableContent that accepts
            // the built task.
            case 4:
                // Builds the task for the selected conversion type and hands it to the callback
                ConversionSettings conversionSettings = (ConversionSettings) this.kind;
                // task stays null when validation reports an error, and the null check below then
                // skips the callback, so invalid settings produce no task and no exception.
                Object task = null;
                if (conversionSettings.validationError() == null) {
                    // The size limit is parsed once from the output-name text and shared. Some
                    // branches pass it as is, others set it to null when their enable flag is off
                    // or the text is blank, and the split-by-size branch substitutes a default
                    // when it is null.
                    Long limit = SizeInput.parseSize(conversionSettings.getOutputName());
                    // These holders are read by more than one branch (watermark, GIF, PDF and text
                    // tasks), so they are pulled into locals once before the switch.
                    ValueHolder brightnessState = conversionSettings.brightness;
                    ValueHolder startOffsetState = conversionSettings.startOffset;
                    ValueHolder thresholdState = conversionSettings.threshold;
                    ValueHolder grayscaleState = conversionSettings.grayscale;
                    ValueHolder indexState = conversionSettings.index;
                    ValueHolder descriptionState = conversionSettings.description2;
                    ValueHolder pageSizeState = conversionSettings.pageSize;
                    ValueHolder keywordsState = conversionSettings.keywords;
                    // Dispatch uses the enum ordinal, so each case number stands for the
                    // ConversionType constant at that declaration position. Reordering or
                    // inserting constants in that enum changes which task each case builds.
                    switch (conversionSettings.conversionType.ordinal()) {
                        case 0:
                            ImageFormat convertFormat = conversionSettings.getSizeOption();
                            // roundToInt rounds to the nearest int with ties going up, so a scale
                            // of 2.5 becomes 3 and 2.4 becomes 2. A NaN value makes roundToInt
                            // throw IllegalArgumentException.
                            int convertScale = MathKt.roundToInt(conversionSettings.getScale());
                            int convertStrength = MathKt.roundToInt(conversionSettings.getStrength());
                            task = new ConvertImage(convertFormat, convertScale, convertStrength);
                            break;
                        case 1:
                            ImageFormat compressFormat = conversionSettings.getSizeOption();
                            int compressScale = MathKt.roundToInt(conversionSettings.getScale());
                            int compressStrength = MathKt.roundToInt(conversionSettings.getStrength());
                            // A blank output name drops the limit even if parsing gave a value, so
                            // "   " yields a CompressImage with a null limit.
                            if (StringsKt.isBlank(conversionSettings.getOutputName())) {
                                limit = null;
                            }
                            task = new CompressImage(compressFormat, compressScale, compressStrength, limit);
                            break;
                        case 2:
                            // Watermark text is trimmed before use, so "  logo  " reaches
                            // ImageWatermark as "logo". The numeric sliders are rounded from float
                            // to int the same way as the scale above.
                            String watermarkText = StringsKt.trim(conversionSettings.getWatermarkText()).toString();
                            int watermarkIndex = ((Number) indexState.getValue()).intValue();
                            boolean watermarkGrayscale = ((Boolean) grayscaleState.getValue()).booleanValue();
                            int watermarkThreshold = MathKt.roundToInt(((Number) thresholdState.getValue()).floatValue());
                            int watermarkOffset = MathKt.roundToInt(((Number) startOffsetState.getValue()).floatValue());
                            // The logo path is passed untrimmed and may be null, since case 5 sets
                            // this holder to null.
                            String logoPath = (String) conversionSettings.logoPath.getValue();
                            task = new ImageWatermark(watermarkText, watermarkIndex, watermarkGrayscale, watermarkThreshold, watermarkOffset, logoPath, MathKt.roundToInt(((Number) brightnessState.getValue()).floatValue()));
                            break;
                        case 3:
                            task = new RotateImage(MathKt.roundToInt(((Number) conversionSettings.maxAngle.getValue()).floatValue()));
                            break;
                        case 4:
                            task = new FlipImage(((Number) conversionSettings.level.getValue()).intValue());
                            break;
                        case 5:
                            // Both crop strings are trimmed. For example, " 0,0,100,100 " is
                            // passed as "0,0,100,100".
                            task = new CropImage(StringsKt.trim((String) conversionSettings.cropRegion.getValue()).toString(), StringsKt.trim((String) conversionSettings.aspectRatio.getValue()).toString());
                            break;
                        case 6:
                            // Reads the same text, index, grayscale, threshold, offset and
                            // brightness holders as the image watermark branch, but builds a
                            // GifWatermark with no logo path.
                            String gifText = StringsKt.trim(conversionSettings.getWatermarkText()).toString();
                            int gifIndex = ((Number) indexState.getValue()).intValue();
                            boolean gifGrayscale = ((Boolean) grayscaleState.getValue()).booleanValue();
                            int gifThreshold = MathKt.roundToInt(((Number) thresholdState.getValue()).floatValue());
                            int gifOffset = MathKt.roundToInt(((Number) startOffsetState.getValue()).floatValue());
                            int gifBrightness = MathKt.roundToInt(((Number) brightnessState.getValue()).floatValue());
                            task = new GifWatermark(gifText, gifIndex, gifGrayscale, gifThreshold, gifOffset, gifBrightness);
                            break;
                        case 7:
                            // The page size comes from the shared pageSize holder, which the
                            // text-to-PDF branch also reads.
                            task = new ImagesToPdf((PaperSize) pageSizeState.getValue(), MathKt.roundToInt(((Number) conversionSettings.rotation.getValue()).floatValue()));
                            break;
                        case 8:
                            // The parsed limit is passed only while the PDF-compression switch is
                            // on; otherwise CompressPdf receives null.
                            task = new CompressPdf(MathKt.roundToInt(((Number) conversionSettings.contrast.getValue()).floatValue()), ((Boolean) conversionSettings.compressPdfEnabled.getValue()).booleanValue() ? limit : null);
                            break;
                        case 9:
                            // Falls back to 10 MiB when no size limit was entered
                            task = new SplitPdfBySize(limit != null ? limit.longValue() : 10485760L);
                            break;
                        case 10:
                            task = new SplitPdfIntoParts(MathKt.roundToInt(((Number) conversionSettings.gamma.getValue()).floatValue()));
                            break;
                        case 11:
                            // The page spec is passed untrimmed here and in the remove-pages
                            // branch, while the branches that follow trim it first.
                            task = new ExtractPdfPages(conversionSettings.getPageSpec());
                            break;
                        case 12:
                            task = new RemovePdfPages(conversionSettings.getPageSpec());
                            break;
                        case 13:
                            // The offsetX value is an index into rotationOptions, and the second
                            // element of the Pair found there is the int passed on. List.get
                            // throws IndexOutOfBoundsException if the index falls outside that
                            // list.
                            task = new RotatePdfPages(StringsKt.trim(conversionSettings.getPageSpec()).toString(), ((Number) ((Pair) ReaderComposablesKt.rotationOptions.get(((Number) conversionSettings.offsetX.getValue()).intValue())).second).intValue());
                            break;
                        case 14:
                            // Singleton tasks such as MergePdfs.INSTANCE read no settings, so
                            // every invocation hands the callback the same shared object.
                            task = MergePdfs.INSTANCE;
                            break;
                        case 15:
                            task = new PdfToXlsx(StringsKt.trim(conversionSettings.getPageSpec()).toString());
                            break;
                        case 16:
                            task = new PdfToDocx(StringsKt.trim(conversionSettings.getPageSpec()).toString());
                            break;
                        case 17:
                            task = new PdfToCsv(StringsKt.trim(conversionSettings.getPageSpec()).toString());
                            break;
                        case 18:
                            task = new PdfToText(StringsKt.trim(conversionSettings.getPageSpec()).toString());
                            break;
                        case 19:
                            // The blurRadius value indexes the alignments list to pick a
                            // StampPosition, and offsetY is passed unrounded as an int. An
                            // out-of-range index throws from List.get.
                            task = new PageNumbers(StringsKt.trim(conversionSettings.getPageSpec()).toString(), ((Number) conversionSettings.offsetY.getValue()).intValue(), (StampPosition) ReaderComposablesKt.alignments.get(((Number) conversionSettings.blurRadius.getValue()).intValue()), MathKt.roundToInt(((Number) conversionSettings.opacity.getValue()).floatValue()), MathKt.roundToInt(((Number) conversionSettings.pointSize.getValue()).floatValue()));
                            break;
                        case 20:
                            // Seven values are passed: the trimmed font name, five rounded slider
                            // values and the trimmed page spec, in that order.
                            task = new PdfWatermark(StringsKt.trim((String) conversionSettings.fontName.getValue()).toString(), MathKt.roundToInt(((Number) conversionSettings.stretch.getValue()).floatValue()), MathKt.roundToInt(((Number) conversionSettings.spacing.getValue()).floatValue()), MathKt.roundToInt(((Number) conversionSettings.strokeWidth.getValue()).floatValue()), MathKt.roundToInt(((Number) conversionSettings.angle.getValue()).floatValue()), MathKt.roundToInt(((Number) conversionSettings.skew.getValue()).floatValue()), StringsKt.trim(conversionSettings.getPageSpec()).toString());
                            break;
                        case 21:
                            task = new PdfReorder((String) conversionSettings.logPath.getValue());
                            break;
                        case 22:
                            ImageFormat filterFormat = conversionSettings.getSizeOption();
                            // The hint is cut to an int first and then widened to float, so a
                            // fraction such as 2.7 reaches PdfToImages as a whole number.
                            float filterHint = MathKt.roundToInt(((Number) conversionSettings.hint.getValue()).floatValue());
                            int filterScale = MathKt.roundToInt(conversionSettings.getScale());
                            // filterHint reaches the constructor as a float holding a whole
                            // number. For example, 2.7 becomes 3 and then 3.0.
                            task = new PdfToImages(filterFormat, filterHint, filterScale);
                            break;
                        case 23:
                            // Title, author and the permission set are passed straight from their
                            // holders, without trimming or copying.
                            task = new EncryptPdf((String) conversionSettings.title.getValue(), (String) conversionSettings.author.getValue(), (Set) conversionSettings.permissions.getValue());
                            break;
                        case 24:
                            // Nine values are passed positionally: seven untrimmed strings
                            // followed by the crop and normalize flags. Reordering these arguments
                            // would silently swap fields.
                            task = new PdfMetadata((String) conversionSettings.editMode.getValue(), (String) conversionSettings.outputName.getValue(), (String) conversionSettings.inputPath.getValue(), (String) conversionSettings.dpiSetting.getValue(), (String) conversionSettings.outputFormat.getValue(), (String) conversionSettings.audioPath.getValue(), (String) conversionSettings.autoRename.getValue(), ((Boolean) conversionSettings.crop.getValue()).booleanValue(), ((Boolean) conversionSettings.normalize.getValue()).booleanValue());
                            break;
                        case 25:
                            task = new DecryptPdf((String) conversionSettings.comment.getValue());
                            break;
                        case 26:
                            // The description holder supplies a number here, rounded like the
                            // other sliders.
                            task = new CompressGif(MathKt.roundToInt(conversionSettings.getStrength()), MathKt.roundToInt(((Number) descriptionState.getValue()).floatValue()), MathKt.roundToInt(((Number) conversionSettings.bitrate.getValue()).floatValue()));
                            break;
                        case 27:
                            ImageFormat gifFormat = conversionSettings.getSizeOption();
                            boolean gifHasAudio = ((Boolean) conversionSettings.hasAudio.getValue()).booleanValue();
                            int gifScale = MathKt.roundToInt(conversionSettings.getScale());
                            task = new GifToImages(gifFormat, gifHasAudio, gifScale);
                            break;
                        case 28:
                            task = new ImagesToGif(MathKt.roundToInt(((Number) conversionSettings.duration.getValue()).floatValue()), MathKt.roundToInt(conversionSettings.getStrength()));
                            break;
                        case 29:
                            int clipSize = MathKt.roundToInt(((Number) descriptionState.getValue()).floatValue());
                            int clipStrength = MathKt.roundToInt(conversionSettings.getStrength());
                            // Start text that is not a number falls back to 0.0: "abc" gives 0.0
                            // and "1.5" gives 1.5. Widening the parsed float to double keeps float
                            // precision, so "0.1" becomes about 0.10000000149.
                            Float startFloat = StringsKt.toFloatOrNull(conversionSettings.getStartSeconds());
                            double start = startFloat != null ? startFloat.floatValue() : 0.0d;
                            Float durationFloat = StringsKt.toFloatOrNull((String) conversionSettings.durationSeconds.getValue());
                            // An unparsable duration also becomes 0.0. Nothing here checks that
                            // start and duration are positive.
                            task = new VideoToGif(clipSize, clipStrength, start, durationFloat != null ? durationFloat.floatValue() : 0.0d);
                            break;
                        case 30:
                            ImageFormat frameFormat = conversionSettings.getSizeOption();
                            Float frameStartFloat = StringsKt.toFloatOrNull(conversionSettings.getStartSeconds());
                            double frameStart = frameStartFloat != null ? frameStartFloat.floatValue() : 0.0d;
                            int frameScale = MathKt.roundToInt(conversionSettings.getScale());
                            int frameStrength = MathKt.roundToInt(conversionSettings.getStrength());
                            task = new VideoToImage(frameFormat, frameStart, frameScale, frameStrength);
                            break;
                        case 31:
                            VideoFormat videoCodec = (VideoFormat) conversionSettings.extraOptions.getValue();
                            int videoQuality = MathKt.roundToInt(((Number) conversionSettings.timeoutMs.getValue()).floatValue());
                            // The limit is kept only while the video-compression switch is on;
                            // when it is off, CompressVideo gets null.
                            if (!((Boolean) conversionSettings.compressVideoEnabled.getValue()).booleanValue()) {
                                limit = null;
                            }
                            task = new CompressVideo(videoCodec, videoQuality, limit);
                            break;
                        case 32:
                            task = new VideoTrim((String) conversionSettings.token.getValue());
                            break;
                        case 33:
                            AudioFormat audioFormat = (AudioFormat) conversionSettings.audioFormat.getValue();
                            // The limit is kept only while the audio-convert switch is on. Case 40
                            // repeats this same construction from the same holders.
                            if (!((Boolean) conversionSettings.audioConvertEnabled.getValue()).booleanValue()) {
                                limit = null;
                            }
                            task = new AudioConvert(audioFormat, limit);
                            break;
                        case 34:
                            task = new AudioTrim((AudioFormat) conversionSettings.waveFormat.getValue(), (String) conversionSettings.audioTrimRanges.getValue());
                            break;
                        case 35:
                            task = new AudioVolume(MathKt.roundToInt(((Number) conversionSettings.resolution.getValue()).floatValue()));
                            break;
                        case 36:
                            task = new AudioDenoise(((Number) conversionSettings.threads.getValue()).intValue());
                            break;
                        case 37:
                            task = AudioMerge.INSTANCE;
                            break;
                        case 38:
                            // getOrNull returns null for an index outside ENTRIES, so an index of
                            // -1 passes null as the source encoding instead of throwing. This
                            // differs from the List.get lookups in cases 13 and 19.
                            task = new ConvertTextEncoding((TextEncoding) CollectionsKt.getOrNull(TextEncoding.ENTRIES, ((Number) conversionSettings.maxFrames.getValue()).intValue()), (TextEncoding) conversionSettings.encoding.getValue(), ((Boolean) conversionSettings.includeHeader.getValue()).booleanValue(), (LineEnding) conversionSettings.lineEnding.getValue());
                            break;
                        case 39:
                            // The selected index is looked up with getOrNull too, so an
                            // out-of-range selection yields a null encoding.
                            task = new ConvertSubtitle((SubtitleFormat) conversionSettings.subtitleFormat.getValue(), (TextEncoding) CollectionsKt.getOrNull(TextEncoding.ENTRIES, ((Number) conversionSettings.selectedIndex.getValue()).intValue()));
                            break;
                        case 40:
                            AudioFormat convertAudioFormat = (AudioFormat) conversionSettings.audioFormat.getValue();
                            if (!((Boolean) conversionSettings.audioConvertEnabled.getValue()).booleanValue()) {
                                limit = null;
                            }
                            task = new AudioConvert(convertAudioFormat, limit);
                            break;
                        case 41:
                            task = CleanMetadata.INSTANCE;
                            break;
                        case 42:
                            task = PackArchive.INSTANCE;
                            break;
                        case 43:
                            task = UnpackArchive.INSTANCE;
                            break;
                        case 44:
                            task = PackTarGz.INSTANCE;
                            break;
                        case 45:
                            task = UntarArchive.INSTANCE;
                            break;
                        case 46:
                            // The ratio getter is rounded to an int and passed with three boolean
                            // switches.
                            task = new FormatJson(MathKt.roundToInt(conversionSettings.getRatio()), ((Boolean) conversionSettings.enabled.getValue()).booleanValue(), ((Boolean) conversionSettings.overwrite.getValue()).booleanValue(), ((Boolean) conversionSettings.verbose.getValue()).booleanValue());
                            break;
                        case 47:
                            task = new JsonToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions(), conversionSettings.isRemoveSource());
                            break;
                        case 48:
                            task = new CsvToJson(MathKt.roundToInt(conversionSettings.getRatio()), conversionSettings.isAutoRename(), ((Boolean) conversionSettings.debug.getValue()).booleanValue());
                            break;
                        case 49:
                            // Line spacing is the only numeric value here passed as a float
                            // without rounding, so 1.15 stays 1.15 while label size and margin
                            // become ints.
                            task = new TextToPdf(MathKt.roundToInt(((Number) conversionSettings.labelSize.getValue()).floatValue()), (PaperSize) pageSizeState.getValue(), MathKt.roundToInt(((Number) conversionSettings.margin.getValue()).floatValue()), ((Number) conversionSettings.lineSpacing.getValue()).floatValue(), ((Boolean) conversionSettings.antialias.getValue()).booleanValue(), ((Boolean) conversionSettings.smooth.getValue()).booleanValue());
                            break;
                        case 50:
                            task = OfficeToText.INSTANCE;
                            break;
                        case 51:
                            task = new XlsxToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions());
                            break;
                        case 52:
                            task = XlsxToHtml.INSTANCE;
                            break;
                        case 53:
                            task = XlsxToMarkdown.INSTANCE;
                            break;
                        case 54:
                            task = TextToOdt.INSTANCE;
                            break;
                        case 55:
                            task = TextToRtf.INSTANCE;
                            break;
                        case 56:
                            task = MdToHtml.INSTANCE;
                            break;
                        case 57:
                            task = MdToText.INSTANCE;
                            break;
                        case 58:
                            task = HtmlToText.INSTANCE;
                            break;
                        case 59:
                            task = HtmlToMarkdown.INSTANCE;
                            break;
                        case 60:
                            task = CsvToXlsx.INSTANCE;
                            break;
                        case 61:
                            task = JsonToXlsx.INSTANCE;
                            break;
                        case 62:
                            task = new HtmlToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions());
                            break;
                        case 63:
                            task = TextToDocx.INSTANCE;
                            break;
                        case 64:
                            // Both EPUB strings are trimmed before use.
                            task = new TextToEpub(StringsKt.trim((String) conversionSettings.description.getValue()).toString(), StringsKt.trim((String) conversionSettings.extra.getValue()).toString());
                            break;
                        case 65:
                            task = new YamlToJson(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 66:
                            task = new TomlToJson(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 67:
                            task = JsonToToml.INSTANCE;
                            break;
                        case 68:
                            task = new TomlToYaml(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 69:
                            task = YamlToToml.INSTANCE;
                            break;
                        case 70:
                            task = new TomlToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions(), conversionSettings.isRemoveSource());
                            break;
                        case 71:
                            task = TomlToXlsx.INSTANCE;
                            break;
                        case 72:
                            task = new IniToJson(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 73:
                            task = JsonToIni.INSTANCE;
                            break;
                        case 74:
                            task = new IniToYaml(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 75:
                            task = YamlToIni.INSTANCE;
                            break;
                        case 76:
                            task = TomlToIni.INSTANCE;
                            break;
                        case 77:
                            task = IniToToml.INSTANCE;
                            break;
                        case 78:
                            task = new JsonToYaml(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 79:
                            task = new YamlToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions(), conversionSettings.isRemoveSource());
                            break;
                        case 80:
                            task = new CsvToYaml(MathKt.roundToInt(conversionSettings.getRatio()), conversionSettings.isAutoRename());
                            break;
                        case 81:
                            task = EpubToText.INSTANCE;
                            break;
                        case 82:
                            task = EpubToMarkdown.INSTANCE;
                            break;
                        case 83:
                            task = EpubToDocx.INSTANCE;
                            break;
                        case 84:
                            task = DocxToMarkdown.INSTANCE;
                            break;
                        case 85:
                            task = DocxToHtml.INSTANCE;
                            break;
                        case 86:
                            task = new ImageToIco(conversionSettings.getImageSizes());
                            break;
                        case 87:
                            task = IcoToImages.INSTANCE;
                            break;
                        case 88:
                            task = new XmlToJson(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 89:
                            // The root element name is trimmed, so " data " becomes "data". The
                            // XML-producing branches for YAML and CSV below do the same.
                            task = new JsonToXml(StringsKt.trim(conversionSettings.getRootName()).toString(), MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 90:
                            task = new XmlToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions(), conversionSettings.isRemoveSource());
                            break;
                        case 91:
                            task = XmlToXlsx.INSTANCE;
                            break;
                        case 92:
                            task = new XmlToYaml(MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 93:
                            task = new YamlToXml(StringsKt.trim(conversionSettings.getRootName()).toString(), MathKt.roundToInt(conversionSettings.getRatio()));
                            break;
                        case 94:
                            task = new CsvToXml(StringsKt.trim(conversionSettings.getRootName()).toString(), conversionSettings.isAutoRename());
                            break;
                        case 95:
                            task = YamlToXlsx.INSTANCE;
                            break;
                        case 96:
                            // The keywords holder is shared with the PDF-to-HTML branch, and both
                            // trim it.
                            task = new CsvToHtml(StringsKt.trim((String) keywordsState.getValue()).toString(), conversionSettings.isAutoRename());
                            break;
                        case 97:
                            task = new PdfToHtml(StringsKt.trim(conversionSettings.getPageSpec()).toString(), StringsKt.trim((String) keywordsState.getValue()).toString());
                            break;
                        case 98:
                            task = new InsertBlankPages(StringsKt.trim((String) conversionSettings.frameStep.getValue()).toString());
                            break;
                        case 99:
                            task = new CropPdfPages(MathKt.roundToInt(((Number) conversionSettings.fps.getValue()).floatValue()));
                            break;
                        case 100:
                            // The startTime slider is rounded to an int and paired with the chosen
                            // ImageFormat.
                            task = new ExtractPdfImages(MathKt.roundToInt(((Number) conversionSettings.startTime.getValue()).floatValue()), (ImageFormat) conversionSettings.imageCodec.getValue());
                            break;
                        case 101:
                            task = SplitPdfByOutline.INSTANCE;
                            break;
                        case 102:
                            task = new PdfToEpub(StringsKt.trim((String) conversionSettings.prefix.getValue()).toString(), StringsKt.trim((String) conversionSettings.suffix.getValue()).toString());
                            break;
                        case 103:
                            task = OdtToText.INSTANCE;
                            break;
                        case 104:
                            task = OdtToMarkdown.INSTANCE;
                            break;
                        case 105:
                            task = OdtToHtml.INSTANCE;
                            break;
                        case 106:
                            task = OdtToDocx.INSTANCE;
                            break;
                        case 107:
                            task = new OdsToCsv(conversionSettings.getImageOptions(), conversionSettings.getOutputOptions());
                            break;
                        case 108:
                            task = OdsToXlsx.INSTANCE;
                            break;
                        case 109:
                            task = OdsToHtml.INSTANCE;
                            break;
                        case 110:
                            task = CsvToOds.INSTANCE;
                            break;
                        case 111:
                            task = PptxToText.INSTANCE;
                            break;
                        case 112:
                            task = PptxToMarkdown.INSTANCE;
                            break;
                        case 113:
                            task = PptxToHtml.INSTANCE;
                            break;
                        case 114:
                            task = PptxToDocx.INSTANCE;
                            break;
                        case 115:
                            task = RtfToText.INSTANCE;
                            break;
                        case 116:
                            task = RtfToMarkdown.INSTANCE;
                            break;
                        case 117:
                            task = RtfToHtml.INSTANCE;
                            break;
                        case 118:
                            task = RtfToDocx.INSTANCE;
                            break;
                        default:
                            // Reached only for an ordinal above 118. A new ConversionType constant
                            // without a matching case throws here, and the callback is not
                            // invoked.
                            throw new IllegalCaseException(0);
                    }
                }
                // A null task means validation failed, so nothing is handed on.
                if (task != null) {
                    ((ComposableContent) this.second).invoke(task);
                }
                return Unit.INSTANCE;
            case 5:
                ((ConversionSettings) this.kind).logoPath.setValue(null);
                ((MutableState) this.second).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                ((AppViewModel) this.second).clear();
                ((Function0) this.kind).invoke();
                return Unit.INSTANCE;
            case 7:
                AppViewModel actionTarget = (AppViewModel) this.kind;
                actionTarget.getClass();
                ItemFilter filterKind = (ItemFilter) this.second;
                // A null `second` throws NullPointerException here, before any state change.
                Intrinsics.checkNotNullParameter(filterKind, "kind");
                // Compare-and-set loop: read the current state, build a copy carrying the new
                // filter kind, and install it only if the flow still holds the value that was
                // read. If another writer changed it in between, the loop starts over with the
                // fresh state.
                while (true) {
                    MutableStateFlow filterFlow = actionTarget.state;
                    Object value = filterFlow.getValue();
                    if (filterFlow.compareAndSet(value, WorkbenchState.copy$default((WorkbenchState) value, null, null, filterKind, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2097147))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Toggles the selection of all visible items that belong to the batch
                Batch batch = (Batch) this.kind;
                // A null Batch makes the branch do nothing and return Unit.
                if (batch != null) {
                    MutableStateFlow stateFlow = ((AppViewModel) this.second).state;
                    Object current;
                    WorkbenchState updated;
                    do {
                        current = stateFlow.getValue();
                        updated = (WorkbenchState) current;
                        // Only currently visible items are considered, so hidden items in the same
                        // batch keep their selection state.
                        ArrayList items = updated.visibleItems();
                        ArrayList batchItems = new ArrayList<>();
                        for (Object item : items) {
                            if (((WorkItem) item).groupId == batch.id) {
                                batchItems.add(item);
                            }
                        }
                        // The ArrayList is presized from the filtered count before ids are
                        // collected.
                        ArrayList ids = new ArrayList<>(CollectionUtils.sizeHint(batchItems));
                        for (WorkItem item : (ArrayList<WorkItem>) batchItems) {
                            ids.add(Long.valueOf(item.id));
                        }
                        // toSet removes duplicate ids, so an id that appears twice is added or
                        // removed once.
                        Set batchIds = CollectionsKt.toSet(ids);
                        // With no matching ids, `updated` stays the value just read. The
                        // compare-and-set then installs that same value and the loop ends without
                        // a visible change.
                        if (!batchIds.isEmpty()) {
                            Iterable iterable = (Iterable) batchIds;
                            Set selection = updated.selection;
                            // Deselect when every id is already selected, otherwise add them all
                            boolean allSelected = true;
                            // batchIds is known to be non-empty here, so the loop always runs and
                            // checks each id against the selection.
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    if (!selection.contains(((Number) it.next()).longValue())) {
                                        allSelected = false;
                                        break;
                                    }
                                }
                            }
                            // Example: selection {1, 2} with batch ids {1, 2, 3} is not fully
                            // selected, so plus gives {1, 2, 3}. Invoking again finds every id
                            // selected, and minus gives the empty set. Ids outside the batch are
                            // never touched.
                            Set newSelection = allSelected ? SetsKt.minus(selection, iterable) : SetsKt.plus(selection, iterable);
                            // Only the selection argument of the copy carries a new value.
                            updated = WorkbenchState.copy$default(updated, null, newSelection, null, false, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null, false, false, 2097149);
                        }
                    } while (!stateFlow.compareAndSet(current, updated));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller must choose operands whose types match what the branch for
     * `first` casts them to.
     */
    public SwitchTask(Object kind, int first, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /**
     * Fixes `first` to 6, which clears actionTarget and then runs callback. The view model goes
     * into `second` and the callback into `kind`, in the reverse order of the parameters.
     */
    public SwitchTask(AppViewModel actionTarget, Function0 callback) {
        this.first = 6;
        this.second = actionTarget;
        this.kind = callback;
    }
}
