package app.office;

import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.HorizontalRuleBlock;
import app.markup.ListBlock;
import app.markup.MarkupBuilder;
import app.markup.ParaBlock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes blocks as RTF that Word, WordPad and LibreOffice read alike: every non-ASCII character as
 * \\uN, headings with outline levels, lists with their markers written out, tables with borders.
 */
public final class RtfWriter {
    private static final int[] HEADING_SIZES = {0, 36, 32, 28, 26, 24, 22};

    private RtfWriter() {
    }

    public static String write(DocSection section) {
        StringBuilder out = new StringBuilder("{\\rtf1\\ansi\\ansicpg1252\\deff0\\uc1")
                .append("{\\fonttbl{\\f0\\fswiss\\fcharset0 Arial;}{\\f1\\fmodern\\fcharset0 Courier New;}")
                .append("{\\f2\\fnil\\fcharset134 SimSun;}}\n")
                .append("{\\colortbl;\\red5\\green99\\blue193;}\n\\viewkind4\\paperw11906\\paperh16838\\margl1440\\margr1440\n");
        Map<Integer, Integer> numbers = new HashMap<>();
        for (Object block : section.parts) {
            DocPara para = block instanceof ParaBlock ? ((ParaBlock) block).para : null;
            if (para == null || para.bullet == null) {
                numbers.clear();
            }
            if (para != null) {
                int level = MarkupBuilder.headingLevel(para.style);
                out.append("\\pard\\plain\\sa120");
                if (level > 0) {
                    out.append("\\outlinelevel").append(level - 1).append("\\sb240\\b\\fs").append(HEADING_SIZES[level]);
                } else if (para.style.equals("Quote")) {
                    out.append("\\li720\\i");
                } else if (para.style.equals("SourceCode")) {
                    out.append("\\f1\\fs20");
                } else {
                    out.append("\\fs22");
                }
                String marker = "";
                if (para.bullet != null) {
                    int depth = Math.max(0, para.indent);
                    numbers.keySet().removeIf(key -> key > depth || para.bullet && key == depth);
                    int number = numbers.getOrDefault(depth, 0) + 1;
                    if (!para.bullet) {
                        numbers.put(depth, number);
                    }
                    marker = para.bullet ? "\u2022" : number + ".";
                    out.append("\\li").append(360 * (depth + 1)).append("\\fi-360");
                }
                out.append(' ');
                if (!marker.isEmpty()) {
                    out.append(escape(marker)).append("\\tab ");
                }
                runs(para.runs, out);
                out.append("\\par\n");
            } else if (block instanceof ListBlock) {
                table((List) ((ListBlock) block).items, ((ListBlock) block).ordered, out);
            } else if (block instanceof HorizontalRuleBlock) {
                out.append("\\pard\\plain\\brdrb\\brdrs\\brdrw10\\brsp20 \\par\n");
            }
        }
        return out.append("}\n").toString();
    }

    private static void runs(List<DocRun> runs, StringBuilder out) {
        for (DocRun run : runs) {
            StringBuilder format = new StringBuilder();
            if (run.bold) {
                format.append("\\b");
            }
            if (run.italic) {
                format.append("\\i");
            }
            if (run.underline) {
                format.append("\\ul");
            }
            if (run.strike) {
                format.append("\\strike");
            }
            if (run.mono) {
                format.append("\\f1");
            }
            String text = "{" + format + (format.length() > 0 ? " " : "") + escape(run.text) + "}";
            if (run.link != null && !run.link.trim().isEmpty()) {
                text = "{\\field{\\*\\fldinst{HYPERLINK \"" + escape(run.link.trim().replace("\"", "%22"))
                        + "\"}}{\\fldrslt{\\ul\\cf1 " + text + "}}}";
            }
            out.append(text);
        }
    }

    private static void table(List rows, boolean header, StringBuilder out) {
        int width = 0;
        for (Object row : rows) {
            width = Math.max(width, ((List) row).size());
        }
        if (width == 0) {
            return;
        }
        int column = 9000 / width;
        for (Object item : rows) {
            List row = (List) item;
            out.append("\\trowd\\trgaph108");
            for (int i = 1; i <= width; i++) {
                out.append("\\clbrdrt\\brdrs\\clbrdrl\\brdrs\\clbrdrb\\brdrs\\clbrdrr\\brdrs\\cellx").append(column * i);
            }
            out.append('\n');
            for (int i = 0; i < width; i++) {
                String cell = i < row.size() ? String.valueOf(row.get(i)) : "";
                out.append("\\pard\\plain\\intbl\\fs22").append(header ? "\\b " : " ").append(escape(cell)).append("\\cell\n");
            }
            out.append("\\row\n");
            header = false;
        }
        out.append("\\pard\\plain\\par\n");
    }

    /** Text with RTF's special characters escaped and every non-ASCII character as \\uN?. */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '{' || c == '}') {
                out.append('\\').append(c);
            } else if (c == '\n') {
                out.append("\\line ");
            } else if (c == '\t') {
                out.append("\\tab ");
            } else if (c == '\r') {
                continue;
            } else if (c < 128) {
                out.append(c);
            } else {
                out.append("\\u").append((int) (short) c).append('?');
            }
        }
        return out.toString();
    }
}
