/*
 * Wraps pdfbox to open, write, split, merge and stamp PDFs, to pick fonts that can write a given
 * text, to re-encode embedded images and to read text and tables back out of pages. Split,
 * bookmark split and merge each open or receive a document, copy pages with writePages or the
 * merger, save into temp files from the config, and return one EngineOutput per file. Text drawing
 * relies on loadFont to choose a font, with encodeText and measureText replacing and measuring
 * characters on the same basis. Extraction runs pagesOf, then strip for per-page lines and spans,
 * then either statsOf and LineClassifier to build paragraphs or rowsOf and grid to build tables.
 */
package app.export;

import android.app.Application;
import android.graphics.Bitmap;

import app.convert.PaperSize;
import app.download.DownloadConfig;
import app.download.WorkItem;
import app.fonts.FontHandle;
import app.media2.MediaUtils;
import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.ParaBlock;
import app.util.Formats;
import pdf.pages.LineClassifier;
import pdf.pages.LineInfo;
import pdf.pages.NamedList;
import pdf.pages.PageRangeParser;
import pdf.pages.PageStats;
import pdf.pages.PdfTier;
import pdf.pages.StampPosition;
import pdf.pages.StyleSpec;
import pdf.pages.TextLine;
import pdf.pages.TextSpan;

import com.tom_roush.fontbox.ttf.TrueTypeCollection;
import com.tom_roush.fontbox.ttf.TrueTypeFont;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.common.PDStream;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import kotlin.collections.CollectionsKt;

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
    /**
     * tempFiles and outputs both hold the config passed in; split, merge and splitByOutline draw
     * their temp files from outputs.
     */
    public final DownloadConfig tempFiles;
    public final DownloadConfig outputs;

    public PlatformExporter(Application context, DownloadConfig config) {
        this.context = context;
        this.tempFiles = config;
        this.outputs = config;
    }

    /** Buffers documents in temp files rather than memory, so large PDFs fit. */
    public final MemoryUsageSetting memory() {
        // open, writePages and merge all pass this setting, so every document they open or create
        // is buffered the same way.
        return MemoryUsageSetting.setupTempFileOnly();
    }

    public final PDDocument open(File file) throws IOException {
        // A password-protected file throws InvalidPasswordException, which merge turns into its
        // own message; the caller owns the returned document and must close it.
        return PDDocument.load(file, memory());
    }

    /**
     * Writes the given zero-based pages of document, in list order, to file as a new PDF.
     * pageAction(index, source page, copied page) may change each copy.
     */
    public final void writePages(PDDocument document, List pages, File file, i2.f_2 pageAction) throws IOException {
        // The result exists only for this call; try-with-resources closes it after saving, and
        // also when a step throws part way.
        try (PDDocument result = new PDDocument(memory())) {
            // Reuses the source's document information, so the written file carries its title,
            // author and similar entries.
            result.setDocumentInformation(document.getDocumentInformation());
            for (Object entry : pages) {
                // Each entry may be any Number and is read as a zero-based index; a repeated index
                // imports that page a second time.
                int index = ((Number) entry).intValue();
                PDPage page = document.getPage(index);
                // importPage also carries over inherited boxes, rotation and resources.
                pageAction.d(index, page, result.importPage(page));
            }
            // Saved before the try block closes the result.
            result.save(file);
        }
    }

    /** One PDF per page group, named after the pages it holds. */
    public final ArrayList split(WorkItem item, PDDocument document, List groups, int pageCount) throws IOException {
        ArrayList outputs = new ArrayList(groups.size());
        for (int i = 0; i < groups.size(); i++) {
            List pages = (List) groups.get(i);
            // The label uses the group's first and last entries, not its smallest and largest, so
            // each group must be non-empty and is read as ascending; pages [4, 5, 6] give 5 and 7.
            int first = ((Number) pages.get(0)).intValue() + 1;
            int last = ((Number) pages.get(pages.size() - 1)).intValue() + 1;
            // A fresh temp file for each group.
            File file = this.outputs.createTempFile("pdf");
            // No per-page change: pages are copied as they are.
            writePages(document, pages, file, new NoOpPageAction());
            // A one-page group gets a single number in its label, any other a first-last range.
            String span = first == last ? "第" + first + "页" : "第" + first + "-" + last + "页";
            // The summary line holds the group's position among all groups, its page count, the
            // document's page total and the file size.
            outputs.add(new EngineOutput(MediaUtils.buildOutputFileName(item.name, span, "pdf"), file,
                    "第 " + (i + 1) + "/" + groups.size() + " 份 · " + pages.size() + " 页（共 " + pageCount + " 页） · "
                            + Formats.size(file.length())));
        }
        return outputs;
    }

    /** The items' PDFs one after another, in list order, as one PDF. */
    public final ArrayList merge(List items) throws IOException {
        // Fewer than two items is refused before any file is created.
        if (items.size() < 2) {
            throw new IllegalArgumentException("至少选两份 PDF 才能合并");
        }
        // pdfbox needs appended sources to stay open until the destination is saved, so they are
        // kept here and closed only in finally.
        ArrayList<PDDocument> sources = new ArrayList<>();
        // Created before the loop so the catch can delete it whichever step fails.
        File file = this.outputs.createTempFile("pdf");
        try (PDDocument result = new PDDocument(memory())) {
            PDFMergerUtility merger = new PDFMergerUtility();
            for (Object entry : items) {
                WorkItem item = (WorkItem) entry;
                PDDocument source;
                try {
                    source = open(item.file);
                } catch (InvalidPasswordException e) {
                    // Turns a password failure into a message naming the item; sources opened
                    // before it are still closed in finally.
                    throw new IllegalArgumentException("「" + item.name + "」有打开密码，先解密再合并");
                }
                // Added before appending, so the source is closed even if appendDocument throws.
                sources.add(source);
                merger.appendDocument(result, source);
            }
            result.save(file);
            // The output is named after the first item; the summary gives the item count and the
            // merged page total.
            WorkItem first = (WorkItem) items.get(0);
            return new ArrayList(List.of(new EngineOutput(MediaUtils.buildOutputFileName(first.name, "合并" + items.size() + "份", "pdf"),
                    file, items.size() + " 份依次接成一份 · 共 " + result.getNumberOfPages() + " 页 · " + Formats.size(file.length()))));
        } catch (IOException | RuntimeException e) {
            // A failed merge leaves no partial output file behind; the exception is rethrown
            // unchanged.
            file.delete();
            throw e;
        } finally {
            // Runs after the result has been saved and closed, since try-with-resources closes it
            // before catch and finally.
            for (PDDocument source : sources) {
                source.close();
            }
        }
    }

    /**
     * One PDF per top-level bookmark, from its page to the page before the next one's; the pages
     * before the first bookmark go with it.
     */
    public final ArrayList splitByOutline(WorkItem item) throws IOException {
        // The document stays open until every part has been written, and is closed on return or on
        // failure.
        try (PDDocument document = open(item.file)) {
            PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
            TreeMap<Integer, String> starts = new TreeMap<>();
            if (outline != null) {
                // Only top-level bookmarks are read; their children are not visited.
                for (PDOutlineItem bookmark : outline.children()) {
                    PDPage page = bookmark.findDestinationPage(document);
                    // A bookmark with no page in this document is passed over.
                    int index = page == null ? -1 : document.getPages().indexOf(page);
                    if (index >= 0) {
                        // When two bookmarks point at one page, the first one's title is kept; the
                        // TreeMap keeps start pages sorted whatever order the bookmarks come in.
                        starts.putIfAbsent(index, bookmark.getTitle() == null ? "" : bookmark.getTitle().trim());
                    }
                }
            }
            if (starts.isEmpty()) {
                // Tells a file with no bookmarks apart from one whose bookmarks lead to no page.
                throw new IllegalArgumentException(outline == null || outline.getFirstChild() == null
                        ? "这份 PDF 没有书签，按书签拆不了" : "书签都没指向页面，按书签拆不了");
            }
            int pageCount = document.getNumberOfPages();
            ArrayList<Integer> firsts = new ArrayList<>(starts.keySet());
            ArrayList outputs = new ArrayList(firsts.size());
            for (int i = 0; i < firsts.size(); i++) {
                // The first part always starts at page 0, taking in any pages before the first
                // bookmark; 10 pages with bookmarks at pages 2 and 6 give parts 0-5 and 6-9.
                int from = i == 0 ? 0 : firsts.get(i);
                // Each part ends just before the next start; the last runs to the final page.
                int to = i + 1 < firsts.size() ? firsts.get(i + 1) - 1 : pageCount - 1;
                ArrayList pages = new ArrayList();
                for (int page = from; page <= to; page++) {
                    pages.add(page);
                }
                File file = this.outputs.createTempFile("pdf");
                writePages(document, pages, file, new NoOpPageAction());
                String title = starts.get(firsts.get(i));
                // A two-digit part number, then an underscore and the cleaned title when there is
                // one; the third part titled Intro gives 03_Intro.
                String tag = String.format("%02d", i + 1) + (title.isEmpty() ? "" : "_" + safeTitle(title));
                outputs.add(new EngineOutput(MediaUtils.buildOutputFileName(item.name, tag, "pdf"), file,
                        "第 " + (i + 1) + "/" + firsts.size() + " 份 · 书签「" + title + "」 · 第" + (from + 1) + "-" + (to + 1)
                                + "页（共 " + pageCount + " 页） · " + Formats.size(file.length())));
            }
            return outputs;
        }
    }

    /** A bookmark title fit for a file name: no path or reserved characters, at most 40 characters. */
    private static String safeTitle(String title) {
        // Runs of backslash, slash, colon, star, question mark, quote, angle brackets, pipe,
        // control characters or whitespace collapse into one space.
        String safe = title.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}\\s]+", " ").trim();
        // Trimmed again after the cut so it does not end in a space.
        return safe.length() > 40 ? safe.substring(0, 40).trim() : safe;
    }

    /**
     * Where blank pages go, from text such as "0, 2, 5-7": the page numbers they follow, 0 for
     * before the first page, sorted and without repeats.
     */
    public static List parseInsertPositions(int pageCount, String spec) {
        // The TreeSet sorts and drops repeats, so "3, 1-3" gives [1, 2, 3].
        TreeSet<Integer> positions = new TreeSet<>();
        // Spaces around a dash, en dash or tilde go first, so "2 - 4" stays one part; parts are
        // then split on ASCII or full-width commas and semicolons, the enumeration comma, or
        // whitespace.
        for (String part : spec.trim().replaceAll("\\s*([-–~～])\\s*", "$1").split("[,，;；、\\s]+")) {
            // Empty parts come from leading separators or a blank spec; a blank spec yields an
            // empty list.
            if (part.isEmpty()) {
                continue;
            }
            // Limit -1 keeps trailing empties, so "3-" gives an empty end whose parse fails with
            // the format message.
            String[] ends = part.split("\\s*[-–~～]\\s*", -1);
            int from;
            int to;
            try {
                from = Integer.parseInt(ends[0].trim());
                // A single number is a range of one; with several dashes only the first and last
                // numbers count, so "1-2-5" means 1 to 5.
                to = ends.length == 1 ? from : Integer.parseInt(ends[ends.length - 1].trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("看不懂「" + part + "」，写成 1,3-5 这样");
            }
            // Allows 0 to pageCount: 0 is before the first page and pageCount after the last; a
            // reversed range such as "5-2" is refused.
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
        // Picks by declaration order of PaperSize: 1 is A5, 2 is Letter, any other A4, so
        // reordering its constants changes the paper.
        int ordinal = paper.ordinal();
        PDRectangle size = ordinal == 1 ? PDRectangle.A5 : ordinal == 2 ? PDRectangle.LETTER : PDRectangle.A4;
        // Only a strictly wider image swaps the sides, turning A4 of about 595×842 points into
        // 842×595; a square image keeps portrait.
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
        // Helvetica is used whenever it can encode every character; whitespace never counts as
        // missing.
        if (missingCount(PDType1Font.HELVETICA, sampleText) == 0) {
            return new FontHandle(PDType1Font.HELVETICA, "", null);
        }
        FontHandle best = null;
        // Starts at MAX_VALUE so the first font that loads becomes best even if it misses every
        // character.
        int bestMissing = Integer.MAX_VALUE;
        for (String path : FONT_FILES) {
            File file = new File(path);
            // Paths absent on this machine are skipped; the list holds both Android and desktop
            // Linux locations.
            if (!file.isFile()) {
                continue;
            }
            FontHandle candidate;
            try {
                // A file that fails to load or parse is skipped rather than failing the whole
                // call.
                candidate = load(file, document);
            } catch (IOException | RuntimeException e) {
                continue;
            }
            int missing = missingCount(candidate.font, sampleText);
            // Only a strictly smaller count replaces the best, so on a tie the earlier file in the
            // list wins.
            if (missing < bestMissing) {
                // The displaced best and every losing candidate are released, so only the returned
                // handle stays held.
                if (best != null) {
                    best.release();
                }
                best = candidate;
                bestMissing = missing;
            } else {
                candidate.release();
            }
            // Full coverage ends the search; later files are not opened.
            if (missing == 0) {
                break;
            }
        }
        // With no loadable system font, Helvetica comes back even though it lacks some characters,
        // which encodeText then writes as spaces.
        return best != null ? best : new FontHandle(PDType1Font.HELVETICA, "", null);
    }

    private static FontHandle load(File file, PDDocument document) throws IOException {
        // Drops the extension, so DejaVuSans.ttf gives DejaVuSans.
        String name = file.getName().replaceFirst("\\.[^.]+$", "");
        // Plain font files load straight into a Type0 font; a .ttc collection needs one face
        // chosen first.
        if (!file.getName().endsWith(".ttc")) {
            return new FontHandle(PDType0Font.load(document, file), name, null);
        }
        TrueTypeCollection collection = new TrueTypeCollection(file);
        TrueTypeFont[] first = new TrueTypeFont[1];
        // Takes the first face, then any later face whose name contains SC; with several such
        // faces the last one read wins.
        collection.processAllFonts(font -> {
            // Prefers the simplified-Chinese face of a CJK collection.
            if (first[0] == null || font.getName() != null && font.getName().contains("SC")) {
                first[0] = font;
            }
        });
        // The collection is closed here only on failure; on success it goes into the handle along
        // with the face.
        if (first[0] == null) {
            collection.close();
            throw new IOException("空字体集：" + file);
        }
        // The true flag embeds only the glyphs used, and the collection is handed over so it stays
        // open while the face is in use.
        return new FontHandle(PDType0Font.load(document, first[0], true), first[0].getName(), collection);
    }

    private static int missingCount(PDFont font, String text) {
        // A one-element array lets encodeText add to the count in place.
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
            // Walks by code point, so a character outside the Basic Multilingual Plane is tested
            // and replaced as one unit rather than two halves.
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            i += character.length();
            // Any whitespace code point, tabs and line breaks included, becomes a plain space and
            // is never counted.
            if (Character.isWhitespace(codePoint)) {
                builder.append(' ');
                continue;
            }
            try {
                // Encoding is only a test; its bytes are discarded and the character is kept as
                // text.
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
            // getStringWidth is in thousandths of the font size, so a width of 5000 at size 12 is
            // 60 points.
            return font.getStringWidth(encodeText(font, text, new int[1])) / 1000.0F * size;
        } catch (IOException | IllegalArgumentException e) {
            // If measuring still fails, estimates half the size per UTF-16 unit.
            return text.length() * size * 0.5F;
        }
    }

    /** The list bullet the font can write: •, then ·, then -. */
    public static String bulletGlyph(PDFont font) {
        // Tried in order; "-" comes back at the end whether or not the font can write it.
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
        // Page 3 of 12 gives "3 / 12".
        String label = pageNumber + " / " + pageCount;
        // Footer text is 80% of the given size.
        float size = fontSize * 0.8F;
        // Centred using the same measure that counts missing characters as spaces.
        float x = (page.getWidth() - measureText(font, label, size)) / 2.0F;
        // Baseline at half the margin but never below one text size above the bottom; margin 36 at
        // size 8 gives 18.
        float y = Math.max(margin / 2.0F, size);
        stream.beginText();
        // The gray fill is not reset afterwards, so later drawing on this stream stays gray unless
        // the caller sets its own colour.
        stream.setNonStrokingColor(0.4F, 0.4F, 0.4F);
        stream.setFont(font, size);
        // x and y are used as they are, from the page origin, with no crop-box offset or rotation
        // applied.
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
        // Placement is worked out in the crop box, the area a viewer shows.
        PDRectangle box = page.getCropBox();
        float width = box.getWidth();
        float height = box.getHeight();
        // Brings rotation into 0-359, so -90 becomes 270; a value that is not a multiple of 90 is
        // drawn as unrotated.
        int rotation = (page.getRotation() % 360 + 360) % 360;
        // The viewed page: its origin in page space, its turn, and its size.
        Matrix frame = Matrix.getTranslateInstance(box.getLowerLeftX(), box.getLowerLeftY());
        // At 90°, the origin moves to the box's lower-right corner and a quarter turn makes viewed
        // x run up the page and viewed y run leftward.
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
        // A quarter turn swaps width and height, so a 595×842 box at 90° is viewed as 842×595.
        float viewWidth = rotation == 90 || rotation == 270 ? height : width;
        float viewHeight = rotation == 90 || rotation == 270 ? width : height;
        // Text is encoded once with missing characters as spaces, and its width is measured on the
        // same basis.
        String shown = encodeText(font, text, new int[1]);
        float textWidth = measureText(font, text, fontSize);
        if (position instanceof AtSpot) {
            AtSpot spot = (AtSpot) position;
            StampPosition where = spot.spot;
            float x;
            // Measured from the viewed left edge: LEFT insets by the margin, RIGHT ends the text
            // one margin from the right, anything else centres it.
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
            // TOP sets the baseline a margin plus one font size below the top, any other value a
            // margin above the bottom; height 842, margin 36 and size 12 give 794 for TOP.
            float y = where.verticalAlign == pdf.pages.VerticalAlignment.TOP ? viewHeight - spot.margin - fontSize : spot.margin;
            frame.concatenate(Matrix.getTranslateInstance(x, y));
        } else {
            // position must be AtSpot or InMiddle; anything else reaching this cast throws
            // ClassCastException.
            InMiddle middle = (InMiddle) position;
            // middleX and middleY are taken in viewed coordinates, since the frame already carries
            // the rotation.
            frame.concatenate(Matrix.getTranslateInstance(middle.middleX, middle.middleY));
            // Positive angles turn the text counterclockwise about the centre point as the page is
            // viewed.
            frame.concatenate(Matrix.getRotateInstance(Math.toRadians(angle), 0, 0));
            // Centres the text on the point: half its width back, a third of its size down.
            frame.concatenate(Matrix.getTranslateInstance(-textWidth / 2.0F, -fontSize / 3.0F));
        }
        // Appends with compression, and the final true wraps the existing content so state it left
        // changed does not shift the stamp.
        try (PDPageContentStream stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            // Only partial opacity adds a graphics state; a value of 1 or more adds none.
            if (opacity < 1.0F) {
                PDExtendedGraphicsState state = new PDExtendedGraphicsState();
                state.setNonStrokingAlphaConstant(opacity);
                stream.setGraphicsStateParameters(state);
            }
            // The same value on all three channels gives a gray, so 0.5 is mid gray.
            stream.setNonStrokingColor(gray, gray, gray);
            stream.beginText();
            stream.setFont(font, fontSize);
            // One matrix carries placement, page rotation and angle, so the drawing commands are
            // the same in every case.
            stream.setTextMatrix(frame);
            stream.showText(shown);
            stream.endText();
        }
    }

    /** Every image stream the pages draw, directly or inside forms, each once. */
    public static List collectImages(PDDocument document) {
        // Keyed by object identity on the reference read from the resources; a reference already
        // seen is skipped, which also stops a form that refers back to itself from being walked
        // again.
        IdentityHashMap<COSBase, Boolean> seen = new IdentityHashMap<>();
        ArrayList images = new ArrayList();
        for (PDPage page : document.getPages()) {
            // Pages without resources draw no XObjects and are passed over.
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
            // Only indirect references are collected; put records the reference and returns
            // non-null when it was already there.
            if (!(item instanceof COSObject) || seen.put(item, Boolean.TRUE) != null) {
                continue;
            }
            COSBase target = ((COSObject) item).getObject();
            if (!(target instanceof COSStream)) {
                continue;
            }
            COSStream stream = (COSStream) target;
            // The reference, not the stream, is kept, which is the COSObject processImage takes.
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
        // object must resolve to a stream, which holds for everything collectImages returns.
        COSStream stream = (COSStream) object.getObject();
        // Stencil masks and images with a soft or colour-key mask are left alone, since
        // re-encoding them as plain RGB JPEG would change how they are drawn.
        if (stream.getBoolean(COSName.IMAGE_MASK, false) || stream.getItem(COSName.SMASK) != null
                || stream.getItem(COSName.MASK) != null) {
            tally.increment("带透明掩膜");
            return PageOutcome.Skipped;
        }
        // One-bit images are left alone; a missing key counts as 8.
        if (stream.getInt(COSName.BITS_PER_COMPONENT, 8) == 1) {
            tally.increment("1 位扫描图");
            return PageOutcome.Skipped;
        }
        Bitmap bitmap = null;
        try {
            PDImageXObject image = new PDImageXObject(new PDStream(stream), null);
            // getImage decodes the whole image into a Bitmap.
            bitmap = image.getImage();
            // Scales only when the longer side exceeds maxEdge, keeping the aspect ratio;
            // 4000×3000 with maxEdge 2000 gives scale 0.5 and 2000×1500.
            int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (edge > tier.maxEdge) {
                float scale = (float) tier.maxEdge / edge;
                // Each side stays at least one pixel, so a very thin image never scales to zero.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap can return the source itself, and recycling it then would
                // free the bitmap still in use.
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // quality is a fraction, so 0.75 becomes 75.
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.round(tier.quality * 100), jpeg);
            // Kept when compression produced nothing or is not smaller than the stored encoded
            // length, so this step never makes the file bigger.
            if (jpeg.size() == 0 || jpeg.size() >= stream.getLength()) {
                return PageOutcome.Kept;
            }
            // The raw stream takes the JPEG bytes as they are, with no filter applied on the way
            // in.
            try (OutputStream out = stream.createRawOutputStream()) {
                jpeg.writeTo(out);
            }
            // The dictionary is brought in line with the new data: DCT filter, no decode
            // parameters, and no decode array that would remap the new samples.
            stream.setItem(COSName.FILTER, COSName.DCT_DECODE);
            stream.removeItem(COSName.DECODE_PARMS);
            stream.removeItem(COSName.DECODE);
            stream.setInt(COSName.WIDTH, bitmap.getWidth());
            stream.setInt(COSName.HEIGHT, bitmap.getHeight());
            stream.setInt(COSName.BITS_PER_COMPONENT, 8);
            // DeviceRGB is set whatever the original colour space was, matching the RGB JPEG just
            // written.
            stream.setItem(COSName.COLORSPACE, COSName.DEVICERGB);
            return PageOutcome.Replaced;
        } catch (OutOfMemoryError e) {
            // Running out of memory is reported on its own and not counted in tally.
            return PageOutcome.NoRoom;
        } catch (IOException | RuntimeException e) {
            tally.increment("解不开");
            return PageOutcome.Skipped;
        } finally {
            if (bitmap != null) {
                // Frees the pixel memory on every path: replaced, kept, skipped or out of memory.
                bitmap.recycle();
            }
        }
    }

    /** Zero-based pages named by spec, or all pages when it is blank. */
    private static List pagesOf(String spec, int pageCount) {
        // null or blank means every page from 0 to pageCount-1; an empty document gives an empty
        // list.
        if (spec == null || spec.isBlank()) {
            ArrayList all = new ArrayList(pageCount);
            for (int i = 0; i < pageCount; i++) {
                all.add(i);
            }
            return all;
        }
        // Otherwise PageRangeParser decides the zero-based indices.
        return PageRangeParser.expandPages(pageCount, PageRangeParser.parse(spec));
    }

    /** The text lines and word spans of the given pages, in reading order. */
    private static TextBlockStripper[] strip(PDDocument document, List pages) throws IOException {
        // One stripper per page, in the order pages lists them.
        TextBlockStripper[] strippers = new TextBlockStripper[pages.size()];
        for (int i = 0; i < strippers.length; i++) {
            int page = ((Number) pages.get(i)).intValue();
            TextBlockStripper stripper = new TextBlockStripper(page);
            // The stripper counts pages from one, hence +1; equal start and end limit it to that
            // one page.
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            // The returned string is discarded; the lines and spans the stripper gathers are what
            // is used.
            stripper.getText(document);
            strippers[i] = stripper;
        }
        return strippers;
    }

    /**
     * The text of the pages spec names (all when blank) as a DocSection of headings, list items
     * and body paragraphs, with notes on what was left out; plus the number of pages read and the
     * text lines measured on them.
     */
    public static U1.m_2 extractText(String spec, PDDocument document) throws IOException {
        List pages = pagesOf(spec, document.getNumberOfPages());
        ArrayList<TextLine> lines = new ArrayList<>();
        for (TextBlockStripper stripper : strip(document, pages)) {
            // Lines from all pages are joined in page order.
            for (Object line : stripper.lines) {
                lines.add((TextLine) line);
            }
        }
        ArrayList notes = new ArrayList();
        // Stats are computed here only to get the body size for running-line removal, and again
        // after removal so dropped headers do not sway the final ones.
        int dropped = lines.isEmpty() ? 0 : dropRunningLines(lines, pages.size(), statsOf(lines).bodyFontSize);
        if (dropped > 0) {
            notes.add("去掉 " + dropped + " 行重复的页眉页脚");
        }
        ArrayList parts = new ArrayList();
        // Checked after removal; an empty result returns an empty section with the note.
        if (lines.isEmpty()) {
            notes.add(pages.size() + " 页里都没有文字层（扫描件？）");
            return new U1.m_2(new DocSection(parts, notes), pages.size(), lines);
        }
        PageStats stats = statsOf(lines);
        // The right edge of the widest line on each page, used as the column edge to spot lines
        // that end short.
        Map<Integer, Float> columnRight = new HashMap<>();
        for (TextLine line : lines) {
            columnRight.merge(line.pageIndex, line.right, Math::max);
        }
        StringBuilder text = new StringBuilder();
        StyleSpec style = null;
        // bold starts true and is ANDed with each line of the paragraph, so a paragraph is bold
        // only when all its lines are.
        boolean bold = true;
        for (int i = 0; i < lines.size(); i++) {
            TextLine line = lines.get(i);
            TextLine previous = i > 0 ? lines.get(i - 1) : null;
            TextLine next = i + 1 < lines.size() ? lines.get(i + 1) : null;
            // The first line always counts as having a gap above.
            boolean gapAbove = previous == null || apart(previous, line);
            // whole marks a line set apart both above and below, which the classifier receives as
            // isolated.
            boolean whole = gapAbove && (next == null || apart(line, next));
            StyleSpec lineStyle = LineClassifier.classify(new LineInfo(line.text, line.fontSize, line.top, line.left, whole), stats);
            // A paragraph breaks on a gap, on any classified line, after a heading, or when the
            // previous line ended more than four font sizes short of its page's widest line; at 10
            // pt, a line ending 50 pt short breaks it.
            boolean starts = text.length() == 0 || gapAbove || lineStyle != null || style != null && style.style.startsWith("Heading")
                    || previous.right < columnRight.get(previous.pageIndex) - 4 * previous.fontSize;
            // Flushes the gathered paragraph before starting the next, resetting bold.
            if (starts && text.length() > 0) {
                parts.add(paragraph(text.toString(), style, bold));
                text.setLength(0);
                bold = true;
            }
            if (text.length() == 0) {
                style = lineStyle;
                // When the style's flag is true, the leading BULLET match is stripped from the
                // paragraph's first line.
                text.append(lineStyle != null && Boolean.TRUE.equals(lineStyle.flag) ? line.text.replaceFirst(LineClassifier.BULLET.nativePattern.pattern(), "") : line.text);
            } else {
                // Continuation lines keep the style of the paragraph's first line.
                join(text, line.text);
            }
            bold &= line.bold;
        }
        // The last paragraph is flushed after the loop.
        parts.add(paragraph(text.toString(), style, bold));
        return new U1.m_2(new DocSection(parts, notes), pages.size(), lines);
    }

    /** Whether blank space of more than half a line separates two lines, or a page break does. */
    private static boolean apart(TextLine upper, TextLine lower) {
        // Measured top to top against 1.6 times the larger font size, so 10 pt lines must be more
        // than 16 pt apart; a page change always separates.
        return upper.pageIndex != lower.pageIndex || lower.top - upper.top > 1.6F * Math.max(upper.fontSize, lower.fontSize);
    }

    private static ParaBlock paragraph(String text, StyleSpec style, boolean bold) {
        // Only unstyled paragraphs can be bold; a styled paragraph's run is never marked bold.
        List runs = CollectionsKt.listOf(new DocRun(text, bold && style == null, false, 16));
        if (style == null) {
            // Body paragraphs get style Body, level 0 and no flag.
            return new ParaBlock(new DocPara(runs, "Body", 0, (Boolean) null));
        }
        return new ParaBlock(new DocPara(runs, style.style, style.level, style.flag));
    }

    /** Appends a wrapped line: CJK text and hyphenated words join directly, other text with a space. */
    private static void join(StringBuilder text, String line) {
        // text and line must both be non-empty, as charAt reads their ends.
        char last = text.charAt(text.length() - 1);
        char first = line.charAt(0);
        // A trailing hyphen after a letter, followed by a lowercase start, is removed to rejoin
        // the word: "exam-" and "ple" give "example".
        if (last == '-' && text.length() > 1 && Character.isLetter(text.charAt(text.length() - 2)) && Character.isLowerCase(first)) {
            text.setLength(text.length() - 1);
        } else if (!(last >= '\u2e80' || first >= '\u2e80')) {
            text.append(' ');
        }
        text.append(line);
    }

    /**
     * Drops lines no larger than body text repeated near the top or bottom of most pages (running
     * heads, page numbers) when there are at least three pages; answers how many went.
     */
    private static int dropRunningLines(ArrayList<TextLine> lines, int pageCount, float bodySize) {
        // Below three pages nothing is removed.
        if (pageCount < 3) {
            return 0;
        }
        Map<Object, HashSet<Integer>> pagesByKey = new HashMap<>();
        for (TextLine line : lines) {
            if (nearEdge(line, bodySize)) {
                // Per normalized key, the set of pages where such a line appears; a set so repeats
                // on one page count once.
                pagesByKey.computeIfAbsent(keyOf(line), key -> new HashSet<>()).add(line.pageIndex);
            }
        }
        int before = lines.size();
        // A line goes when its key appears on at least 60% of the pages read, size*5 >=
        // pageCount*3, so 6 of 10 pages; get never misses because the same test filled the map.
        lines.removeIf(line -> nearEdge(line, bodySize) && pagesByKey.get(keyOf(line)).size() * 5 >= pageCount * 3);
        return before - lines.size();
    }

    private static boolean nearEdge(TextLine line, float bodySize) {
        // Near the edge means a top in the upper or lower 12% of the page and a size at most half
        // a point above body; on an 842 pt page, above 101.04 or below 740.96, and a height of 0
        // never matches.
        return line.pageHeight > 0 && line.fontSize <= bodySize + 0.5F && (line.top < line.pageHeight * 0.12F || line.top > line.pageHeight * 0.88F);
    }

    private static Object keyOf(TextLine line) {
        // whole is fixed to true here; only the normalized key is used.
        return LineClassifier.normalizedKey(new LineInfo(line.text, line.fontSize, line.top, line.left, true));
    }

    /** Body size: the half-point size with the most characters; larger sizes are heading levels. */
    private static PageStats statsOf(List<TextLine> lines) {
        Map<Integer, Integer> chars = new HashMap<>();
        for (TextLine line : lines) {
            // Counts characters per half-point bucket, not lines, so a size used for much text
            // outweighs many short lines.
            chars.merge(LineClassifier.halfPointBucket(line.fontSize), line.text.length(), Integer::sum);
        }
        int body = 0;
        for (Map.Entry<Integer, Integer> entry : chars.entrySet()) {
            // body 0 starts the search; on a tie the bucket met first in HashMap order stays.
            if (body == 0 || entry.getValue() > chars.get(body)) {
                body = entry.getKey();
            }
        }
        // Back from bucket to points: bucket 21 is 10.5 pt.
        float bodySize = body * 0.5F;
        TreeSet<Integer> larger = new TreeSet<>(java.util.Collections.reverseOrder());
        float minX = Float.MAX_VALUE;
        for (TextLine line : lines) {
            int bucket = LineClassifier.halfPointBucket(line.fontSize);
            // A heading size is at least 8% above body, so body 10 pt needs 10.8 pt.
            if (line.fontSize >= bodySize * 1.08F) {
                larger.add(bucket);
            }
            if (bucket == body) {
                // minX is the leftmost start of any body-size line.
                minX = Math.min(minX, line.left);
            }
        }
        ArrayList headings = new ArrayList(larger);
        // At most six heading sizes, largest first, are passed on.
        return new PageStats(bodySize, headings.subList(0, Math.min(6, headings.size())), minX, true);
    }

    /**
     * Tables on the pages spec names (all when blank): runs of two or more lines whose words fall
     * into the same two or more columns. Each table is named after its page and position; the
     * notes say why none was found.
     */
    public static U1.h_2 findTables(String spec, PDDocument document) throws IOException {
        List pages = pagesOf(spec, document.getNumberOfPages());
        ArrayList tables = new ArrayList();
        ArrayList notes = new ArrayList();
        int words = 0;
        for (TextBlockStripper stripper : strip(document, pages)) {
            // Rows are built from the page's word spans, top to bottom.
            List<List<TextSpan>> rows = rowsOf(stripper.spans);
            words += stripper.spans.size();
            int tableOnPage = 0;
            for (int start = 0; start < rows.size(); ) {
                int end = start;
                // A candidate run is consecutive rows with two or more cells each.
                while (end < rows.size() && rows.get(end).size() >= 2) {
                    end++;
                }
                // A single multi-cell row is not a table.
                if (end - start >= 2) {
                    ArrayList grid = grid(rows.subList(start, end));
                    if (grid != null) {
                        tableOnPage++;
                        // Named by the one-based page, with a table number from the second table
                        // on that page onward.
                        String name = "第" + (stripper.pageIndex + 1) + "页" + (tableOnPage > 1 ? "表" + tableOnPage : "");
                        tables.add(new NamedList(name, grid, new ArrayList(CollectionsKt.listOf(stripper.pageIndex))));
                    }
                }
                // Skips past the run, or moves by one when the row at start had fewer than two
                // cells.
                start = Math.max(end, start + 1);
            }
        }
        // words counts every span on the pages read; zero means none had a text layer.
        if (words == 0) {
            notes.add("选中的 " + pages.size() + " 页没有文字层（扫描件？）");
        } else if (tables.isEmpty()) {
            notes.add("文字没有排成至少两行两列的表格");
        }
        return new U1.h_2(tables, notes);
    }

    /** Groups spans into rows by vertical overlap, merging words closer than a space into cells. */
    private static List<List<TextSpan>> rowsOf(List spans) {
        ArrayList<TextSpan> sorted = new ArrayList<>(spans);
        // Sorted by top only, so rows are built top to bottom.
        sorted.sort((a, b) -> Float.compare(a.top, b.top));
        ArrayList<List<TextSpan>> rows = new ArrayList<>();
        for (int start = 0; start < sorted.size(); ) {
            TextSpan first = sorted.get(start);
            int end = start + 1;
            // A span joins the row while its top is less than half the first span's height below
            // the first span's top; a first span from 10 to 22 admits tops below 16, anchored on
            // the first span rather than chained.
            while (end < sorted.size() && sorted.get(end).top - first.top < (first.bottom - first.top) / 2) {
                end++;
            }
            ArrayList<TextSpan> words = new ArrayList<>(sorted.subList(start, end));
            words.sort((a, b) -> Float.compare(a.left, b.left));
            ArrayList<TextSpan> row = new ArrayList<>();
            for (TextSpan word : words) {
                TextSpan last = row.isEmpty() ? null : row.get(row.size() - 1);
                // Words closer than 0.8 of the previous cell's height join one cell, so a 12 pt
                // cell takes gaps under 9.6.
                if (last != null && word.left - last.right < (last.bottom - last.top) * 0.8F) {
                    // The merged cell keeps the earlier top, bottom and page and takes the new
                    // right edge.
                    row.set(row.size() - 1, new TextSpan(last.text + " " + word.text, last.left, word.right, last.top, last.bottom, last.pageIndex));
                } else {
                    row.add(word);
                }
            }
            rows.add(row);
            start = end;
        }
        return rows;
    }

    /**
     * The cell texts of rows laid on shared columns: column starts are the cell left edges of all
     * rows, clustered within 8 pt; null when fewer than two columns result.
     */
    private static ArrayList grid(List<List<TextSpan>> rows) {
        // A sorted set of every cell's left edge across all rows.
        TreeSet<Float> lefts = new TreeSet<>();
        for (List<TextSpan> row : rows) {
            for (TextSpan cell : row) {
                lefts.add(cell.left);
            }
        }
        ArrayList<Float> columns = new ArrayList<>();
        for (float left : lefts) {
            // A left edge starts a new column only when more than 8 pt past the last column's
            // start, so 10, 15 and 17 form one column and 20 starts another.
            if (columns.isEmpty() || left - columns.get(columns.size() - 1) > 8.0F) {
                columns.add(left);
            }
        }
        if (columns.size() < 2) {
            return null;
        }
        ArrayList grid = new ArrayList(rows.size());
        for (List<TextSpan> row : rows) {
            String[] cells = new String[columns.size()];
            java.util.Arrays.fill(cells, "");
            for (TextSpan cell : row) {
                int column = 0;
                // A cell goes to the rightmost column starting at most 8 pt right of its left
                // edge, so with columns at 10 and 100 a cell at 95 goes in the second.
                while (column + 1 < columns.size() && columns.get(column + 1) <= cell.left + 8.0F) {
                    column++;
                }
                // Cells landing in one column are joined with a space, left to right.
                cells[column] = cells[column].isEmpty() ? cell.text : cells[column] + " " + cell.text;
            }
            // Each row holds one string per column, empty where nothing fell.
            grid.add(new ArrayList(java.util.Arrays.asList(cells)));
        }
        return grid;
    }

    /** The reason no table was found, from the detection notes. */
    public static String describeNotes(List notes) {
        // An empty note list gets a generic reason; otherwise the notes are joined with a
        // full-width semicolon.
        return notes.isEmpty() ? "没找到表格：文字没有排成对齐的行列" : "没找到表格：" + String.join("；", notes);
    }
}
