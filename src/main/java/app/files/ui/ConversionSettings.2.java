package app.files.ui;

import I.N1_2;

import androidx.compose.foundation.layout.FillElement;

import app.convert.FileType;
import app.convert.ImageFormat;
import app.document.BackIconCache;
import app.format.LineEnding;
import app.util.DropdownIconCache;
import toml.Delimiter;
import toml.FormatConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConversionSettings {
    public final FileType conversionType;
    public final ArrayList files;
    public final List fileItems;
    public final L.j0_2 imageFormat;
    public final L.j0_2 scale;
    public final L.j0_2 strength;
    public final L.j0_2 targetSize;
    public final L.j0_2 pageSpec;
    public final L.j0_2 removeSilence;
    public final L.j0_2 silenceThreshold;
    public final L.j0_2 silenceDuration;
    public final L.j0_2 targetFormat;
    public final L.j0_2 imageMaxWidth;
    public final L.j0_2 imageMaxHeight;
    public final L.j0_2 compressVideoEnabled;
    public final L.j0_2 imageQuality;
    public final L.j0_2 audioConvertEnabled;
    public final L.j0_2 maxDimension;
    public final L.j0_2 videoFormat;
    public final L.j0_2 bitrate;
    public final L.j0_2 removeDuplicates;
    public final L.j0_2 changeSpeed;
    public final L.j0_2 audioFormat;
    public final L.j0_2 audioBitrate;
    public final L.j0_2 userPassword;
    public final L.j0_2 ownerPassword;
    public final L.j0_2 insertPositions;
    public final L.j0_2 permissions;
    public final L.j0_2 ratio;
    public final L.j0_2 imageOptions;
    public final L.j0_2 removeSource;
    public final L.j0_2 newline;
    public final L.j0_2 autoRenameEnabled;
    public final L.j0_2 rootName;
    public final L.j0_2 iconSizes;
    public final L.j0_2 startSeconds;
    public final L.j0_2 durationSeconds;
    public final L.j0_2 videoTrimRanges;
    public final L.j0_2 audioTrimRanges;
    public final L.j0_2 pageOrder;
    public final L.j0_2 logoPath;
    public final L.j0_2 compressPdfEnabled;
    public final L.j0_2 pdfWatermarkText;
    public final L.j0_2 watermarkText;
    public final L.j0_2 customAngle;
    public final L.j0_2 rotateMode;
    public final L.j0_2 cropRegion;
    public final L.j0_2 aspectRatio;

    public final void renderInputs(String ok, String placeholder, L.p_2 $composer, int $changed) {
        $composer.T(-1755511710);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(ok) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.f(placeholder) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(this) ? 256 : 128;
        }
        // Each parameter owns two bits of $dirty. The mask 147 with value 146 means none of the
        // three inputs changed, so the body can be skipped when the composer allows it.
        if (($dirty & 147) == 146 && $composer.z()) {
            $composer.N();
        } else {
            String text = getPageSpec();
            // The field is flagged only when the page spec is non-blank, so an empty field is not
            // shown in red even though validation still rejects it for page extract and remove.
            boolean isError = !r2.k_2.d0(getPageSpec()) && getValidationError() != null;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            $composer.S(1999202233);
            boolean changed = $composer.h(this);
            Object remembered = $composer.I();
            // The updater is rebuilt only when this settings object changes, so the same callback
            // is otherwise reused across recompositions.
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
            // On recomposition the same arguments and the original $changed value are replayed.
            endRestartGroup.d = new ComposableDispatch(this, ok, placeholder, $changed, 1);
        }
    }

    public final Delimiter getImageOptions() {
        return (Delimiter) this.imageOptions.getValue();
    }

    public final LineEnding getOutputOptions() {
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
        return (String) this.watermarkText.getValue();
    }

    public final float getRatio() {
        return ((Number) this.ratio.getValue()).floatValue();
    }

    public final float getStrength() {
        return ((Number) this.strength.getValue()).floatValue();
    }

    public final String getPageSpec() {
        return (String) this.pageSpec.getValue();
    }

    public final float getScale() {
        return ((Number) this.scale.getValue()).floatValue();
    }

    public final String getStartSeconds() {
        return (String) this.startSeconds.getValue();
    }

    public final String getTargetSize() {
        return (String) this.targetSize.getValue();
    }

    public final String getRootName() {
        return (String) this.rootName.getValue();
    }

    public final List getImageSizes() {
        // Splitting accepts an ASCII comma, a full-width comma or a space, so "16，32 48" gives
        // three parts.
        Iterable parts = r2.k_2.q0((String) this.iconSizes.getValue(), new char[]{',', '，', ' '}, 0, 6);
        ArrayList numbers = new ArrayList();
        for (Object element : parts) {
            String part = (String) element;
            // Each part is trimmed before parsing, and non-numbers are dropped without an error.
            // For example, "16, abc, 300, 32" keeps 16, 300 and 32 here, and the range filter then
            // leaves 16 and 32.
            Integer number = r2.r_2.O(r2.k_2.A0(part).toString());
            if (number != null) {
                numbers.add(number);
            }
        }
        // Icon sizes must lie between 1 and 256
        ArrayList sizes = new ArrayList();
        for (Object element : numbers) {
            int size = ((Number) element).intValue();
            if (1 <= size && size < 257) {
                sizes.add(element);
            }
        }
        // A blank or entirely invalid input yields an empty list, which the ImageToIco validation
        // reports as an error.
        return V1.l_2.n0(sizes);
    }

    public final void setImageOptions(Delimiter delimiter) {
        j2.j_2.e("<set-?>", delimiter);
        this.imageOptions.setValue(delimiter);
    }

    public final void setOutputOptions(LineEnding lineEnding) {
        j2.j_2.e("<set-?>", lineEnding);
        this.newline.setValue(lineEnding);
    }

    public final void setSizeOption(ImageFormat imageFormat) {
        j2.j_2.e("<set-?>", imageFormat);
        this.imageFormat.setValue(imageFormat);
    }

    public final void setRatio(float f) {
        this.ratio.setValue(Float.valueOf(f));
    }

    public final void setStrength(float f) {
        this.strength.setValue(Float.valueOf(f));
    }

    public final void setScale(float f) {
        this.scale.setValue(Float.valueOf(f));
    }

    public final void setTargetSize(String str) {
        j2.j_2.e("<set-?>", str);
        this.targetSize.setValue(str);
    }

    // Returns a message describing what is wrong with the current inputs, or null when they are usable.
    public final String getValidationError() {
        FileType splitPdfBySize = FileType.SplitPdfBySize;
        FileType type = this.conversionType;
        // The target size is checked first, and only when it applies: always for SplitPdfBySize,
        // for CompressImage once a size is typed, and for CompressVideo, CompressPdf, ConvertAudio
        // and ExtractAudio only while their enable flag is on. If it applies and does not parse,
        // control falls through to the size message at the end, ahead of every type-specific
        // check.
        if (type != splitPdfBySize && (type != FileType.CompressImage || r2.k_2.d0(getTargetSize()))
                && (type != FileType.CompressVideo || !((Boolean) this.compressVideoEnabled.getValue()).booleanValue())
                && (type != FileType.CompressPdf || !((Boolean) this.compressPdfEnabled.getValue()).booleanValue())
                && (type != FileType.ConvertAudio && type != FileType.ExtractAudio || !((Boolean) this.audioConvertEnabled.getValue()).booleanValue())
                || DropdownIconCache.parseSize(getTargetSize()) != null) {
            if (type == FileType.ExtractPdfPages && r2.k_2.d0(getPageSpec())) {
                return "先写要取哪些页";
            }
            if (type == FileType.RemovePdfPages && r2.k_2.d0(getPageSpec())) {
                return "先写要删哪些页";
            }
            // The count comes from files, not fileItems.
            if (type == FileType.MergePdfs && this.files.size() < 2) {
                return "合并 PDF 至少选两个文件";
            }
            if (type == FileType.PdfWatermark && r2.k_2.d0((String) this.pdfWatermarkText.getValue())) {
                return "先写要盖的水印文字";
            }
            if (type == FileType.ImageWatermark) {
                // An ImageWatermark needs either non-blank text or a chosen logo path. Both
                // missing is the only rejected case.
                String watermarkError = (r2.k_2.d0(getWatermarkText()) && ((String) this.logoPath.getValue()) == null) ? "先写要盖的水印文字，或选一张 Logo 图" : null;
                if (watermarkError != null) {
                    return watermarkError;
                }
            }
            if (type == FileType.GifWatermark && r2.k_2.d0(getWatermarkText())) {
                return "先写要盖的水印文字";
            }
            // An empty parse result is rejected whether the text is blank, malformed, or has
            // reversed ranges.
            if (type == FileType.VideoTrim && BackIconCache.parseRanges((String) this.videoTrimRanges.getValue()).isEmpty()) {
                return "先写要截的段，比如 5-12,30-41 或 1:05-2:30；段给反了也读不出来";
            }
            if (type == FileType.PdfReorder && r2.k_2.d0((String) this.pageOrder.getValue())) {
                return "先写新的页序，比如 3,1,2";
            }
            if (type == FileType.InsertBlankPages && r2.k_2.d0((String) this.insertPositions.getValue())) {
                return "先写插在哪几页后，比如 1,3-5；0 表示最前面";
            }
            if (type == FileType.AudioTrim && BackIconCache.parseRanges((String) this.audioTrimRanges.getValue()).isEmpty()) {
                return "先写要截的段，比如 5-12,30-41 或 1:05-2:30；段给反了也读不出来";
            }
            if (type == FileType.JsonToXml) {
                // The message embeds the trimmed name. A blank root name skips the XML-name check
                // entirely.
                String rootNameError = "根元素名「" + r2.k_2.A0(getRootName()).toString() + "」不能当 XML 标签用";
                if (!r2.k_2.d0(getRootName()) && !FormatConverter.isValidXmlName(r2.k_2.A0(getRootName()).toString())) {
                    return rootNameError;
                }
            }
            if (type == FileType.EncryptPdf) {
                // Any non-null message from the password check is returned unchanged.
                String passwordError = DropdownIconCache.checkPasswords((String) this.userPassword.getValue(), (String) this.ownerPassword.getValue(), (Set) this.permissions.getValue());
                if (passwordError != null) {
                    return passwordError;
                }
            }
            if (type == FileType.ImageToIco && getImageSizes().isEmpty()) {
                return "尺寸要写 1~256 之间的数，逗号分隔";
            }
            // Either a crop region or an aspect ratio is enough. Only both blank is rejected.
            if (type == FileType.CropImage && r2.k_2.d0((String) this.cropRegion.getValue()) && r2.k_2.d0((String) this.aspectRatio.getValue())) {
                return "裁哪块要写点什么：「左,上,宽,高」，或一个宽高比（比如 1:1）";
            }
            // An angle of exactly 0.0 is rejected only in rotate mode 3. Other modes ignore
            // customAngle here.
            if (type == FileType.RotateImage && ((Number) this.rotateMode.getValue()).intValue() == 3 && ((Number) this.customAngle.getValue()).floatValue() == 0.0f) {
                return "自己给角度时别写 0，那等于没转";
            }
            // These two checks run for every conversion type. A blank value passes, and a
            // non-blank one must parse.
            if (!r2.k_2.d0(getStartSeconds()) && r2.q.F(getStartSeconds()) == null) {
                return "开始秒数不是数字";
            }
            L.j0_2 durationSeconds = this.durationSeconds;
            if (!r2.k_2.d0((String) durationSeconds.getValue()) && r2.q.F((String) durationSeconds.getValue()) == null) {
                return "取多少秒不是数字";
            }
            return null;
        }
        return "目标体积写成 10 或 1.5MB 这样";
    }
}
