/*
 * Builds OpenDocument packages as zip bytes in memory. odt walks a section's blocks into
 * text-document XML, and ods turns each sheet into a spreadsheet table. Both hand the finished
 * parts to OfficeZip.write, along with a manifest and metadata stamped with the one modified time.
 * The body markup is built first, and the styles that follow must define every name the body
 * refers to: T1..T31 for spans, Heading_20_N, LBullet and LNumber, and Table_20_Contents. Renaming
 * a style in one place means renaming it in the other. table, spans and escapeSpaces do the shared
 * XML work, and list nesting is tracked by a depth counter that closeLists unwinds.
 */
package app.office;

import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.HorizontalRuleBlock;
import app.markup.ListBlock;
import app.markup.MarkupBuilder;
import app.markup.ParaBlock;
import app.zip.ZipResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Writes OpenDocument packages: blocks as an ODT text document, sheets as an ODS spreadsheet. */
public final class OdfWriter {
    /**
     * Namespace declarations for the root element of the content, styles and meta parts. Each part
     * gets the full set and office:version 1.3, because the text, table, style, fo, xlink, meta
     * and dc prefixes are all used somewhere in those parts.
     */
    private static final String NS = "xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" "
            + "xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\" "
            + "xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" "
            + "xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\" "
            + "xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\" "
            + "xmlns:xlink=\"http://www.w3.org/1999/xlink\" "
            + "xmlns:meta=\"urn:oasis:names:tc:opendocument:xmlns:meta:1.0\" "
            + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" office:version=\"1.3\"";
    /**
     * Decides which spreadsheet cells become floats: an optional minus, then an integer of at most
     * 15 digits with no leading zero, an optional fraction of 1 to 15 digits and an optional
     * exponent of 1 to 3 digits. "42", "-0.5" and "1e10" match, while "007", "+3", "1,000" and
     * ".5" stay strings. Only table() with text false applies it.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(?:0|[1-9]\\d{0,14})(?:\\.\\d{1,15})?(?:[eE][+-]?\\d{1,3})?");
    /**
     * Monospace text attributes, shared by span styles that have bit 16 and by the
     * Preformatted_20_Text paragraph style. style:font-name refers to the Mono face that fonts()
     * declares.
     */
    private static final String MONO = " style:font-name=\"Mono\" fo:font-family=\"'Courier New'\" style:font-family-generic=\"modern\" style:font-pitch=\"fixed\"";
    /** Span styles T0..T31: bit 1 bold, 2 italic, 4 strike, 8 underline, 16 monospace. */
    private static final int SPAN_STYLES = 32;

    /**
     * Holds only static helpers, so no instances are made.
     */
    private OdfWriter() {
    }

    /**
     * Walks the section's parts once. Consecutive ParaBlocks with a bullet flag become nested
     * text:list markup. Other paragraphs become headings or body, quote or code paragraphs,
     * ListBlocks become tables, and horizontal rules become an empty bordered paragraph. Any other
     * block type adds nothing. listDepth is -1 while no list is open and otherwise holds the
     * current nesting depth; listKind is the bullet flag of the open list.
     */
    public static ZipResult odt(DocSection section, long modified) {
        StringBuilder body = new StringBuilder();
        // Running count used to name tables, so the first table gets the suffix 1.
        int tables = 0;
        int listDepth = -1;
        Boolean listKind = null;
        for (Object block : section.parts) {
            DocPara para = block instanceof ParaBlock ? ((ParaBlock) block).para : null;
            if (para != null && para.bullet != null) {
                // The indent is clamped to 0..9 so it fits the ten levels that listStyle declares.
                int depth = Math.max(0, Math.min(9, para.indent));
                // Switching between bullets and numbers closes the whole open list, because one
                // text:list carries one list style.
                if (listDepth >= 0 && !para.bullet.equals(listKind)) {
                    closeLists(body, listDepth);
                    listDepth = -1;
                }
                if (listDepth < 0) {
                    listKind = para.bullet;
                    body.append("<text:list text:style-name=\"").append(para.bullet ? "LBullet" : "LNumber").append("\">");
                    listDepth = 0;
                }
                // Going deeper wraps a new list in a fresh list-item for each level. For example,
                // indents 0, 2, 1 give depth 0, then two wrappers to reach depth 2, then one close
                // back to depth 1.
                while (listDepth < depth) {
                    body.append("<text:list-item><text:list>");
                    listDepth++;
                }
                while (listDepth > depth) {
                    body.append("</text:list></text:list-item>");
                    listDepth--;
                }
                body.append("<text:list-item><text:p text:style-name=\"List_20_Contents\">");
                spans(para.runs, body);
                body.append("</text:p></text:list-item>");
                // Skips the list-closing step below, so consecutive items stay in the same list.
                continue;
            }
            // Any other block, including a ParaBlock without a bullet, ends the open list.
            if (listDepth >= 0) {
                closeLists(body, listDepth);
                listDepth = -1;
            }
            if (para != null) {
                // headingLevel gives 0 for a style that is not a heading. A positive level selects
                // Heading_20_N, which the styles part defines for levels 1 to 6 only.
                int level = MarkupBuilder.headingLevel(para.style);
                if (level > 0) {
                    body.append("<text:h text:style-name=\"Heading_20_").append(level).append("\" text:outline-level=\"")
                            .append(level).append("\">");
                    spans(para.runs, body);
                    body.append("</text:h>");
                } else {
                    // Quote and SourceCode get their own paragraph styles; every other non-heading
                    // style falls back to Text body.
                    String style = para.style.equals("Quote") ? "Quotations"
                            : para.style.equals("SourceCode") ? "Preformatted_20_Text" : "Text_20_body";
                    body.append("<text:p text:style-name=\"").append(style).append("\">");
                    spans(para.runs, body);
                    body.append("</text:p>");
                }
            } else if (block instanceof ListBlock) {
                List rows = (List) ((ListBlock) block).items;
                // The ListBlock's ordered flag is passed as the header switch, so an ordered
                // block's first row becomes a header row. Text mode keeps every cell a string.
                body.append(table("表" + ++tables, rows, ((ListBlock) block).ordered, true));
            } else if (block instanceof HorizontalRuleBlock) {
                body.append("<text:p text:style-name=\"Horizontal_20_Line\"/>");
            }
        }
        // A list still open after the last block is closed here, so the body stays well-formed
        // XML.
        if (listDepth >= 0) {
            closeLists(body, listDepth);
        }
        StringBuilder automatic = new StringBuilder();
        // Builds one automatic style for each nonzero combination of the five span bits. T0 is
        // never needed, because spans() adds no span when no format is set. For example, bold plus
        // underline is 1|8 = 9 and uses T9; all five bits give 31.
        for (int bits = 1; bits < SPAN_STYLES; bits++) {
            automatic.append("<style:style style:name=\"T").append(bits).append("\" style:family=\"text\"><style:text-properties")
                    .append((bits & 1) != 0 ? " fo:font-weight=\"bold\"" : "")
                    .append((bits & 2) != 0 ? " fo:font-style=\"italic\"" : "")
                    .append((bits & 4) != 0 ? " style:text-line-through-style=\"solid\"" : "")
                    .append((bits & 8) != 0 ? " style:text-underline-style=\"solid\" style:text-underline-width=\"auto\" style:text-underline-color=\"font-color\"" : "")
                    .append((bits & 16) != 0 ? MONO : "")
                    .append("/></style:style>");
        }
        // The content part: font declarations, the span styles, then the body inside office:text.
        String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<office:document-content " + NS + ">" + fonts()
                + "<office:automatic-styles>" + automatic + "</office:automatic-styles>"
                + "<office:body><office:text>" + body + "</office:text></office:body></office:document-content>";
        StringBuilder headings = new StringBuilder();
        // Index 0 is unused, so sizes[level] can be read directly: level 1 is 20pt and level 6 is
        // 12pt.
        int[] sizes = {0, 20, 17, 15, 14, 13, 12};
        for (int level = 1; level <= 6; level++) {
            headings.append("<style:style style:name=\"Heading_20_").append(level).append("\" style:display-name=\"Heading ")
                    .append(level).append("\" style:family=\"paragraph\" style:parent-style-name=\"Heading\" ")
                    .append("style:default-outline-level=\"").append(level).append("\"><style:text-properties fo:font-size=\"")
                    .append(sizes[level]).append("pt\" fo:font-weight=\"bold\"/></style:style>");
        }
        // Named styles that the body refers to. Heading_20_N inherits margins and keep-with-next
        // from Heading, and the headings loop adds size and bold.
        String styles = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<office:document-styles " + NS + ">" + fonts()
                + "<office:styles><style:default-style style:family=\"paragraph\"><style:text-properties fo:font-size=\"11pt\"/></style:default-style>"
                + "<style:style style:name=\"Standard\" style:family=\"paragraph\"/>"
                + "<style:style style:name=\"Text_20_body\" style:display-name=\"Text body\" style:family=\"paragraph\" style:parent-style-name=\"Standard\">"
                + "<style:paragraph-properties fo:margin-bottom=\"0.2cm\"/></style:style>"
                + "<style:style style:name=\"Heading\" style:family=\"paragraph\" style:parent-style-name=\"Standard\" style:next-style-name=\"Text_20_body\">"
                + "<style:paragraph-properties fo:margin-top=\"0.4cm\" fo:margin-bottom=\"0.2cm\" fo:keep-with-next=\"always\"/></style:style>"
                + headings
                + "<style:style style:name=\"Quotations\" style:family=\"paragraph\" style:parent-style-name=\"Standard\">"
                + "<style:paragraph-properties fo:margin-left=\"1cm\"/><style:text-properties fo:font-style=\"italic\"/></style:style>"
                + "<style:style style:name=\"Preformatted_20_Text\" style:display-name=\"Preformatted Text\" style:family=\"paragraph\" style:parent-style-name=\"Standard\">"
                + "<style:text-properties" + MONO + " fo:font-size=\"10pt\"/></style:style>"
                + "<style:style style:name=\"List_20_Contents\" style:display-name=\"List Contents\" style:family=\"paragraph\" style:parent-style-name=\"Standard\"/>"
                + "<style:style style:name=\"Horizontal_20_Line\" style:display-name=\"Horizontal Line\" style:family=\"paragraph\" style:parent-style-name=\"Standard\">"
                + "<style:paragraph-properties fo:border-bottom=\"0.5pt solid #808080\" fo:padding=\"0cm\"/></style:style>"
                + "<style:style style:name=\"Table_20_Contents\" style:display-name=\"Table Contents\" style:family=\"paragraph\" style:parent-style-name=\"Standard\"/>"
                + listStyle("LBullet", true) + listStyle("LNumber", false)
                + "</office:styles></office:document-styles>";
        // mimetype is passed first, and OfficeZip stores it uncompressed. The same modified time
        // stamps the zip entries and the dates in meta.xml.
        byte[] bytes = OfficeZip.write(modified, "mimetype", "application/vnd.oasis.opendocument.text",
                "META-INF/manifest.xml", manifest("application/vnd.oasis.opendocument.text"),
                "meta.xml", meta(modified), "styles.xml", styles, "content.xml", content);
        return new ZipResult(bytes, new ArrayList());
    }

    /**
     * Each element of sheets is cast to Sheet; its name becomes the table name and its rows the
     * table rows. No header rows are written, and number-like cells become floats.
     */
    public static ZipResult ods(List sheets, long modified) {
        StringBuilder body = new StringBuilder();
        for (Object item : sheets) {
            Sheet sheet = (Sheet) item;
            body.append(table(sheet.name, sheet.rows, false, false));
        }
        String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<office:document-content " + NS + ">"
                + "<office:body><office:spreadsheet>" + body + "</office:spreadsheet></office:body></office:document-content>";
        // A spreadsheet needs no named styles, so styles.xml carries only an empty office:styles.
        byte[] bytes = OfficeZip.write(modified, "mimetype", "application/vnd.oasis.opendocument.spreadsheet",
                "META-INF/manifest.xml", manifest("application/vnd.oasis.opendocument.spreadsheet"),
                "meta.xml", meta(modified), "styles.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<office:document-styles " + NS + "><office:styles/></office:document-styles>",
                "content.xml", content);
        return new ZipResult(bytes, new ArrayList());
    }

    /** A table:table; in a spreadsheet, number-like cells are written as float values. */
    private static String table(String name, List rows, boolean header, boolean text) {
        // The table is as wide as its longest row, and shorter rows are padded with empty cells up
        // to that width.
        int width = 0;
        for (Object row : rows) {
            width = Math.max(width, ((List) row).size());
        }
        StringBuilder out = new StringBuilder("<table:table table:name=\"").append(OfficeZip.xml(name)).append("\">");
        // At least one column is declared, even when rows is empty.
        out.append("<table:table-column table:number-columns-repeated=\"").append(Math.max(1, width)).append("\"/>");
        for (int r = 0; r < rows.size(); r++) {
            List row = (List) rows.get(r);
            // Only the first row can be a header, and only when header is true.
            boolean inHeader = header && r == 0;
            if (inHeader) {
                out.append("<table:table-header-rows>");
            }
            out.append("<table:table-row>");
            for (int c = 0; c < width; c++) {
                // A missing or null cell becomes empty; anything else is turned into text with
                // String.valueOf.
                String cell = c < row.size() && row.get(c) != null ? String.valueOf(row.get(c)) : "";
                if (!text && NUMBER.matcher(cell).matches()) {
                    // The raw cell text can go into the attribute because NUMBER only admits
                    // digits, '-', '+', '.' and 'e'.
                    out.append("<table:table-cell office:value-type=\"float\" office:value=\"").append(cell).append("\">");
                } else {
                    out.append("<table:table-cell office:value-type=\"string\">");
                }
                // Splitting with limit -1 keeps trailing empty lines, so "a\n" gives two
                // paragraphs, the second one empty. An empty cell gets no paragraph at all.
                for (String line : cell.isEmpty() ? new String[0] : cell.split("\n", -1)) {
                    out.append("<text:p").append(text ? " text:style-name=\"Table_20_Contents\"" : "").append('>')
                            .append(escapeSpaces(line)).append("</text:p>");
                }
                out.append("</table:table-cell>");
            }
            out.append("</table:table-row>");
            if (inHeader) {
                out.append("</table:table-header-rows>");
            }
        }
        return out.append("</table:table>").toString();
    }

    /**
     * Closes depth nested list/list-item pairs and then the outermost list. With depth 2 it
     * appends two pairs and one </text:list>, mirroring what odt opened.
     */
    private static void closeLists(StringBuilder body, int depth) {
        for (int i = 0; i < depth; i++) {
            body.append("</text:list></text:list-item>");
        }
        body.append("</text:list>");
    }

    /**
     * Builds a bitmask from a run's flags that names its T style; for example, italic plus
     * monospace is 2|16 = 18, giving T18. A run with no flags stays plain text. A link wraps the
     * span, so the whole formatted text is clickable. A link made only of white space is ignored,
     * and any other link is trimmed and escaped.
     */
    private static void spans(List<DocRun> runs, StringBuilder out) {
        for (DocRun run : runs) {
            int bits = (run.bold ? 1 : 0) | (run.italic ? 2 : 0) | (run.strike ? 4 : 0) | (run.underline ? 8 : 0) | (run.mono ? 16 : 0);
            String text = escapeSpaces(run.text);
            if (bits != 0) {
                text = "<text:span text:style-name=\"T" + bits + "\">" + text + "</text:span>";
            }
            if (run.link != null && !run.link.trim().isEmpty()) {
                text = "<text:a xlink:type=\"simple\" xlink:href=\"" + OfficeZip.xml(run.link.trim()) + "\">" + text + "</text:a>";
            }
            out.append(text);
        }
    }

    /** Text with ODF's own markup for what XML white space cannot keep: tabs, breaks, space runs. */
    private static String escapeSpaces(String text) {
        // A single space between other characters stays a plain space. Longer runs keep one space
        // and put the rest in text:s; for example, "a   b" becomes "a <text:s text:c="2"/>b".
        // Spaces at the start or end of the output all go into text:s, because a bare edge space
        // could be dropped.
        StringBuilder out = new StringBuilder();
        int spaces = 0;
        // The loop runs one step past the end, with c set to 0, so trailing spaces are still
        // flushed.
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : 0;
            if (c == ' ') {
                spaces++;
                continue;
            }
            if (spaces > 0) {
                // An edge means nothing has been written yet, or the string is ending.
                boolean edge = out.length() == 0 || i == text.length();
                out.append(edge ? "" : " ");
                int extra = edge ? spaces : spaces - 1;
                if (extra > 0) {
                    out.append("<text:s text:c=\"").append(extra).append("\"/>");
                }
                spaces = 0;
            }
            if (i == text.length()) {
                break;
            }
            if (c == '\t') {
                out.append("<text:tab/>");
            } else if (c == '\n') {
                out.append("<text:line-break/>");
            } else if (c != '\r') {
                out.append(OfficeZip.xml(String.valueOf(c)));
            }
        }
        return out.toString();
    }

    /**
     * Declares ten levels, matching odt's depth clamp of 0..9. Each level's left margin is level *
     * 0.6 + 0.1 cm, so level 1 sits at 0.7cm with its label hanging 0.5cm to the left. Bullet
     * levels cycle through the three marks, so level 4 reuses the first one. Number levels use
     * Arabic numerals followed by ".".
     */
    private static String listStyle(String name, boolean bullets) {
        StringBuilder out = new StringBuilder("<text:list-style style:name=\"").append(name).append("\">");
        String[] marks = {"•", "◦", "▪"};
        for (int level = 1; level <= 10; level++) {
            String indent = "<style:list-level-properties text:list-level-position-and-space-mode=\"label-alignment\">"
                    + "<style:list-level-label-alignment text:label-followed-by=\"listtab\" fo:text-indent=\"-0.5cm\" fo:margin-left=\""
                    + (level * 0.6 + 0.1) + "cm\"/></style:list-level-properties>";
            if (bullets) {
                out.append("<text:list-level-style-bullet text:level=\"").append(level).append("\" text:bullet-char=\"")
                        .append(marks[(level - 1) % marks.length]).append("\">").append(indent).append("</text:list-level-style-bullet>");
            } else {
                out.append("<text:list-level-style-number text:level=\"").append(level)
                        .append("\" style:num-suffix=\".\" style:num-format=\"1\">").append(indent).append("</text:list-level-style-number>");
            }
        }
        return out.append("</text:list-style>").toString();
    }

    /**
     * The same font declaration goes into both content and styles, because each part resolves the
     * Mono name on its own.
     */
    private static String fonts() {
        return "<office:font-face-decls><style:font-face style:name=\"Mono\" svg:font-family=\"'Courier New'\" "
                + "style:font-family-generic=\"modern\" style:font-pitch=\"fixed\" "
                + "xmlns:svg=\"urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0\"/></office:font-face-decls>";
    }

    /**
     * Lists the package root with its media type, plus the three XML parts; the mimetype entry
     * itself is not listed.
     */
    private static String manifest(String type) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\" manifest:version=\"1.3\">"
                + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"" + type + "\"/>"
                + "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/>"
                + "<manifest:file-entry manifest:full-path=\"styles.xml\" manifest:media-type=\"text/xml\"/>"
                + "<manifest:file-entry manifest:full-path=\"meta.xml\" manifest:media-type=\"text/xml\"/>"
                + "</manifest:manifest>";
    }

    /**
     * Both dates use the same time, with the trailing Z removed, so the written date carries no
     * zone marker.
     */
    private static String meta(long modified) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<office:document-meta " + NS + "><office:meta>"
                + "<meta:creation-date>" + OfficeZip.isoTime(modified).replace("Z", "") + "</meta:creation-date>"
                + "<dc:date>" + OfficeZip.isoTime(modified).replace("Z", "") + "</dc:date></office:meta></office:document-meta>";
    }
}
