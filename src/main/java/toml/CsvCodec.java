package toml;

import app.format.LineEnding;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes delimiter-separated text (CSV, TSV) with RFC 4180 quoting. */
public final class CsvCodec {
    private static final char[] CANDIDATES = {',', '\t', ';', '|'};

    private CsvCodec() {
    }

    /**
     * The field separator of text: of comma, tab, semicolon and pipe, the one found outside quotes
     * on the most of the first 20 lines, with the same count on each; comma when none is.
     */
    public static char detect(String text) {
        char best = ',';
        int bestScore = 0;
        for (char candidate : CANDIDATES) {
            List<List<String>> rows = parse(text.length() > 65536 ? text.substring(0, 65536) : text, candidate).rows;
            List<List<String>> head = rows.subList(0, Math.min(20, rows.size()));
            int width = head.isEmpty() ? 1 : head.get(0).size();
            int score = 0;
            for (List<String> row : head) {
                if (row.size() == width && width > 1) {
                    score++;
                }
            }
            if (score > bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /** Rows of text split at delimiter; quoted fields may hold delimiters, quotes ("") and line breaks. */
    public static StringTable parse(String text, char delimiter) {
        ArrayList<List<String>> rows = new ArrayList<>();
        ArrayList<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        boolean fieldStarted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '"') {
                    if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else {
                        quoted = false;
                    }
                } else {
                    field.append(c);
                }
            } else if (c == '"' && field.length() == 0 && !fieldStarted) {
                quoted = true;
                fieldStarted = true;
            } else if (c == delimiter) {
                row.add(field.toString());
                field.setLength(0);
                fieldStarted = false;
            } else if (c == '\r' || c == '\n') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                row.add(field.toString());
                field.setLength(0);
                fieldStarted = false;
                rows.add(row);
                row = new ArrayList<>();
            } else {
                field.append(c);
                fieldStarted = true;
            }
        }
        if (fieldStarted || field.length() > 0 || !row.isEmpty()) {
            row.add(field.toString());
            rows.add(row);
        }
        // Blank lines carry no row.
        rows.removeIf(r -> r.size() == 1 && r.get(0).isEmpty());
        return new StringTable(rows);
    }

    /**
     * rows as text: cells joined by the delimiter, each row ended by the line ending. Cells with
     * the delimiter, a quote, a line break or edge spaces are quoted, or every cell when quoteAll.
     */
    public static String writeDelimited(List rows, Delimiter delimiter, LineEnding ending, boolean quoteAll) {
        StringBuilder out = new StringBuilder();
        char separator = delimiter.ch;
        for (Object row : rows) {
            boolean first = true;
            for (Object cell : (List) row) {
                if (!first) {
                    out.append(separator);
                }
                first = false;
                String text = cell == null ? "" : cell.toString();
                boolean quote = quoteAll || text.indexOf(separator) >= 0 || text.indexOf('"') >= 0 || text.indexOf('\n') >= 0
                        || text.indexOf('\r') >= 0 || !text.equals(text.trim());
                if (quote) {
                    out.append('"').append(text.replace("\"", "\"\"")).append('"');
                } else {
                    out.append(text);
                }
            }
            out.append(ending.sequence);
        }
        return out.toString();
    }

    /**
     * writeDelimited with defaults for the arguments whose bit is set in mask: 2 comma, 4 LF,
     * 8 quoting only where needed.
     */
    public static String writeDelimitedRows(List rows, Delimiter delimiter, LineEnding ending, int mask) {
        return writeDelimited(rows, (mask & 2) != 0 ? Delimiter.Comma : delimiter, (mask & 4) != 0 ? LineEnding.Lf : ending,
                false);
    }
}
