/*
 * Formats byte counts as text, checks and describes PDF password and permission choices, and turns
 * a document section into an EPUB file held in memory. The EPUB path runs in steps: chapters
 * splits the section's blocks at its top heading level into Chapter objects, languageTag and
 * bookId supply the language and identifier, and buildEpub writes every ZIP entry from those
 * Chapters. buildEpub renders each chapter through xhtml, runs and xml. The two permission arrays
 * are read together by index, so their length and order must stay matched.
 */
package app.util;

import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.ListBlock;
import app.markup.ParaBlock;
import app.zip.ZipResult;

import pdf.pages.Permission;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File-size text, PDF password rules and the EPUB writer used by the text/PDF to EPUB jobs.
 */
public final class Formats {
    /**
     * Index i here pairs with index i of PERMISSION_LABELS, and this order fixes the order of
     * labels in describePermissions.
     */
    private static final Permission[] PERMISSIONS = {Permission.Print, Permission.Copy, Permission.Modify, Permission.FillForms};
    private static final String[] PERMISSION_LABELS = {"打印", "复制", "修改", "填表"};

    private Formats() {
    }

    /** 1023 gives "1023 B", 1536 gives "1.5 KB", 5 * 1024 * 1024 gives "5.0 MB". */
    public static String size(long bytes) {
        // Negative counts also take this branch, so -5 gives "-5 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        // Runs at least once, so anything from 1024 up is shown in KB or larger. It stops at T, so
        // 1024^5 bytes or more prints 1024 or over in TB. For 3 * 1024^3, three divisions leave
        // 3.0 with unit 2, giving "3.0 GB".
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < 3);
        // Locale.ROOT keeps the decimal point a dot whatever the default locale.
        return String.format(Locale.ROOT, "%.1f %cB", value, "KMGT".charAt(unit));
    }

    public static int roundToInt(float value) {
        // Kotlin's roundToInt throws on NaN and clamps values beyond the int range.
        return kotlin.math.MathKt.roundToInt(value);
    }

    /**
     * Returns what is wrong with the passwords, or null when they can be used. PDF passwords are
     * stored as Latin-1 bytes and at most 32 of them count, so only printable ASCII is taken.
     */
    public static String checkPasswords(String userPassword, String ownerPassword, Set permissions) {
        // Checks run in this order and the first failure is returned. Whitespace-only passwords
        // count as unset in the blank tests, but the length and character checks below measure the
        // untrimmed text.
        if (userPassword.trim().isEmpty() && ownerPassword.trim().isEmpty()) {
            return "打开密码和权限密码至少写一个";
        }
        // Only a set user password has a minimum length, so an owner password of "ab" alone
        // passes.
        if (!userPassword.trim().isEmpty() && userPassword.length() < 4) {
            return "打开密码至少 4 位";
        }
        for (String password : new String[]{userPassword, ownerPassword}) {
            if (password.length() > 32) {
                return "密码最长 32 个字符";
            }
            for (int i = 0; i < password.length(); i++) {
                char c = password.charAt(i);
                // Accepts space (0x20) through tilde (0x7E); a tab or any non-ASCII character is
                // refused.
                if (c < ' ' || c > '~') {
                    return "密码只能用英文字母、数字和半角符号";
                }
            }
        }
        // With only an owner password, the set must leave out at least one of the four
        // permissions; extra elements in the set do not affect containsAll.
        if (userPassword.trim().isEmpty() && permissions.containsAll(List.of(PERMISSIONS))) {
            return "不设打开密码时，至少要禁掉一项操作";
        }
        return null;
    }

    /** For example {Print, Copy} gives "只允许打印、复制". */
    public static String describePermissions(Set permissions) {
        // Walks PERMISSIONS in its fixed order, so labels come out in that order whatever the
        // set's iteration order.
        ArrayList<String> allowed = new ArrayList<>();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (permissions.contains(PERMISSIONS[i])) {
                allowed.add(PERMISSION_LABELS[i]);
            }
        }
        // All four allowed gives the no-restriction text. None allowed lists every label after the
        // forbidding prefix. Otherwise the allowed labels follow the allowing prefix.
        if (allowed.size() == PERMISSIONS.length) {
            return "不限制操作";
        }
        return allowed.isEmpty() ? "禁止" + String.join("、", PERMISSION_LABELS) : "只允许" + String.join("、", allowed);
    }

    /** The same text always gives the same id. */
    public static String bookId(String text) {
        // nameUUIDFromBytes builds a name-based (version 3, MD5) UUID from the UTF-8 bytes, which
        // is why equal text yields an equal id.
        return "urn:uuid:" + UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Guesses the book language from its letters: any kana means Japanese, more Hangul than Han
     * means Korean, Han text (counted double against Latin letters) means Chinese. Text with no
     * letters at all is taken as Chinese.
     */
    public static String languageTag(DocSection section) {
        int han = 0;
        int kana = 0;
        int hangul = 0;
        int latin = 0;
        // plainText includes table cells as well as paragraph runs, so both are counted.
        String text = plainText(section.parts);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Classified per UTF-16 unit. A Han character outside the Basic Multilingual Plane
            // arrives as two surrogates, each with script UNKNOWN, and is not counted.
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            if (script == Character.UnicodeScript.HAN) {
                han++;
            } else if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) {
                kana++;
            } else if (script == Character.UnicodeScript.HANGUL) {
                hangul++;
            } else if (script == Character.UnicodeScript.LATIN && Character.isLetter(c)) {
                latin++;
            }
        }
        // Japanese needs kana of at least a tenth of the Han count: 100 Han with 10 kana gives
        // "ja", with 9 it does not.
        if (kana > 0 && kana * 10 >= han) {
            return "ja";
        }
        // Korean also needs Hangul of at least half the Latin letter count.
        if (hangul > han && hangul * 2 >= latin) {
            return "ko";
        }
        if (han == 0 && latin > 0) {
            return "en";
        }
        // Han counts double against Latin: 40 Han and 100 Latin gives 80 < 100, so "en". Text with
        // none of these letters gives 0 >= 0, so "zh-CN".
        return han * 2 >= latin ? "zh-CN" : "en";
    }

    /**
     * Splits the section at its top-level headings (the smallest HeadingN level used). Blocks
     * before the first heading form a chapter named fallbackTitle; without headings the whole
     * section is one chapter of that name.
     */
    public static ArrayList chapters(DocSection section, String fallbackTitle) {
        List parts = section.parts;
        // 7 means no heading was seen. Titles (level 0) fail level > 0, so they never split
        // chapters.
        int top = 7;
        for (Object block : parts) {
            int level = headingLevel(block);
            if (level > 0) {
                top = Math.min(top, level);
            }
        }
        // A null or blank fallbackTitle is replaced by a fixed default title; otherwise it is
        // trimmed.
        String fallback = fallbackTitle == null || fallbackTitle.trim().isEmpty() ? "正文" : fallbackTitle.trim();
        ArrayList<Chapter> chapters = new ArrayList<>();
        String title = fallback;
        ArrayList<Object> blocks = new ArrayList<>();
        boolean headed = false;
        for (Object block : parts) {
            if (top < 7 && headingLevel(block) == top) {
                // The part before the first heading becomes a chapter only if its blocks hold
                // non-blank text; a leading part of only non-text blocks is discarded. After the
                // first heading, every chapter is kept, even an empty one.
                if (headed || !plainText(blocks).trim().isEmpty()) {
                    chapters.add(new Chapter(title, blocks));
                }
                headed = true;
                String heading = plainText(List.of(block)).trim();
                // A heading without text is numbered from the chapters already added. With a kept
                // leading part, a blank first heading becomes chapter 2.
                title = heading.isEmpty() ? "第 " + (chapters.size() + 1) + " 章" : heading;
                blocks = new ArrayList<>();
            }
            // The heading block stays first in its own chapter, so the chapter page renders it as
            // a heading.
            blocks.add(block);
        }
        // The last chapter is always added, so the result is never empty: a section without blocks
        // gives one chapter with the fallback title and no blocks.
        chapters.add(new Chapter(title, blocks));
        return chapters;
    }

    /**
     * Writes an EPUB 3 book with an NCX table as well, so EPUB 2 readers get a table of contents
     * too. Every entry carries the modified time, so the same input gives the same bytes.
     */
    public static ZipResult buildEpub(String title, String author, ArrayList chapters, String language, String bookId, long modified) {
        ArrayList<String> notes = new ArrayList<>();
        // A null author only adds a note and omits dc:creator; an empty string is still written as
        // a creator.
        if (author == null) {
            notes.add("没写作者");
        }
        String lang = xml(language);
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        StringBuilder navMap = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try block writes the ZIP central directory before
        // toByteArray reads the bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            // EPUB needs mimetype first and uncompressed. A STORED entry must have its size and
            // CRC-32 set before putNextEntry, or ZipOutputStream throws.
            ZipEntry stored = new ZipEntry("mimetype");
            stored.setMethod(ZipEntry.STORED);
            stored.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            stored.setCrc(crc.getValue());
            stored.setTime(modified);
            zip.putNextEntry(stored);
            zip.write(mimetype);
            zip.closeEntry();
            write(zip, "META-INF/container.xml", modified, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>\n");
            // One pass fills the manifest, spine, nav list and NCX navMap with matching 1-based
            // numbers (chapter1.xhtml, id c1, navPoint p1, playOrder 1) and writes each page.
            // Every element must be a Chapter, as the cast requires.
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = (Chapter) chapters.get(i);
                String file = "chapter" + (i + 1) + ".xhtml";
                String name = xml(chapter.title);
                manifest.append("<item id=\"c").append(i + 1).append("\" href=\"").append(file)
                        .append("\" media-type=\"application/xhtml+xml\"/>\n");
                spine.append("<itemref idref=\"c").append(i + 1).append("\"/>\n");
                nav.append("<li><a href=\"").append(file).append("\">").append(name).append("</a></li>\n");
                navMap.append("<navPoint id=\"p").append(i + 1).append("\" playOrder=\"").append(i + 1)
                        .append("\"><navLabel><text>").append(name).append("</text></navLabel><content src=\"")
                        .append(file).append("\"/></navPoint>\n");
                write(zip, "OEBPS/" + file, modified, page(name, lang, xhtml(chapter.blocks)));
            }
            // dcterms:modified is given in UTC to the second with a literal Z, from modified as
            // epoch milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Written after the loop, because the manifest and spine are complete only then.
            write(zip, "OEBPS/content.opf", modified, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"book-id\" xml:lang=\"" + lang + "\">\n"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n"
                    + "<dc:identifier id=\"book-id\">" + xml(bookId) + "</dc:identifier>\n"
                    + "<dc:title>" + xml(title) + "</dc:title>\n"
                    + (author == null ? "" : "<dc:creator>" + xml(author) + "</dc:creator>\n")
                    + "<dc:language>" + lang + "</dc:language>\n"
                    + "<meta property=\"dcterms:modified\">" + format.format(new Date(modified)) + "</meta>\n"
                    + "</metadata>\n<manifest>\n"
                    + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>\n"
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>\n"
                    + manifest + "</manifest>\n<spine toc=\"ncx\">\n" + spine + "</spine>\n</package>\n");
            write(zip, "OEBPS/nav.xhtml", modified, page("目录", lang,
                    "<nav epub:type=\"toc\" id=\"toc\"><h1>目录</h1><ol>\n" + nav + "</ol></nav>\n"));
            write(zip, "OEBPS/toc.ncx", modified, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head>"
                    + "<meta name=\"dtb:uid\" content=\"" + xml(bookId) + "\"/></head>"
                    + "<docTitle><text>" + xml(title) + "</text></docTitle><navMap>\n" + navMap + "</navMap></ncx>\n");
        } catch (IOException e) {
            // Rethrown unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
        return new ZipResult(bytes.toByteArray(), notes);
    }

    /** One chapter of a book being written: its title and the blocks it holds. */
    public static final class Chapter {
        /**
         * The blocks list is stored as passed, not copied.
         */
        public final String title;
        public final List blocks;

        public Chapter(String title, List blocks) {
            this.title = title;
            this.blocks = blocks;
        }
    }

    /**
     * Each entry gets the same modified time and UTF-8 text under the stream's default
     * compression.
     */
    private static void write(ZipOutputStream zip, String name, long modified, String text) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(modified);
        zip.putNextEntry(entry);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String page(String title, String lang, String body) {
        // title and lang are inserted unchanged, so callers pass text already escaped by xml; body
        // is raw XHTML.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\""
                + lang + "\" lang=\"" + lang + "\">\n<head><meta charset=\"UTF-8\"/><title>" + title
                + "</title></head>\n<body>\n" + body + "</body>\n</html>\n";
    }

    /** 0 for a title, N for HeadingN (1..6), 7 for anything that is no heading. */
    private static int headingLevel(Object block) {
        if (!(block instanceof ParaBlock)) {
            return 7;
        }
        String style = ((ParaBlock) block).para.style;
        if ("Title".equals(style)) {
            return 0;
        }
        if (style == null || !style.startsWith("Heading")) {
            return 7;
        }
        // substring(7) drops "Heading": "Heading3" gives 3, "Heading9" clamps to 6 and "Heading0"
        // to 1, and a suffix that is not a number counts as 1.
        Integer level = kotlin.text.StringsKt.toIntOrNull(style.substring(7).trim());
        return level == null ? 1 : Math.max(1, Math.min(6, level));
    }

    private static String plainText(List blocks) {
        StringBuilder text = new StringBuilder();
        // Every block ends with a newline. A table row's cells each add their string form and a
        // space, and any other block adds only the newline.
        for (Object block : blocks) {
            if (block instanceof ParaBlock) {
                for (DocRun run : ((ParaBlock) block).para.runs) {
                    text.append(run.text);
                }
            } else if (block instanceof ListBlock) {
                for (Object row : (List) ((ListBlock) block).items) {
                    for (Object cell : (List) row) {
                        text.append(cell).append(' ');
                    }
                }
            }
            text.append('\n');
        }
        return text.toString();
    }

    /** Paragraphs, lists (runs of bulleted paragraphs), tables and, for any other block, a rule. */
    private static String xhtml(List blocks) {
        StringBuilder out = new StringBuilder();
        // Kind of the open list: null when none is open, true for ul, false for ol.
        Boolean list = null;
        for (Object block : blocks) {
            DocPara para = block instanceof ParaBlock ? ((ParaBlock) block).para : null;
            Boolean bullet = para == null ? null : para.bullet;
            // Closes the open list when the kind changes or a non-paragraph arrives. Bullets true,
            // true, false give a ul of two items, then an ol of one.
            if (list != null && !list.equals(bullet)) {
                out.append(list ? "</ul>\n" : "</ol>\n");
                list = null;
            }
            if (bullet != null && list == null) {
                out.append(bullet ? "<ul>\n" : "<ol>\n");
                list = bullet;
            }
            if (para != null) {
                int level = headingLevel(block);
                // Headings become h tags, with Title made h1 by Math.max, even inside a list.
                // Other list paragraphs become li and the rest p.
                String tag = level <= 6 ? "h" + Math.max(1, level) : bullet != null ? "li" : "p";
                if ("SourceCode".equals(para.style)) {
                    // Run formatting is dropped here: the plain text, trimmed of the newline
                    // plainText adds, is escaped into pre.
                    out.append("<pre>").append(xml(plainText(List.of(block)).trim())).append("</pre>\n");
                } else {
                    String inner = "<" + tag + ">" + runs(para.runs) + "</" + tag + ">";
                    out.append("Quote".equals(para.style) ? "<blockquote>" + inner + "</blockquote>" : inner).append('\n');
                }
            } else if (block instanceof ListBlock) {
                ListBlock table = (ListBlock) block;
                // When ordered is set, only the first row uses th cells.
                boolean header = table.ordered;
                out.append("<table>\n");
                for (Object row : (List) table.items) {
                    out.append("<tr>");
                    for (Object cell : (List) row) {
                        String tag = header ? "th" : "td";
                        out.append('<').append(tag).append('>').append(xml(String.valueOf(cell)).replace("\n", "<br/>"))
                                .append("</").append(tag).append('>');
                    }
                    out.append("</tr>\n");
                    header = false;
                }
                out.append("</table>\n");
            } else {
                out.append("<hr/>\n");
            }
        }
        if (list != null) {
            out.append(list ? "</ul>\n" : "</ol>\n");
        }
        return out.toString();
    }

    private static String runs(List<DocRun> runs) {
        StringBuilder out = new StringBuilder();
        for (DocRun run : runs) {
            String text = xml(run.text).replace("\n", "<br/>");
            // Wrapping builds outward: code innermost, then strong, em, s and u, with the link
            // outermost. A bold italic run x becomes <em><strong>x</strong></em>.
            if (run.mono) {
                text = "<code>" + text + "</code>";
            }
            if (run.bold) {
                text = "<strong>" + text + "</strong>";
            }
            if (run.italic) {
                text = "<em>" + text + "</em>";
            }
            if (run.strike) {
                text = "<s>" + text + "</s>";
            }
            if (run.underline) {
                text = "<u>" + text + "</u>";
            }
            if (run.link != null) {
                text = "<a href=\"" + xml(run.link) + "\">" + text + "</a>";
            }
            out.append(text);
        }
        return out.toString();
    }

    /** Escapes markup characters and drops characters XML cannot hold. */
    private static String xml(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // One pass over the characters, so the & an escape inserts is never escaped again.
            // Apostrophes stay as they are, since every attribute written here uses double quotes.
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    // Below space only newline and tab survive, so carriage returns and other
                    // control characters vanish. Surrogate units pass through unchanged.
                    if (c >= ' ' || c == '\n' || c == '\t') {
                        if (c != '\uFFFE' && c != '\uFFFF') {
                            out.append(c);
                        }
                    }
            }
        }
        return out.toString();
    }
}
