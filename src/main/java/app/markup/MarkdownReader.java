/*
 * Converts text into ParaBlock, ListBlock and HorizontalRuleBlock objects. In plain mode, each
 * line with content becomes a Body paragraph. In Markdown mode, read walks the lines once: each
 * branch recognises one block kind, consumes its lines and advances the index itself, while
 * ordinary text builds up in the paragraph buffer until flush turns it into a Body paragraph.
 * listIndents holds the indents of the open list levels to give items their depth, and any block
 * that ends a list clears it. Inline markup is parsed recursively into DocRuns, and that pass also
 * counts pictures for the note returned with the section.
 */
package app.markup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads text into blocks. Plain text makes one paragraph per non-empty line. Markdown is read
 * the CommonMark way for what documents use: ATX and setext headings, paragraphs, nested lists,
 * quotes, fenced and indented code, rules, GFM tables, and inline emphasis, strike-through, code
 * spans and links. Pictures are counted and left out.
 */
public final class MarkdownReader {
    /**
     * Up to three leading spaces, one to six hashes, then optional text and optional closing
     * hashes. "## Title ##" gives "##" and "Title"; "#Title" and seven hashes do not match.
     */
    private static final Pattern HEADING = Pattern.compile("^ {0,3}(#{1,6})(?:[ \\t]+(.*?))?(?:[ \\t]+#+)?[ \\t]*$");
    /**
     * Three or more of the same character, spaces allowed between them through the backreference:
     * "***", "- - -" and "___".
     */
    private static final Pattern RULE = Pattern.compile("^ {0,3}([-*_])(?:[ \\t]*\\1){2,}[ \\t]*$");
    /**
     * Uses find from the line start, so text after the fence is allowed; group 1 is the exact
     * fence that must close the block.
     */
    private static final Pattern FENCE = Pattern.compile("^ {0,3}(`{3,}|~{3,})");
    /**
     * An indent, then -, * or + or up to nine digits with "." or ")", then white space and text or
     * the end of the line. "1. a" gives "1." and "a"; "-a" is not an item.
     */
    private static final Pattern ITEM = Pattern.compile("^([ \\t]*)([-*+]|\\d{1,9}[.)])(?:[ \\t]+(.*)|$)");
    /**
     * "> a" gives "a", and a lone ">" gives "".
     */
    private static final Pattern QUOTE = Pattern.compile("^ {0,3}> ?(.*)$");
    private static final Pattern SETEXT = Pattern.compile("^ {0,3}(=+|-+)[ \\t]*$");
    /**
     * A delimiter row with optional colons for alignment, such as "|:--|--:|" or "--- | ---"; the
     * alignment itself is not used.
     */
    private static final Pattern DELIMITER_ROW = Pattern.compile("^[ \\t]*\\|?[ \\t]*:?-+:?[ \\t]*(?:\\|[ \\t]*:?-+:?[ \\t]*)*\\|?[ \\t]*$");

    private final ArrayList blocks = new ArrayList();
    private final StringBuilder paragraph = new StringBuilder();
    private final ArrayList<Integer> listIndents = new ArrayList<>();
    private int images;

    private MarkdownReader() {
    }

    public static DocSection parse(String text, boolean markdown) {
        // Accepts any line-ending style; -1 keeps trailing empty lines.
        String[] lines = text.split("\r\n|\r|\n", -1);
        MarkdownReader reader = new MarkdownReader();
        if (markdown) {
            reader.read(lines);
        } else {
            for (String line : lines) {
                // Only trailing spaces and tabs are removed; leading indentation stays in the
                // text.
                String kept = line.replaceAll("[ \\t]+$", "");
                if (!kept.trim().isEmpty()) {
                    reader.blocks.add(new ParaBlock(new DocPara(List.of(new DocRun(kept, false, false, 126)), "Body", 0, 12)));
                }
            }
        }
        ArrayList notes = new ArrayList();
        if (reader.images > 0) {
            notes.add("文里 " + reader.images + " 张图片搬不过来");
        }
        return new DocSection(reader.blocks, notes);
    }

    private void read(String[] lines) {
        int i = 0;
        while (i < lines.length) {
            // Tabs are widened to four spaces for matching here, while the inner loops below still
            // read the raw lines.
            String line = lines[i].replace("\t", "    ");
            Matcher matcher;
            if (line.trim().isEmpty()) {
                flush();
                i++;
            } else if ((matcher = FENCE.matcher(line)).find()) {
                flush();
                String fence = matcher.group(1);
                StringBuilder code = new StringBuilder();
                // A line whose trimmed text starts with the opening fence closes the block, so a
                // longer fence also closes it. Without a closer, the code runs to the end of the
                // input.
                for (i++; i < lines.length && !lines[i].trim().startsWith(fence); i++) {
                    code.append(lines[i]).append('\n');
                }
                // Steps past the closing fence; when there was none, this moves beyond the last
                // line and ends the loop.
                i++;
                code(code.toString());
            } else if (paragraph.length() > 0 && listIndents.isEmpty() && (matcher = SETEXT.matcher(line)).matches()) {
                String title = paragraph.toString();
                paragraph.setLength(0);
                add(title, matcher.group(1).startsWith("=") ? "Heading1" : "Heading2", 0, null);
                i++;
            } else if ((matcher = HEADING.matcher(line)).matches()) {
                flush();
                // A bare "#" has no text group, so add gets "" and drops the heading.
                add(matcher.group(2) == null ? "" : matcher.group(2), "Heading" + matcher.group(1).length(), 0, null);
                i++;
            } else if (RULE.matcher(line).matches()) {
                flush();
                blocks.add(new HorizontalRuleBlock());
                i++;
            } else if ((matcher = QUOTE.matcher(line)).matches()) {
                flush();
                StringBuilder quote = new StringBuilder();
                // Consecutive quote lines build one Quote paragraph; a line with only ">" ends it
                // and starts another. The first line without ">" ends the quote.
                for (; i < lines.length && (matcher = QUOTE.matcher(lines[i])).matches(); i++) {
                    if (matcher.group(1).trim().isEmpty()) {
                        add(quote.toString(), "Quote", 0, null);
                        quote.setLength(0);
                    } else {
                        join(quote, matcher.group(1));
                    }
                }
                add(quote.toString(), "Quote", 0, null);
            } else if ((matcher = ITEM.matcher(line)).matches()) {
                flush();
                int indent = matcher.group(1).length();
                // Drops levels deeper than this item, then pushes the indent when it is deeper
                // than the top. For example, indents 0, 2, 0 give depths 0, 1, 0, and indent 1
                // after [0, 4] leaves [0, 1] at depth 1.
                while (!listIndents.isEmpty() && listIndents.get(listIndents.size() - 1) > indent) {
                    listIndents.remove(listIndents.size() - 1);
                }
                if (listIndents.isEmpty() || listIndents.get(listIndents.size() - 1) < indent) {
                    listIndents.add(indent);
                }
                String marker = matcher.group(2);
                StringBuilder item = new StringBuilder(matcher.group(3) == null ? "" : matcher.group(3).trim());
                // Continuation lines are non-empty, are not items or fences, and start with white
                // space; the trim test makes charAt(0) valid.
                for (i++; i < lines.length && !lines[i].trim().isEmpty() && !ITEM.matcher(lines[i]).matches()
                        && !FENCE.matcher(lines[i]).find() && Character.isWhitespace(lines[i].charAt(0)); i++) {
                    join(item, lines[i].trim());
                }
                // Task-list boxes become ballot-box characters: "[ ] a" gives "☐ a" and "[x] a"
                // gives "☑ a".
                String body = item.toString().replaceFirst("^\\[ \\] ", "☐ ").replaceFirst("^\\[[xX]\\] ", "☑ ");
                // Depth is capped at 8. Bullet is true for -, * and +; for numbered items the
                // number itself is not kept, and writers count items themselves.
                add(body, "ListParagraph", Math.min(8, listIndents.size() - 1), !Character.isDigit(marker.charAt(0)));
            } else if (paragraph.length() == 0 && line.startsWith("    ")) {
                StringBuilder code = new StringBuilder();
                for (; i < lines.length && (lines[i].startsWith("    ") || lines[i].startsWith("\t") || lines[i].trim().isEmpty()); i++) {
                    code.append(lines[i].replaceFirst("^(    |\\t)", "")).append('\n');
                }
                code(code.toString().replaceAll("\\s+$", ""));
            } else if (line.contains("|") && i + 1 < lines.length && DELIMITER_ROW.matcher(lines[i + 1]).matches()
                    && lines[i + 1].contains("-")) {
                flush();
                ArrayList rows = new ArrayList();
                rows.add(cells(line));
                for (i += 2; i < lines.length && lines[i].contains("|") && !lines[i].trim().isEmpty(); i++) {
                    rows.add(cells(lines[i]));
                }
                blocks.add(new ListBlock(rows, true));
            } else {
                // Text that is not indented after a list ends that list before a new paragraph
                // starts.
                if (!listIndents.isEmpty() && paragraph.length() == 0) {
                    listIndents.clear();
                }
                join(paragraph, line.trim());
                // Two trailing spaces or a trailing backslash make a hard break. The join above
                // trimmed the line, so the last character is the backslash, and it is removed
                // before the newline.
                if (line.endsWith("  ") || line.endsWith("\\")) {
                    if (line.endsWith("\\")) {
                        paragraph.setLength(paragraph.length() - 1);
                    }
                    paragraph.append('\n');
                }
                i++;
            }
        }
        // The last paragraph is still in the buffer when the lines run out.
        flush();
    }

    /** Adds a continuation line: a space between words, none next to CJK text or a break. */
    private static void join(StringBuilder text, String line) {
        // No space is added at the start, after a hard break, or between two wide characters:
        // "foo" and "bar" give "foo bar", while "中文" and "继续" give "中文继续".
        if (text.length() > 0 && text.charAt(text.length() - 1) != '\n'
                && !(isWide(text.charAt(text.length() - 1)) && !line.isEmpty() && isWide(line.charAt(0)))) {
            text.append(' ');
        }
        text.append(line);
    }

    private static boolean isWide(char c) {
        // East Asian ranges: the CJK radicals through the unified ideographs (kana included), the
        // compatibility ideographs, and the halfwidth and fullwidth forms.
        return c >= '\u2e80' && c <= '\u9fff' || c >= '\uf900' && c <= '\ufaff' || c >= '\uff00' && c <= '\uffef';
    }

    private void flush() {
        if (paragraph.length() > 0) {
            add(paragraph.toString(), "Body", 0, null);
            paragraph.setLength(0);
        }
    }

    private void code(String code) {
        // Drops the single newline that the collecting loop appended after the last line.
        String text = code.endsWith("\n") ? code.substring(0, code.length() - 1) : code;
        blocks.add(new ParaBlock(new DocPara(List.of(new DocRun(text, false, true, 2)), "SourceCode", 0, 12)));
        // A code block ends any list, so an item after it starts again at depth 0.
        listIndents.clear();
    }

    private void add(String text, String style, int level, Boolean bullet) {
        // Empty text gives no runs. Empty non-list paragraphs are dropped, while empty list items
        // are kept so that their marker still shows.
        ArrayList runs = inline(text.trim(), false, false, false, false, null);
        if (runs.isEmpty() && bullet == null) {
            return;
        }
        // Any block that is not a list item, whether heading, quote or body text, ends the current
        // list.
        if (bullet == null) {
            listIndents.clear();
        }
        blocks.add(new ParaBlock(new DocPara(app.docx.reader.XmlQuery.mergeRuns(runs), style, level, bullet)));
    }

    /** One table row: cells split at unescaped pipes, the outer pipes dropped, inline markup read. */
    private ArrayList cells(String line) {
        // The outer pipes are cut, but a final escaped "\|" stays as cell text.
        String row = line.trim();
        if (row.startsWith("|")) {
            row = row.substring(1);
        }
        if (row.endsWith("|") && !row.endsWith("\\|")) {
            row = row.substring(0, row.length() - 1);
        }
        ArrayList out = new ArrayList();
        StringBuilder cell = new StringBuilder();
        // One step past the end reads a sentinel pipe, so the last cell is emitted too. For
        // example, "a | b\|c" gives ["a", "b|c"].
        for (int i = 0; i <= row.length(); i++) {
            char c = i < row.length() ? row.charAt(i) : '|';
            if (c == '\\' && i + 1 < row.length() && row.charAt(i + 1) == '|') {
                cell.append('|');
                i++;
            } else if (c == '|') {
                StringBuilder text = new StringBuilder();
                // Inline markup is read, but only the text of the runs is kept; <br> tags become
                // newlines.
                for (Object run : inline(cell.toString().trim().replaceAll("(?i)<br\\s*/?>", "\n"), false, false, false, false, null)) {
                    text.append(((DocRun) run).text);
                }
                out.add(text.toString());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        return out;
    }

    /** Inline Markdown as runs carrying the formatting given plus what the markup adds. */
    private ArrayList inline(String text, boolean bold, boolean italic, boolean strike, boolean mono, String link) {
        ArrayList runs = new ArrayList();
        StringBuilder plain = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int end;
            // A backslash before one of these punctuation marks makes that mark literal and drops
            // the backslash.
            if (c == '\\' && i + 1 < text.length() && "\\`*_{}[]()#+-.!|~<>".indexOf(text.charAt(i + 1)) >= 0) {
                plain.append(text.charAt(i + 1));
                i += 2;
                continue;
            }
            if (c == '\n') {
                plain.append('\n');
                i++;
                continue;
            }
            if (c == '`') {
                // A run of n backticks closes at the next occurrence of n backticks. end > 0 means
                // a closer was found; otherwise the backtick falls through and is added as plain
                // text.
                int ticks = run(text, i, '`');
                String fence = "`".repeat(ticks);
                end = text.indexOf(fence, i + ticks);
                if (end > 0) {
                    emit(runs, plain, bold, italic, strike, mono, link);
                    String code = text.substring(i + ticks, end);
                    // One space is taken from each side when both are present: "`` `x` ``" gives
                    // "`x`".
                    if (code.length() > 2 && code.startsWith(" ") && code.endsWith(" ")) {
                        code = code.substring(1, code.length() - 1);
                    }
                    runs.add(new DocRun(code, bold, italic, strike, true, false, link));
                    i = end + ticks;
                    continue;
                }
            }
            // "![alt](src)" is skipped whole and only counted.
            if (c == '!' && i + 1 < text.length() && text.charAt(i + 1) == '[' && (end = linkEnd(text, i + 1)) > 0) {
                images++;
                i = end;
                continue;
            }
            if (c == '[' && (end = linkEnd(text, i)) > 0) {
                int close = closing(text, i);
                // The target is trimmed, angle brackets are removed, and a title is dropped:
                // "[a](/b \"T\")" gives "/b". The link text is parsed again with the target set,
                // so its formatting keeps the link.
                String target = text.substring(close + 2, end - 1).trim();
                target = target.replaceFirst("^<(.*)>$", "$1").replaceFirst("\\s+[\"'(].*$", "");
                emit(runs, plain, bold, italic, strike, mono, link);
                runs.addAll(inline(text.substring(i + 1, close), bold, italic, strike, mono, target));
                i = end;
                continue;
            }
            if (c == '<') {
                // Autolinks for http, https, ftp and mailto use the address as both text and
                // target.
                Matcher auto = Pattern.compile("^<((?:https?|ftp|mailto):[^\\s<>]+)>").matcher(text.substring(i));
                Matcher br = Pattern.compile("^(?i)<br\\s*/?>").matcher(text.substring(i));
                if (auto.find()) {
                    emit(runs, plain, bold, italic, strike, mono, link);
                    runs.add(new DocRun(auto.group(1), bold, italic, strike, mono, false, auto.group(1)));
                    i += auto.end();
                    continue;
                }
                if (br.find()) {
                    plain.append('\n');
                    i += br.end();
                    continue;
                }
            }
            if (c == '*' || c == '_' || c == '~') {
                int count = run(text, i, c);
                // A run opens only when text follows without a space; an underscore after a letter
                // or digit never opens, so snake_case stays literal.
                boolean opens = i + count < text.length() && !Character.isWhitespace(text.charAt(i + count))
                        && !(c == '_' && i > 0 && Character.isLetterOrDigit(text.charAt(i - 1)));
                // Tildes need two or more and use two. Asterisks and underscores use up to three:
                // one gives italic, two give bold, three give both.
                int use = c == '~' ? (count >= 2 ? 2 : 0) : Math.min(count, 3);
                if (opens && use > 0) {
                    String delimiter = String.valueOf(c).repeat(use);
                    end = closer(text, i + use, delimiter);
                    if (end > 0) {
                        emit(runs, plain, bold, italic, strike, mono, link);
                        String inner = text.substring(i + use, end);
                        if (c == '~') {
                            runs.addAll(inline(inner, bold, italic, true, mono, link));
                        } else {
                            runs.addAll(inline(inner, bold || use >= 2, italic || use != 2, strike, mono, link));
                        }
                        i = end + use;
                        continue;
                    }
                }
                // An unmatched run stays literal in full, so a lone "**" shows as typed.
                plain.append(String.valueOf(c).repeat(count));
                i += count;
                continue;
            }
            plain.append(c);
            i++;
        }
        emit(runs, plain, bold, italic, strike, mono, link);
        return runs;
    }

    private static void emit(ArrayList runs, StringBuilder plain, boolean bold, boolean italic, boolean strike, boolean mono, String link) {
        if (plain.length() > 0) {
            runs.add(new DocRun(plain.toString(), bold, italic, strike, mono, false, link));
            plain.setLength(0);
        }
    }

    private static int run(String text, int at, char c) {
        int end = at;
        while (end < text.length() && text.charAt(end) == c) {
            end++;
        }
        return end - at;
    }

    /** Where a closing delimiter (not after white space) starts, or -1. */
    private static int closer(String text, int from, String delimiter) {
        // A closer must follow at least one character that is not white space, and must not be
        // directly followed by the same character unless it is three long. In "*a**", with
        // delimiter "*", the "*" at 2 is skipped and 3 is returned.
        for (int at = text.indexOf(delimiter, from); at > from - 1 && at >= 0; at = text.indexOf(delimiter, at + 1)) {
            if (at > from && !Character.isWhitespace(text.charAt(at - 1))
                    && (at + delimiter.length() >= text.length() || text.charAt(at + delimiter.length()) != delimiter.charAt(0)
                    || delimiter.length() == 3)) {
                return at;
            }
        }
        return -1;
    }

    /** The index of the ']' matching the '[' at open, or -1. */
    private static int closing(String text, int open) {
        // Brackets nest, and a backslash skips the next character, so in "[a [b] c]" the last ']'
        // is returned.
        int depth = 0;
        for (int i = open; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    /** The index after a "[text](target)" starting at open, or -1 when it is no inline link. */
    private static int linkEnd(String text, int open) {
        // A '(' must follow the ']' immediately, and parentheses in the target are balanced:
        // "[a](f(x))" ends after the second ')'. Anything else returns -1 and the bracket stays
        // literal.
        int close = closing(text, open);
        if (close < 0 || close + 1 >= text.length() || text.charAt(close + 1) != '(') {
            return -1;
        }
        int depth = 0;
        for (int i = close + 1; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i + 1;
            }
        }
        return -1;
    }
}
