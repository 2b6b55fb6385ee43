package app.markup;

import app.docx.reader.XmlQuery;
import app.html.HtmlPage;
import app.media.TaggedHolder;
import app.util.Formats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;

/** Turns document blocks into plain text or an HTML page, and tidies them for the writers. */
public final class MarkupBuilder {
    private MarkupBuilder() {
    }

    /** 1 to 6 for "Title" and the HeadingN styles, 0 for every other style. */
    public static int headingLevel(String style) {
        if (style.equals("Title")) {
            return 1;
        }
        if (!style.startsWith("Heading")) {
            return 0;
        }
        Integer level = StringsKt.toIntOrNull(style.substring(7).trim());
        return level == null ? 1 : Math.max(1, Math.min(6, level));
    }

    /** The blocks with content: empty paragraphs dropped, runs of equal formatting merged. */
    public static ArrayList extractParts(List blocks) {
        ArrayList parts = new ArrayList();
        for (Object block : blocks) {
            if (block instanceof ParaBlock) {
                DocPara para = ((ParaBlock) block).para;
                if (para.toPlainText().isEmpty()) {
                    continue;
                }
                block = new ParaBlock(new DocPara(XmlQuery.mergeRuns(new ArrayList(para.runs)), para.style, para.indent, para.bullet));
            } else if (block instanceof ListBlock && ((List) ((ListBlock) block).items).isEmpty()) {
                continue;
            }
            parts.add(block);
        }
        return parts;
    }

    /**
     * The blocks as plain text: a blank line between blocks, list items on their own lines with
     * their marker and two spaces per level, table cells separated by tabs.
     */
    public static String extractPlainText(List blocks) {
        StringBuilder out = new StringBuilder();
        Map<Integer, Integer> numbers = new HashMap<>();
        int previous = 0;
        for (Object block : blocks) {
            String text;
            // 1 for list items, 2 for code lines: consecutive ones of a kind stay together.
            int kind = 0;
            if (block instanceof ParaBlock) {
                DocPara para = ((ParaBlock) block).para;
                text = para.toPlainText();
                if (para.bullet != null) {
                    kind = 1;
                    int level = Math.max(0, para.indent);
                    numbers.keySet().removeIf(key -> key > level);
                    String marker;
                    if (para.bullet) {
                        marker = "• ";
                    } else {
                        int number = numbers.getOrDefault(level, 0) + 1;
                        numbers.put(level, number);
                        marker = number + ". ";
                    }
                    text = "  ".repeat(level) + marker + text.replace("\n", "\n" + "  ".repeat(level + 1));
                } else if (para.style.equals("SourceCode")) {
                    kind = 2;
                } else if (text.trim().isEmpty()) {
                    continue;
                }
            } else if (block instanceof ListBlock) {
                StringBuilder rows = new StringBuilder();
                for (Object row : (List) ((ListBlock) block).items) {
                    if (rows.length() > 0) {
                        rows.append('\n');
                    }
                    rows.append(V1.l_2.x0((List) row, "\t", null, null, null, 62).replace("\n", " "));
                }
                text = rows.toString();
            } else {
                text = "――――――――";
            }
            if (kind != 1) {
                numbers.clear();
            }
            if (out.length() > 0) {
                out.append(kind != 0 && kind == previous ? "\n" : "\n\n");
            }
            out.append(text);
            previous = kind;
        }
        if (out.length() > 0) {
            out.append('\n');
        }
        return out.toString();
    }

    /** A complete page of the blocks; primary is the HTML, secondary the writer's notes. */
    public static TaggedHolder buildHtml(String title, List blocks, ArrayList notes) {
        HtmlPage page = HtmlWriter.write(title, blocks, Formats.languageTag(new DocSection(blocks, notes)));
        return new TaggedHolder(page.html, 0, page.notes);
    }
}
