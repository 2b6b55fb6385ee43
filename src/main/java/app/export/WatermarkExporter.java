/*
 * Produces one exported image per call for three edits chosen by kind: 0 draws a text or logo
 * watermark onto a decoded bitmap and re-encodes it, 1 re-exports with the degrees of a
 * RotateImage option, and 2 re-exports with two strings passed through to the export call together
 * with a fixed label. f creates a fresh instance with the passed continuation and runs l on it. l
 * returns a one-element list of EngineOutput. Kinds 1 and 2 pick the exporter by the item's kind
 * ordinal: 4 uses the sheet exporter, 20 uses buildIco, and any other ordinal uses convertAndSave.
 */
package app.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.convert.ConvertOption;
import app.convert.ImageFormat;
import app.convert.ImageWatermark;
import app.convert.RotateImage;
import app.download.WorkItem;
import app.preview.FilePreviews;
import app.media2.MediaUtils;
import app.reference.StagingReference;
import app.text.StringConcat;
import app.imaging.FlipMode;

import java.io.File;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.util.Formats;

public final class WatermarkExporter extends a2.i_2 implements i2.c_2 {
    // 0: watermark, 1: rotate, 2: trim edges
    public final int kind;
    public final WorkItem item;
    public final ExportModule module;
    /**
     * A ConvertOption for kinds 0 and 1, cast to ImageWatermark in kind 0 and to RotateImage in
     * kind 1; a String for kind 2.
     */
    public final Object option;
    /**
     * The logo File, or null, for kind 0; a String for kinds 1 and 2.
     */
    public final Object extra;

    /**
     * General constructor used for kinds 1 and 2; the caller supplies kind, and it must agree with
     * the types of option and extra.
     */
    public WatermarkExporter(WorkItem item, ExportModule module, Object option, String extra, Y1.d_2 continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.item = item;
        this.module = module;
        this.option = option;
        this.extra = extra;
    }

    /**
     * Kind 0 constructor; logo may be null, and then the watermark text must not be blank.
     */
    public WatermarkExporter(ExportModule module, WorkItem item, ConvertOption option, File logo, Y1.d_2 continuation) {
        super(1, continuation);
        this.kind = 0;
        this.module = module;
        this.item = item;
        this.option = option;
        this.extra = logo;
    }

    @Override
    public final Object f(Object value) {
        switch (kind) {
            case 0:
                {
                    Y1.d_2 continuation = (Y1.d_2) value;
                    ConvertOption option = (ConvertOption) this.option;
                    File logo = (File) this.extra;
                    return new WatermarkExporter(module, item, option, logo, continuation).l(U1.o_2.a);
                }
            case 1:
                {
                    Y1.d_2 continuation = (Y1.d_2) value;
                    ConvertOption option = (ConvertOption) this.option;
                    String extra = (String) this.extra;
                    return new WatermarkExporter(item, module, option, extra, continuation, 1).l(U1.o_2.a);
                }
            // Every kind other than 0 and 1 is rebuilt as kind 2.
            default:
                {
                    Y1.d_2 continuation = (Y1.d_2) value;
                    String option = (String) this.option;
                    String extra = (String) this.extra;
                    return new WatermarkExporter(item, module, option, extra, continuation, 2).l(U1.o_2.a);
                }
        }
    }

    @Override
    public final Object l(Object result) {
        switch (this.kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    ExportModule module = this.module;
                    FilePreviews engine = module.bufferPool;
                    ImageWatermark watermark = (ImageWatermark) this.option;
                    WorkItem item = this.item;
                    String text = watermark.text;
                    int length = StringsKt.trim(text).toString().length();
                    File logo = (File) this.extra;
                    // Text made only of whitespace counts as empty, so blank text with no logo
                    // fails before any bitmap is decoded; when a logo is given, it is drawn and
                    // the text is ignored.
                    if (length <= 0 && logo == null) {
                        throw new IllegalArgumentException("\u5148\u5199\u8981\u76d6\u7684\u6c34\u5370\u6587\u5b57\uff0c\u6216\u9009\u4e00\u5f20 Logo \u56fe");
                    }
                    Bitmap source = FilePreviews.decodeBitmap(item.file);
                    // A mutable ARGB_8888 copy is needed for Canvas drawing; the decoded source is
                    // recycled at once because only the copy is used afterwards.
                    Bitmap target = source.copy(Bitmap.Config.ARGB_8888, true);
                    source.recycle();
                    int opacity = watermark.opacityPercent;
                    boolean tiled = watermark.tiled;
                    int position = watermark.spot;
                    if (logo != null) {
                        Bitmap logoBitmap = FilePreviews.decodeBitmap(logo);
                        Canvas canvas = new Canvas(target);
                        int max = Math.max(logoBitmap.getWidth(), logoBitmap.getHeight());
                        // Keeps side at least 1, so a zero-sized logo cannot cause a division by
                        // zero.
                        int side = max < 1 ? 1 : max;
                        // the logo's longer side fills a quarter of the image's shorter side at 100 %
                        float scale = Math.min(target.getWidth(), target.getHeight()) * 0.25F / side
                                * RangesKt.coerceIn(watermark.sizePercent, 20, 400) / 100.0F;
                        // For example, a 1200x800 image, a 400x200 logo and sizePercent 100 give
                        // side 400 and scale 800*0.25/400 = 0.5, so the logo is drawn at 200x100;
                        // sizePercent is clamped to 20..400 and each side to at least 1 pixel.
                        float logoWidth = RangesKt.coerceAtLeast(logoBitmap.getWidth() * scale, 1.0F);
                        float logoHeight = RangesKt.coerceAtLeast(logoBitmap.getHeight() * scale, 1.0F);
                        Paint paint = new Paint(1);
                        // Opacity is clamped to 3..100 and scaled with integer math: 50 gives 127,
                        // and 0 becomes 3, which gives 7.
                        paint.setAlpha(RangesKt.coerceIn(opacity, 3, 100) * 255 / 100);
                        paint.setFilterBitmap(true);
                        // One thirtieth of the longer side, e.g. 40 for 1200x800.
                        float margin = Math.max(target.getWidth(), target.getHeight()) / 30.0F;
                        int angle = watermark.tilt;
                        // With the example above, gap is 80, stepX 280 and stepY 180; rows and
                        // columns start one logo size before the edge, so clipped tiles still
                        // cover the top and left borders.
                        if (tiled) {
                            float gap = margin * 2.0F;
                            float stepX = logoWidth + gap;
                            float stepY = gap + logoHeight;
                            float y = -logoHeight;
                            int row = 0;
                            while (y < target.getHeight()) {
                                // every other row is shifted by half a step
                                for (float x = -logoWidth + (row % 2 == 0 ? 0.0F : stepX / 2.0F); x < target.getWidth(); x += stepX) {
                                    FilePreviews.drawRotatedBitmap(canvas, angle, logoWidth, logoHeight, logoBitmap, paint, x, y);
                                }
                                y += stepY;
                                row++;
                            }
                        } else {
                            // Position is clamped to 0..4; horizontally, 0 centres, 1 and 3 align
                            // to the right margin, and 2 and 4 align to the left margin.
                            int horizontal = RangesKt.coerceIn(position, 0, 4);
                            float x;
                            if (horizontal != 0) {
                                if (horizontal != 1) {
                                    if (horizontal == 2) {
                                        x = margin;
                                    } else if (horizontal != 3) {
                                        x = margin;
                                    } else {
                                        x = target.getWidth() - logoWidth - margin;
                                    }
                                } else {
                                    x = target.getWidth() - logoWidth - margin;
                                }
                            } else {
                                x = (target.getWidth() - logoWidth) / 2.0F;
                            }
                            // the margin doubles as the top offset unless the position moves it
                            int vertical = RangesKt.coerceIn(position, 0, 4);
                            // Vertically, 0 centres, 1 and 2 move to the bottom, and 3 and 4 keep
                            // the margin as the top offset; together, 1 is bottom-right, 2
                            // bottom-left, 3 top-right and 4 top-left.
                            if (vertical != 0) {
                                if (vertical == 1 || vertical == 2) {
                                    margin = target.getHeight() - logoHeight - margin;
                                }
                            } else {
                                margin = (target.getHeight() - logoHeight) / 2.0F;
                            }
                            FilePreviews.drawRotatedBitmap(canvas, angle, logoWidth, logoHeight, logoBitmap, paint, x, margin);
                        }
                        // Released only after every tile has been drawn; target stays alive until
                        // it is encoded.
                        logoBitmap.recycle();
                    } else {
                        String trimmed = StringsKt.trim(text).toString();
                        boolean tiledText = watermark.tiled;
                        int textOpacity = watermark.opacityPercent;
                        // The text path passes spot, opacity, tilt and size through as they are,
                        // without the clamping the logo path applies here.
                        FilePreviews.drawWatermark(target, trimmed, watermark.spot, tiledText, textOpacity, watermark.tilt, watermark.sizePercent);
                    }
                    int ordinal = item.kind.ordinal();
                    ImageFormat format;
                    // Ordinal 1 encodes as PNG, 5 as WebP and any other as JPEG at quality 92; the
                    // chosen format also supplies the extension for the temp file and the output
                    // name.
                    if (ordinal != 1) {
                        if (ordinal != 5) {
                            format = ImageFormat.Jpeg;
                        } else {
                            format = ImageFormat.WebP;
                        }
                    } else {
                        format = ImageFormat.Png;
                    }
                    byte[] bytes = FilePreviews.encodeBitmap(target, format, 92);
                    target.recycle();
                    String placement;
                    if (tiled) {
                        placement = "\u5e73\u94fa";
                    } else {
                        List labels = PositionOptions.positions;
                        // The unclamped position indexes PositionOptions.positions; values outside
                        // the list fall back to the default label.
                        placement = (String) (position >= 0 && position < labels.size() ? labels.get(position) : "\u5c45\u4e2d");
                    }
                    String label;
                    String prefix;
                    if (logo != null) {
                        String name = logo.getName();
                        int dot = r2.k_2.g0(name, ".", false, 6);
                        // The name is cut at the index g0 returns unless it is -1, then limited to
                        // 12 characters, so a logo with no dot keeps its whole name.
                        if (dot != -1) {
                            name = name.substring(0, dot);
                        }
                        label = StringsKt.take(name, 12);
                        prefix = "Logo\u300c";
                    } else {
                        // The text label is the trimmed watermark text, cut to at most 12
                        // characters.
                        label = StringsKt.take(StringsKt.trim(text).toString(), 12);
                        prefix = "\u300c";
                    }
                    String quoted = StringConcat.concat(prefix, label, "\u300d");
                    String extension = format.extension;
                    String outputName = MediaUtils.buildOutputFileName(item.name, "\u6c34\u5370", extension);
                    File file = module.outputs.createTempFile(extension);
                    FilesKt.writeBytes(file, bytes);
                    // Shows the same clamped opacity the paint used, followed by the encoded size
                    // in bytes.
                    String summary = quoted + placement + " \u00b7 " + RangesKt.coerceIn(opacity, 3, 100) + "% \u4e0d\u900f\u660e \u00b7 "
                            + Formats.size(bytes.length);
                    return CollectionsKt.listOf(new EngineOutput(outputName, file, summary));
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    WorkItem item = this.item;
                    // Rotation always uses FlipMode.None, and extra is passed as the label
                    // argument to each export call.
                    int ordinal = item.kind.ordinal();
                    FlipMode flip = FlipMode.None;
                    ConvertOption option = (ConvertOption) this.option;
                    ExportModule module = this.module;
                    EngineOutput output;
                    if (ordinal != 4) {
                        if (ordinal != 20) {
                            FilePreviews engine = module.bufferPool;
                            int degrees = ((RotateImage) option).degrees;
                            StagingReference staging = new StagingReference(1, module, ExportModule.class, "staging",
                                    "staging(Ljava/lang/String;)Ljava/io/File;", 0, 6);
                            output = FilePreviews.convertAndSave(item, degrees, flip, null, null, (String) this.extra, staging);
                        } else {
                            FilePreviews engine = module.bufferPool;
                            int degrees = ((RotateImage) option).degrees;
                            StagingReference staging = new StagingReference(1, module, ExportModule.class, "staging",
                                    "staging(Ljava/lang/String;)Ljava/io/File;", 0, 5);
                            output = FilePreviews.buildIco(item, degrees, flip, null, null, (String) this.extra, staging);
                        }
                    } else {
                        output = module.sheetExporter.exportSheet(item, ((RotateImage) option).degrees, flip, null, null, (String) this.extra);
                    }
                    return CollectionsKt.listOf(output);
                }
            default:
                {
                    // Trimming uses rotation 0 and no flip; option and extra are passed as the
                    // fourth and fifth arguments of each export call.
                    ResultKt.throwOnFailure(result);
                    WorkItem item = this.item;
                    int ordinal = item.kind.ordinal();
                    FlipMode flip = FlipMode.None;
                    ExportModule module = this.module;
                    EngineOutput output;
                    if (ordinal != 4) {
                        if (ordinal != 20) {
                            FilePreviews engine = module.bufferPool;
                            StagingReference staging = new StagingReference(1, module, ExportModule.class, "staging",
                                    "staging(Ljava/lang/String;)Ljava/io/File;", 0, 10);
                            String extra = (String) this.extra;
                            output = FilePreviews.convertAndSave(item, 0, flip, (String) this.option, extra, "\u88c1\u8fb9", staging);
                        } else {
                            FilePreviews engine = module.bufferPool;
                            StagingReference staging = new StagingReference(1, module, ExportModule.class, "staging",
                                    "staging(Ljava/lang/String;)Ljava/io/File;", 0, 9);
                            String extra = (String) this.extra;
                            output = FilePreviews.buildIco(item, 0, flip, (String) this.option, extra, "\u88c1\u8fb9", staging);
                        }
                    } else {
                        output = module.sheetExporter.exportSheet(item, 0, flip, (String) this.option, (String) this.extra, "\u88c1\u8fb9");
                    }
                    return CollectionsKt.listOf(output);
                }
        }
    }
}
