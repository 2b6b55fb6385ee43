/*
 * Parses RTF bytes in one forward pass. Braces save and restore a State for each group, and a
 * backslash starts a control word or symbol. Other bytes wait in pending until a state change
 * decodes them, using the current font's charset or else the document code page. Decoded text
 * becomes a formatted run of the current paragraph, or, inside a destination such as the font
 * table, stylesheet, field instruction or list text, it is captured for later use. Paragraph ends
 * turn the runs into ParaBlocks, while \intbl, \cell and \row gather rows that endTable turns into
 * one ListBlock.
 */
package app.office;

import app.docx.reader.MonospaceFonts;
import app.docx.reader.XmlQuery;
import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.ListBlock;
import app.markup.ParaBlock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.SetsKt;

/**
 * Reads an RTF document into blocks: paragraphs with bold, italic, underline, strike-through and
 * monospace fonts, headings from outline levels and heading styles, list items from their list
 * text, hyperlink fields and tables. Code pages (\ansicpg, \fcharset) and \\uN are decoded;
 * pictures, objects, notes and headers are counted and left out.
 */
public final class RtfReader {
    /**
     * Destinations whose whole group is dropped. word() also counts pict and shppict as pictures,
     * object as objects, and header*, footer*, footnote and annotation as notes.
     */
    private static final Set SKIPPED = SetsKt.setOf(new String[]{"colortbl", "info", "pict", "object", "header", "headerl",
            "headerr", "headerf", "footer", "footerl", "footerr", "footerf", "footnote", "listtable", "listoverridetable",
            "rsidtbl", "generator", "themedata", "colorschememapping", "latentstyles", "datastore", "xmlnstbl", "revtbl",
            "filetbl", "mmathPr", "shppict", "nonshppict", "bkmkstart", "bkmkend", "annotation", "atnid", "atnauthor"});
    /**
     * Captures the quoted target of a HYPERLINK field instruction, skipping an optional \l switch;
     * for example, HYPERLINK \l "top" gives top.
     */
    private static final Pattern HYPERLINK = Pattern.compile("HYPERLINK\\s+(?:\\\\l\\s+)?\"([^\"]*)\"");
    /**
     * Matches a stylesheet name made of one of the two heading words, optional white space and one
     * digit from 1 to 9, ignoring case.
     */
    private static final Pattern HEADING = Pattern.compile("(?i)^(?:heading|标题)\\s*([1-9])$");
    /**
     * Matches a list marker typed as plain text: optional white space, then a bullet sign, '*',
     * '-', or 1 to 3 digits followed by '.' or ')', then a tab. For example, "12)\t" or "•\t".
     */
    private static final Pattern WRITTEN_MARKER = Pattern.compile("^\\s*([\u2022\u25e6\u25aa\u00b7*-]|\\d{1,3}[.)])\t");

    /** Formatting and destination of one group; copied when a group opens. */
    private static final class State implements Cloneable {
        boolean bold;
        boolean italic;
        boolean underline;
        boolean strike;
        int font = -1;
        int skip = 1;
        /**
         * null for body text, "*" right after \*, "skip" inside a dropped group, or otherwise the
         * name of a captured destination.
         */
        String destination;

        /**
         * A shallow clone is enough, because every field is a primitive or an immutable String.
         */
        State copy() {
            try {
                return (State) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private final byte[] source;
    private int position;
    /**
     * State of the innermost open group; stack holds the states of the groups around it.
     */
    private State state = new State();
    private final ArrayDeque<State> stack = new ArrayDeque<>();
    private final ArrayList blocks = new ArrayList();
    private final ArrayList<DocRun> runs = new ArrayList<>();
    /**
     * Bytes of plain text and \'xx escapes not yet decoded. They are kept as bytes so a multibyte
     * character spread over several \'xx escapes decodes as one.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    /**
     * Font table data keyed by \f number: the name, the charset from \fcharset, and whether
     * \fmodern was set.
     */
    private final Map<Integer, String> fontNames = new HashMap<>();
    private final Map<Integer, Charset> fontCharsets = new HashMap<>();
    private final Map<Integer, Boolean> fontModern = new HashMap<>();
    /**
     * Maps a \s number to the kind that styleKind derives from the style's name.
     */
    private final Map<Integer, String> styleNames = new HashMap<>();
    /**
     * Text of the current captured destination. It is reset when a destination starts, when an
     * entry ends at ';', and when endGroup uses it.
     */
    private final StringBuilder captured = new StringBuilder();
    private Charset ansi = Charset.forName("windows-1252");
    /**
     * Numbers of the font-table and stylesheet entries being defined, which their names are stored
     * under once a ';' arrives.
     */
    private int definedFont;
    private int definedStyle;
    private int uncountedSkip;
    /**
     * Link target of the open field and the stack size at which that field's group was opened, or
     * -1 when no field is open.
     */
    private String fieldLink;
    private int fieldDepth = -1;
    /**
     * Paragraph properties; \pard resets them, and endParagraph reads them.
     */
    private String style = "Body";
    private int outline = -1;
    private String listMarker;
    private int listLevel;
    private int leftIndent;
    private boolean inTable;
    /**
     * Finished rows, the cells of the current row, and the text of the current cell.
     */
    private final ArrayList rows = new ArrayList();
    private ArrayList<String> cells = new ArrayList<>();
    private final StringBuilder cell = new StringBuilder();
    private int pictures;
    private int objects;
    private int notes;

    private RtfReader(byte[] source) {
        this.source = source;
    }

    public static DocSection read(byte[] bytes) {
        RtfReader reader = new RtfReader(bytes);
        // Only the first six bytes, at most, are checked for the {\rtf signature before parsing
        // starts.
        if (!new String(bytes, 0, Math.min(bytes.length, 6), Charset.forName("ISO-8859-1")).startsWith("{\\rtf")) {
            throw new IllegalArgumentException("这份文件不是以 {\\rtf 开头，它不是 RTF");
        }
        reader.parse();
        // Messages report counts of the pictures, embedded objects and notes that were skipped; a
        // message is added only when its count is above zero.
        ArrayList out = new ArrayList();
        if (reader.pictures > 0) {
            out.add("文里 " + reader.pictures + " 张图片搬不过来");
        }
        if (reader.objects > 0) {
            out.add(reader.objects + " 处嵌入对象没当成文字搬");
        }
        if (reader.notes > 0) {
            out.add(reader.notes + " 处脚注、批注或页眉页脚没搬");
        }
        return new DocSection(reader.blocks, out);
    }

    private void parse() {
        while (position < source.length) {
            int c = source[position++] & 0xff;
            if (c == '{') {
                // Pending bytes are decoded with the outer group's font before the new group can
                // change it. The new group works on a copy, so its changes vanish at its '}'.
                decodePending();
                stack.push(state);
                state = state.copy();
            } else if (c == '}') {
                // Text is flushed, and endGroup runs, while the closing group's state is still
                // current.
                decodePending();
                endGroup();
                // \field stored the stack size seen inside its group. The same size here, before
                // the pop, means that field group is closing, so later text gets no link. Groups
                // nested inside the field close at larger sizes.
                if (stack.size() == fieldDepth) {
                    fieldLink = null;
                    fieldDepth = -1;
                }
                // An empty stack means the outermost group has closed, and any bytes after it are
                // not read.
                if (stack.isEmpty()) {
                    break;
                }
                state = stack.pop();
            } else if (c == '\\') {
                control();
            } else if (c != '\r' && c != '\n') {
                if (uncountedSkip > 0) {
                    uncountedSkip--;
                } else {
                    pending.write(c);
                }
            }
        }
        decodePending();
        endParagraph();
        endTable();
    }

    private void control() {
        if (position >= source.length) {
            return;
        }
        int c = source[position] & 0xff;
        if (!Character.isLetter(c)) {
            position++;
            // \'xx adds a byte to pending, so pending is not flushed first; two \'xx escapes in a
            // row can then form one double-byte character.
            if (c != '\'') {
                decodePending();
            }
            switch (c) {
                case '\'':
                    int value;
                    try {
                        // Reads up to two hex digits. Bad hex gives '?', and position still moves
                        // on by two.
                        value = Integer.parseInt(new String(source, position, Math.min(2, source.length - position),
                                Charset.forName("ISO-8859-1")), 16);
                    } catch (NumberFormatException e) {
                        value = '?';
                    }
                    position += 2;
                    if (uncountedSkip > 0) {
                        uncountedSkip--;
                    } else {
                        pending.write(value);
                    }
                    return;
                // \* only marks the group; word() acts on the mark at the next control word.
                case '*':
                    state.destination = "*";
                    return;
                case '~':
                    text("\u00a0");
                    return;
                case '_':
                    text("\u2011");
                    return;
                // A backslash before a raw line break acts as \par.
                case '\r':
                case '\n':
                    word("par", 0, false);
                    return;
                // An optional hyphen produces no text.
                case '-':
                    return;
                default:
                    // Other symbols, such as \\, \{ and \}, stand for the character itself.
                    text(String.valueOf((char) c));
                    return;
            }
        }
        // A control word is a run of letters, then an optional signed number, then one optional
        // space that belongs to the word.
        int start = position;
        while (position < source.length && Character.isLetter(source[position] & 0xff)) {
            position++;
        }
        String name = new String(source, start, position - start, Charset.forName("ISO-8859-1"));
        int numberStart = position;
        if (position < source.length && source[position] == '-') {
            position++;
        }
        while (position < source.length && Character.isDigit(source[position] & 0xff)) {
            position++;
        }
        // A lone '-' is not a number: position goes back so the '-' is read as text. For example,
        // \b0 gives name b with number 0, while \par has no number.
        boolean hasNumber = position > numberStart && !(position == numberStart + 1 && source[numberStart] == '-');
        int number = 0;
        if (hasNumber) {
            try {
                number = Integer.parseInt(new String(source, numberStart, position - numberStart, Charset.forName("ISO-8859-1")));
            } catch (NumberFormatException e) {
                // A parameter too large for an int becomes 0.
                number = 0;
            }
        } else {
            position = numberStart;
        }
        if (position < source.length && source[position] == ' ') {
            position++;
        }
        // Text gathered so far is decoded before the word can change the font or state.
        decodePending();
        word(name, number, hasNumber);
    }

    private void word(String name, int number, boolean hasNumber) {
        // A flag word turns on when it has no parameter or a nonzero one: \b and \b1 set bold, and
        // \b0 clears it.
        boolean on = !hasNumber || number != 0;
        String destination = state.destination;
        // Inside a dropped group every word is ignored, including nested destinations.
        if ("skip".equals(destination)) {
            return;
        }
        // \* marks a destination a reader may skip: known ones are read, the rest skipped.
        boolean starred = "*".equals(destination);
        // The star is cleared so it affects only this first word of the group.
        if (starred) {
            state.destination = destination = null;
        }
        switch (name) {
            // These words start a captured destination: the rest of the group's text goes to
            // captured instead of the paragraph.
            case "fonttbl":
            case "stylesheet":
            case "fldinst":
            case "listtext":
            case "pntext":
                state.destination = name;
                captured.setLength(0);
                return;
            // The destination is left unchanged, so the field result is read as body text and
            // carries fieldLink.
            case "fldrslt":
                return;
            case "field":
                // The stack size at this point equals the field group's depth, which parse
                // compares at each '}'.
                fieldLink = null;
                fieldDepth = stack.size();
                return;
            default:
                break;
        }
        if (SKIPPED.contains(name)) {
            if (name.equals("pict") || name.equals("shppict")) {
                pictures++;
            } else if (name.equals("object")) {
                objects++;
            } else if (name.startsWith("header") || name.startsWith("footer") || name.equals("footnote") || name.equals("annotation")) {
                notes++;
            }
            state.destination = "skip";
            return;
        }
        // Any other starred destination is unknown here and is skipped.
        if (starred) {
            state.destination = "skip";
            return;
        }
        // In the font table, \f sets the entry being defined, \fmodern marks it monospace, and
        // \fcharset sets its code page when charset() knows the number. The font's name arrives as
        // text.
        if ("fonttbl".equals(destination)) {
            switch (name) {
                case "f":
                    definedFont = number;
                    break;
                case "fmodern":
                    fontModern.put(definedFont, true);
                    break;
                case "fcharset":
                    Charset charset = charset(number);
                    if (charset != null) {
                        fontCharsets.put(definedFont, charset);
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        if ("stylesheet".equals(destination)) {
            if (name.equals("s")) {
                definedStyle = number;
            }
            return;
        }
        // Other captured destinations ignore control words, but their text still reaches captured.
        if (destination != null) {
            return;
        }
        switch (name) {
            case "ansicpg":
                try {
                    // \ansicpg sets the code page for bytes in fonts that have no charset of their
                    // own: 936 maps to GBK and other numbers to windows-N. If that name fails,
                    // 65001 falls back to UTF-8 and anything else to windows-1252.
                    ansi = Charset.forName(number == 936 ? "GBK" : "windows-" + number);
                } catch (Exception e) {
                    ansi = Charset.forName(number == 65001 ? "UTF-8" : "windows-1252");
                }
                break;
            case "uc":
                state.skip = Math.max(0, number);
                break;
            case "u":
                text(String.valueOf((char) (number < 0 ? number + 65536 : number)));
                uncountedSkip = state.skip;
                break;
            case "par":
                // Inside a table a paragraph mark keeps the cell open and adds a line break to its
                // text.
                if (inTable) {
                    cell.append(plain(runs)).append('\n');
                    runs.clear();
                } else {
                    endParagraph();
                }
                break;
            case "line":
                text("\n");
                break;
            case "tab":
                text("\t");
                break;
            case "emdash":
                text("\u2014");
                break;
            case "endash":
                text("\u2013");
                break;
            case "bullet":
                text("\u2022");
                break;
            case "lquote":
                text("\u2018");
                break;
            case "rquote":
                text("\u2019");
                break;
            case "ldblquote":
                text("\u201c");
                break;
            case "rdblquote":
                text("\u201d");
                break;
            case "pard":
                // Ends a paragraph that has runs and resets all paragraph properties, so table
                // paragraphs must set \intbl again after each \pard.
                if (!runs.isEmpty()) {
                    endParagraph();
                }
                style = "Body";
                outline = -1;
                inTable = false;
                listLevel = 0;
                leftIndent = 0;
                break;
            case "plain":
                // Resets character formatting; a font of -1 means no font, which isMono never
                // treats as monospace.
                state.bold = state.italic = state.underline = state.strike = false;
                state.font = -1;
                break;
            case "b":
                state.bold = on;
                break;
            case "i":
                state.italic = on;
                break;
            case "ul":
            case "uld":
            case "uldb":
            case "ulw":
                state.underline = on;
                break;
            case "ulnone":
                state.underline = false;
                break;
            case "strike":
            case "striked":
                state.strike = on;
                break;
            case "f":
                state.font = number;
                break;
            case "s":
                // A style number that the stylesheet did not define falls back to Body.
                String styleName = styleNames.get(number);
                style = styleName == null ? "Body" : styleName;
                break;
            case "outlinelevel":
                outline = number;
                break;
            case "ilvl":
                // The list level is clamped to 0..8.
                listLevel = Math.max(0, Math.min(8, number));
                break;
            case "li":
                // The left indent in twips, which endParagraph uses only for markers written as
                // text.
                leftIndent = number;
                break;
            case "intbl":
                inTable = true;
                break;
            case "cell":
                // Runs not yet ended by \par join the cell. The cell text is then trimmed, so a
                // line break that \par left at the end disappears.
                if (!runs.isEmpty()) {
                    cell.append(plain(runs));
                    runs.clear();
                }
                cells.add(cell.toString().trim());
                cell.setLength(0);
                break;
            case "row":
                // A \row with no cells adds nothing. The list object itself is stored in rows, so
                // a new list is made instead of clearing the old one.
                if (!cells.isEmpty()) {
                    rows.add(cells);
                }
                cells = new ArrayList<>();
                break;
            default:
                break;
        }
    }

    /**
     * Every decoded piece of text and every special character passes through here.
     */
    private void text(String text) {
        String destination = state.destination;
        if (destination == null) {
            // Body text outside a table, while rows are waiting, closes the table first, so the
            // table block comes before this text.
            if (!inTable && !rows.isEmpty()) {
                endTable();
            }
            boolean mono = state.font >= 0 && isMono(state.font);
            runs.add(new DocRun(text, state.bold, state.italic, state.strike, mono, state.underline, fieldLink));
        } else if (!destination.equals("skip") && !destination.equals("*")) {
            captured.append(text);
            // A ';' ends a font-table entry: the captured name, with ';' removed and trimmed, is
            // stored for the font being defined. For example, {\f2\fmodern Code;} stores "Code"
            // for font 2.
            if (destination.equals("fonttbl") && text.contains(";")) {
                fontNames.put(definedFont, captured.toString().replace(";", "").trim());
                captured.setLength(0);
            } else if (destination.equals("stylesheet") && text.contains(";")) {
                // Stylesheet entries keep only the kind that styleKind derives, keyed by their \s
                // number.
                styleNames.put(definedStyle, styleKind(captured.toString().replace(";", "").trim()));
                captured.setLength(0);
            }
        }
    }

    /** At a group's end: a field instruction gives the link for the field's result, list text the marker. */
    private void endGroup() {
        // Runs before parse pops, so state still belongs to the closing group and stack.peek() is
        // its parent.
        String destination = state.destination;
        State outer = stack.peek();
        if (outer == null || outer.destination != null) {
            // Only the group that opened the destination ends it; groups nested in it do not.
            return;
        }
        // The link stays set until parse sees the field group close.
        if ("fldinst".equals(destination)) {
            Matcher matcher = HYPERLINK.matcher(captured);
            if (matcher.find()) {
                fieldLink = matcher.group(1);
            }
            captured.setLength(0);
        } else if ("listtext".equals(destination) || "pntext".equals(destination)) {
            // The marker waits until endParagraph consumes it for the next paragraph.
            listMarker = captured.toString().trim();
            captured.setLength(0);
        }
    }

    /**
     * Called before each group change and control word, so bytes are decoded with the font they
     * were written in.
     */
    private void decodePending() {
        if (pending.size() == 0) {
            return;
        }
        // A font with a known \fcharset overrides the document code page.
        Charset charset = state.font >= 0 && fontCharsets.containsKey(state.font) ? fontCharsets.get(state.font) : ansi;
        String text = new String(pending.toByteArray(), charset);
        pending.reset();
        text(text);
    }

    private void endParagraph() {
        // The runs are handed to XmlQuery.mergeRuns, and the buffer is cleared for the next
        // paragraph.
        ArrayList<DocRun> paragraph = XmlQuery.mergeRuns(runs);
        runs.clear();
        // The list marker applies to one paragraph only, even if that paragraph is dropped below.
        String marker = listMarker;
        listMarker = null;
        // In a table the paragraph's plain text joins the current cell instead of becoming a
        // block.
        if (inTable) {
            cell.append(plain(paragraph));
            return;
        }
        // Rows still waiting are written as a table before this paragraph.
        if (!rows.isEmpty()) {
            endTable();
        }
        // Blank or whitespace-only paragraphs add no block. This check also guarantees that
        // paragraph has a first run for the steps below.
        if (plain(paragraph).trim().isEmpty()) {
            return;
        }
        // An outline level from 0 to 5 wins over the style and gives Heading1 to Heading6; any
        // other level falls back to the style's kind.
        String kind = outline >= 0 && outline < 6 ? "Heading" + (outline + 1) : style;
        Matcher written = WRITTEN_MARKER.matcher(paragraph.get(0).text);
        // For example, \li720 with "1.\t" gives level 720/360 - 1 = 1, and \li0 clamps to level 0.
        if ((marker == null || marker.isEmpty()) && written.find()) {
            // A marker written out as text before a tab, the way list items without list tables look.
            marker = written.group(1);
            listLevel = Math.max(0, Math.min(8, leftIndent / 360 - 1));
            DocRun first = paragraph.get(0);
            paragraph.set(0, DocRun.DocRun(first, first.text.substring(written.end()), false, false, false, false, false, null, 126));
        }
        if (kind.startsWith("Heading") || kind.equals("Title")) {
            for (int i = 0; i < paragraph.size(); i++) {
                paragraph.set(i, DocRun.DocRun(paragraph.get(i), null, false, false, false, false, false, null, 125));
            }
        }
        Boolean bullet = null;
        if (marker != null && !marker.isEmpty()) {
            // A marker that starts with a letter or digit, such as "1." or "a)", is numbered; any
            // other start, such as "•" or "-", is a bullet.
            bullet = !Character.isLetterOrDigit(marker.charAt(0));
            kind = "ListParagraph";
            DocRun first = paragraph.get(0);
            // White space left after the marker is stripped from the start of the first run.
            paragraph.set(0, DocRun.DocRun(first, first.text.replaceFirst("^\\s+", ""), false, false, false, false, false, null, 126));
        }
        // The level counts only for list items; other paragraphs get level 0 and a null bullet.
        blocks.add(new ParaBlock(new DocPara(XmlQuery.mergeRuns(paragraph), kind, bullet == null ? 0 : listLevel, bullet)));
    }

    private void endTable() {
        // The cells of an unfinished row are kept as a last row.
        if (!cells.isEmpty()) {
            rows.add(cells);
            cells = new ArrayList<>();
        }
        if (!rows.isEmpty()) {
            // The rows are copied into one ListBlock with ordered false, and rows is then cleared
            // for the next table.
            blocks.add(new ListBlock(new ArrayList(rows), false));
            rows.clear();
        }
    }

    /**
     * \fmodern marks a font as monospace; otherwise its lowercased name is looked up in
     * MonospaceFonts.names.
     */
    private boolean isMono(int font) {
        if (Boolean.TRUE.equals(fontModern.get(font))) {
            return true;
        }
        String name = fontNames.get(font);
        return name != null && MonospaceFonts.names.contains(name.toLowerCase(Locale.ROOT));
    }

    /**
     * Joins the runs' text without any formatting; used for cell text and the blank-paragraph
     * test.
     */
    private static String plain(ArrayList<DocRun> runs) {
        StringBuilder text = new StringBuilder();
        for (DocRun run : runs) {
            text.append(run.text);
        }
        return text.toString();
    }

    /**
     * "heading 8" gives Heading6, since levels are capped at 6. Only the exact name "title", in
     * any case, gives Title. Names are then tested in order for "quote", then "code" or
     * "preformatted", so "Quote Code" gives Quote. Anything else is Body.
     */
    private static String styleKind(String name) {
        Matcher heading = HEADING.matcher(name.trim());
        if (heading.matches()) {
            return "Heading" + Math.min(6, Integer.parseInt(heading.group(1)));
        }
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.equals("title") ? "Title" : lower.contains("quote") ? "Quote"
                : lower.contains("code") || lower.contains("preformatted") ? "SourceCode" : "Body";
    }

    /**
     * Maps a \fcharset number to a Java charset; for example, 134 gives GBK. Numbers not listed,
     * and names the runtime does not support, give null, so the font uses the document code page.
     */
    private static Charset charset(int code) {
        String name;
        switch (code) {
            case 128:
                name = "Shift_JIS";
                break;
            case 129:
                name = "EUC-KR";
                break;
            case 134:
                name = "GBK";
                break;
            case 136:
                name = "Big5";
                break;
            case 161:
                name = "windows-1253";
                break;
            case 162:
                name = "windows-1254";
                break;
            case 177:
                name = "windows-1255";
                break;
            case 178:
                name = "windows-1256";
                break;
            case 204:
                name = "windows-1251";
                break;
            case 222:
                name = "x-windows-874";
                break;
            case 238:
                name = "windows-1250";
                break;
            default:
                return null;
        }
        try {
            return Charset.forName(name);
        } catch (Exception e) {
            return null;
        }
    }
}
