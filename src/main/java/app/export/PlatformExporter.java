package app.export;

import android.app.Application;
import android.graphics.Bitmap;

import app.convert.PaperSize;
import app.download.DownloadConfig;
import app.download.WorkItem;
import app.fonts.FontHandle;
import app.media2.MediaUtils;
import app.util.Formats;
import pdf.pages.PdfTier;
import pdf.pages.StampPosition;

import com.tom_roush.fontbox.ttf.TrueTypeCollection;
import com.tom_roush.fontbox.ttf.TrueTypeFont;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.TreeSet;

/** The PDF engine over pdfbox: opening, writing and page-level helpers. */
public final class PlatformExporter {
    /** Font files tried in order when the built-in Helvetica cannot write a text. */
    private static final String[] FONT_FILES = {
            "/system/fonts/NotoSansCJK-Regular.ttc",
            "/system/fonts/NotoSerifCJK-Regular.ttc",
            "/system/fonts/DroidSansFallbackFull.ttf",
            "/system/fonts/DroidSansFallback.ttf",
            "/system/fonts/Roboto-Regular.ttf",
            "/usr/share/fonts/opentype/noto/NotoSansCJK-Regular.ttc",
            "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf",
            "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
    };

    public final Application context;
    public final DownloadConfig tempFiles;
    public final DownloadConfig outputs;

    public PlatformExporter(Application context, DownloadConfig config) {
        this.context = context;
        this.tempFiles = config;
        this.outputs = config;
    }

    /** Buffers documents in temp files rather than memory, so large PDFs fit. */
    public final MemoryUsageSetting memory() {
        return MemoryUsageSetting.setupTempFileOnly();
    }

    public final PDDocument open(File file) throws IOException {
        return PDDocument.load(file, memory());
    }

    /**
     * Writes the given zero-based pages of document, in list order, to file as a new PDF.
     * pageAction(index, source page, copied page) may change each copy.
     */
    public final void writePages(PDDocument document, List pages, File file, i2.f_2 pageAction) throws IOException {
        try (PDDocument result = new PDDocument(memory())) {
            result.setDocumentInformation(document.getDocumentInformation());
            for (Object entry : pages) {
                int index = ((Number) entry).intValue();
                PDPage page = document.getPage(index);
                // importPage also carries over inherited boxes, rotation and resources.
                pageAction.d(index, page, result.importPage(page));
            }
            result.save(file);
        }
    }

    /** One PDF per page group, named after the pages it holds. */
    public final ArrayList split(WorkItem item, PDDocument document, List groups, int pageCount) throws IOException {
        ArrayList outputs = new ArrayList(groups.size());
        for (int i = 0; i < groups.size(); i++) {
            List pages = (List) groups.get(i);
            int first = ((Number) pages.get(0)).intValue() + 1;
            int last = ((Number) pages.get(pages.size() - 1)).intValue() + 1;
            File file = this.outputs.createTempFile("pdf");
            writePages(document, pages, file, new NoOpPageAction());
            String span = first == last ? "第" + first + "页" : "第" + first + "-" + last + "页";
            outputs.add(new EngineOutput(MediaUtils.buildOutputFileName(item.name, span, "pdf"), file,
                    "第 " + (i + 1) + "/" + groups.size() + " 份 · " + pages.size() + " 页（共 " + pageCount + " 页） · "
                            + Formats.size(file.length())));
        }
        return outputs;
    }

    /**
     * Where blank pages go, from text such as "0, 2, 5-7": the page numbers they follow, 0 for
     * before the first page, sorted and without repeats.
     */
    public static List parseInsertPositions(int pageCount, String spec) {
        TreeSet<Integer> positions = new TreeSet<>();
        for (String part : spec.trim().split("[,，;；、\\s]+")) {
            if (part.isEmpty()) {
                continue;
            }
            String[] ends = part.split("\\s*[-–~～]\\s*", -1);
            int from;
            int to;
            try {
                from = Integer.parseInt(ends[0].trim());
                to = ends.length == 1 ? from : Integer.parseInt(ends[ends.length - 1].trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("看不懂「" + part + "」，写成 1,3-5 这样");
            }
            if (from < 0 || to > pageCount || from > to) {
                throw new IllegalArgumentException("「" + part + "」超出范围，只能写 0 到 " + pageCount);
            }
            for (int page = from; page <= to; page++) {
                positions.add(page);
            }
        }
        return new ArrayList(positions);
    }

    /** The paper for one image page, turned to landscape when the image is wider than tall. */
    public static PDRectangle pageRectFor(PaperSize paper, PDImageXObject image) {
        int ordinal = paper.ordinal();
        PDRectangle size = ordinal == 1 ? PDRectangle.A5 : ordinal == 2 ? PDRectangle.LETTER : PDRectangle.A4;
        if (image.getWidth() > image.getHeight()) {
            return new PDRectangle(size.getHeight(), size.getWidth());
        }
        return size;
    }

    /**
     * A font that can write sampleText: built-in Helvetica when it covers every character, else
     * the first system font that does, else the system font that covers the most.
     */
    public final FontHandle loadFont(String sampleText, PDDocument document) throws IOException {
        if (missingCount(PDType1Font.HELVETICA, sampleText) == 0) {
            return new FontHandle(PDType1Font.HELVETICA, "", null);
        }
        FontHandle best = null;
        int bestMissing = Integer.MAX_VALUE;
        for (String path : FONT_FILES) {
            File file = new File(path);
            if (!file.isFile()) {
                continue;
            }
            FontHandle candidate;
            try {
                candidate = load(file, document);
            } catch (IOException | RuntimeException e) {
                continue;
            }
            int missing = missingCount(candidate.font, sampleText);
            if (missing < bestMissing) {
                if (best != null) {
                    best.release();
                }
                best = candidate;
                bestMissing = missing;
            } else {
                candidate.release();
            }
            if (missing == 0) {
                break;
            }
        }
        return best != null ? best : new FontHandle(PDType1Font.HELVETICA, "", null);
    }

    private static FontHandle load(File file, PDDocument document) throws IOException {
        String name = file.getName().replaceFirst("\\.[^.]+$", "");
        if (!file.getName().endsWith(".ttc")) {
            return new FontHandle(PDType0Font.load(document, file), name, null);
        }
        TrueTypeCollection collection = new TrueTypeCollection(file);
        TrueTypeFont[] first = new TrueTypeFont[1];
        collection.processAllFonts(font -> {
            // Prefers the simplified-Chinese face of a CJK collection.
            if (first[0] == null || font.getName() != null && font.getName().contains("SC")) {
                first[0] = font;
            }
        });
        if (first[0] == null) {
            collection.close();
            throw new IOException("空字体集：" + file);
        }
        return new FontHandle(PDType0Font.load(document, first[0], true), first[0].getName(), collection);
    }

    private static int missingCount(PDFont font, String text) {
        int[] missing = {0};
        encodeText(font, text, missing);
        return missing[0];
    }

    /**
     * text with every character font cannot write replaced by a space; missing[0] grows by their
     * number. Line breaks and tabs become spaces without counting.
     */
    public static String encodeText(PDFont font, String text, int[] missing) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            i += character.length();
            if (Character.isWhitespace(codePoint)) {
                builder.append(' ');
                continue;
            }
            try {
                font.encode(character);
                builder.append(character);
            } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                missing[0]++;
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /** Width of text in points at size, counting characters the font lacks as spaces. */
    public static float measureText(PDFont font, String text, float size) {
        try {
            return font.getStringWidth(encodeText(font, text, new int[1])) / 1000.0F * size;
        } catch (IOException | IllegalArgumentException e) {
            return text.length() * size * 0.5F;
        }
    }

    /** The list bullet the font can write: •, then ·, then -. */
    public static String bulletGlyph(PDFont font) {
        for (String glyph : new String[]{"•", "·", "-"}) {
            if (missingCount(font, glyph) == 0) {
                return glyph;
            }
        }
        return "-";
    }

    /** "page / total" centred in the bottom margin of a page of the given size. */
    public static void drawFooter(PDPageContentStream stream, PDFont font, float fontSize, PDRectangle page, float margin,
            int pageNumber, int pageCount) throws IOException {
        String label = pageNumber + " / " + pageCount;
        float size = fontSize * 0.8F;
        float x = (page.getWidth() - measureText(font, label, size)) / 2.0F;
        float y = Math.max(margin / 2.0F, size);
        stream.beginText();
        stream.setNonStrokingColor(0.4F, 0.4F, 0.4F);
        stream.setFont(font, size);
        stream.setTextMatrix(Matrix.getTranslateInstance(x, y));
        stream.showText(encodeText(font, label, new int[1]));
        stream.endText();
    }

    /**
     * Stamps text on page as the page is viewed (its rotation undone): at a named spot inset by a
     * margin, or centred on a point and turned by angle degrees. gray 0 is black; opacity is a
     * fraction.
     */
    public static void drawText(PDDocument document, PDPage page, PDFont font, float fontSize, String text, PositionSpec position,
            float gray, float opacity, float angle) throws IOException {
        PDRectangle box = page.getCropBox();
        float width = box.getWidth();
        float height = box.getHeight();
        int rotation = (page.getRotation() % 360 + 360) % 360;
        // The viewed page: its origin in page space, its turn, and its size.
        Matrix frame = Matrix.getTranslateInstance(box.getLowerLeftX(), box.getLowerLeftY());
        if (rotation == 90) {
            frame.concatenate(Matrix.getTranslateInstance(width, 0));
            frame.concatenate(Matrix.getRotateInstance(Math.toRadians(90), 0, 0));
        } else if (rotation == 180) {
            frame.concatenate(Matrix.getTranslateInstance(width, height));
            frame.concatenate(Matrix.getRotateInstance(Math.toRadians(180), 0, 0));
        } else if (rotation == 270) {
            frame.concatenate(Matrix.getTranslateInstance(0, height));
            frame.concatenate(Matrix.getRotateInstance(Math.toRadians(-90), 0, 0));
        }
        float viewWidth = rotation == 90 || rotation == 270 ? height : width;
        float viewHeight = rotation == 90 || rotation == 270 ? width : height;
        String shown = encodeText(font, text, new int[1]);
        float textWidth = measureText(font, text, fontSize);
        if (position instanceof AtSpot) {
            AtSpot spot = (AtSpot) position;
            StampPosition where = spot.spot;
            float x;
            switch (where.horizontalAlign) {
                case LEFT:
                    x = spot.margin;
                    break;
                case RIGHT:
                    x = viewWidth - spot.margin - textWidth;
                    break;
                default:
                    x = (viewWidth - textWidth) / 2.0F;
                    break;
            }
            float y = where.verticalAlign == pdf.pages.VerticalAlignment.TOP ? viewHeight - spot.margin - fontSize : spot.margin;
            frame.concatenate(Matrix.getTranslateInstance(x, y));
        } else {
            InMiddle middle = (InMiddle) position;
            frame.concatenate(Matrix.getTranslateInstance(middle.middleX, middle.middleY));
            frame.concatenate(Matrix.getRotateInstance(Math.toRadians(angle), 0, 0));
            // Centres the text on the point: half its width back, a third of its size down.
            frame.concatenate(Matrix.getTranslateInstance(-textWidth / 2.0F, -fontSize / 3.0F));
        }
        try (PDPageContentStream stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            if (opacity < 1.0F) {
                PDExtendedGraphicsState state = new PDExtendedGraphicsState();
                state.setNonStrokingAlphaConstant(opacity);
                stream.setGraphicsStateParameters(state);
            }
            stream.setNonStrokingColor(gray, gray, gray);
            stream.beginText();
            stream.setFont(font, fontSize);
            stream.setTextMatrix(frame);
            stream.showText(shown);
            stream.endText();
        }
    }

    /** Every image stream the pages draw, directly or inside forms, each once. */
    public static List collectImages(PDDocument document) {
        IdentityHashMap<COSBase, Boolean> seen = new IdentityHashMap<>();
        ArrayList images = new ArrayList();
        for (PDPage page : document.getPages()) {
            if (page.getResources() != null) {
                collectImages(page.getResources().getCOSObject(), seen, images);
            }
        }
        return images;
    }

    private static void collectImages(COSDictionary resources, IdentityHashMap<COSBase, Boolean> seen, ArrayList images) {
        COSDictionary objects = resources.getCOSDictionary(COSName.XOBJECT);
        if (objects == null) {
            return;
        }
        for (COSName name : objects.keySet()) {
            COSBase item = objects.getItem(name);
            if (!(item instanceof COSObject) || seen.put(item, Boolean.TRUE) != null) {
                continue;
            }
            COSBase target = ((COSObject) item).getObject();
            if (!(target instanceof COSStream)) {
                continue;
            }
            COSStream stream = (COSStream) target;
            if (COSName.IMAGE.equals(stream.getCOSName(COSName.SUBTYPE))) {
                images.add(item);
            } else if (COSName.FORM.equals(stream.getCOSName(COSName.SUBTYPE))) {
                COSDictionary inner = stream.getCOSDictionary(COSName.RESOURCES);
                if (inner != null) {
                    collectImages(inner, seen, images);
                }
            }
        }
    }

    /**
     * Re-encodes one image as JPEG within the tier's edge and quality. Replaced when the result
     * is smaller, Kept when it is not, Skipped (with the reason counted in tally) for images that
     * must not or cannot be re-encoded, NoRoom when memory runs out.
     */
    public static PageOutcome processImage(PDDocument document, COSObject object, PdfTier tier, TallyCounter tally) {
        COSStream stream = (COSStream) object.getObject();
        if (stream.getBoolean(COSName.IMAGE_MASK, false) || stream.getItem(COSName.SMASK) != null
                || stream.getItem(COSName.MASK) != null) {
            tally.increment("带透明掩膜");
            return PageOutcome.Skipped;
        }
        if (stream.getInt(COSName.BITS_PER_COMPONENT, 8) == 1) {
            tally.increment("1 位扫描图");
            return PageOutcome.Skipped;
        }
        Bitmap bitmap = null;
        try {
            PDImageXObject image = new PDImageXObject(new PDStream(stream), null);
            bitmap = image.getImage();
            int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (edge > tier.maxEdge) {
                float scale = (float) tier.maxEdge / edge;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.round(tier.quality * 100), jpeg);
            if (jpeg.size() == 0 || jpeg.size() >= stream.getLength()) {
                return PageOutcome.Kept;
            }
            try (OutputStream out = stream.createRawOutputStream()) {
                jpeg.writeTo(out);
            }
            stream.setItem(COSName.FILTER, COSName.DCT_DECODE);
            stream.removeItem(COSName.DECODE_PARMS);
            stream.removeItem(COSName.DECODE);
            stream.setInt(COSName.WIDTH, bitmap.getWidth());
            stream.setInt(COSName.HEIGHT, bitmap.getHeight());
            stream.setInt(COSName.BITS_PER_COMPONENT, 8);
            stream.setItem(COSName.COLORSPACE, COSName.DEVICERGB);
            return PageOutcome.Replaced;
        } catch (OutOfMemoryError e) {
            return PageOutcome.NoRoom;
        } catch (IOException | RuntimeException e) {
            tally.increment("解不开");
            return PageOutcome.Skipped;
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /** The reason no table was found, from the detection notes. */
    public static String describeNotes(List notes) {
        return notes.isEmpty() ? "没找到表格：文字没有排成对齐的行列" : "没找到表格：" + String.join("；", notes);
    }
}
