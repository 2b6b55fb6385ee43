package app.tools;

import app.format.LineEnding;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the engine: time ranges, the watermark tile grid and line-ending detection.
 */
public final class Parsing {
    private static final Pattern SEPARATOR = Pattern.compile("[,，;；、\\s]+");
    private static final Pattern DASH = Pattern.compile("\\s*[-–—~～]\\s*");
    private static final Pattern TIME = Pattern.compile("(?:(?:(\\d+):)?(\\d+):)?(\\d+(?:\\.\\d+)?)");

    private Parsing() {
    }

    /**
     * Reads time ranges in seconds: "5-12,30-41" or "1:05-2:30" (also h:mm:ss and decimals). An
     * empty start means 0; an empty end means up to the end and comes back as null. The result holds pairs of Double
     * start and Double-or-null end; it is empty when the text is blank or any part is malformed
     * or runs backwards.
     */
    public static ArrayList parseRanges(String spec) {
        ArrayList ranges = new ArrayList();
        String text = DASH.matcher(spec.trim()).replaceAll("-");
        if (text.isEmpty()) {
            return ranges;
        }
        for (String part : SEPARATOR.split(text)) {
            int dash = part.indexOf('-');
            Double start = dash < 0 ? null : dash == 0 ? Double.valueOf(0) : seconds(part.substring(0, dash));
            String endText = dash < 0 ? "" : part.substring(dash + 1);
            Double end = endText.isEmpty() ? null : seconds(endText);
            if (start == null || (end == null && !endText.isEmpty()) || (end != null && end <= start)) {
                ranges.clear();
                return ranges;
            }
            ranges.add(new U1.h_2(start, end));
        }
        return ranges;
    }

    private static Double seconds(String text) {
        Matcher matcher = TIME.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        double value = Double.parseDouble(matcher.group(3));
        if (matcher.group(2) != null) {
            value += Integer.parseInt(matcher.group(2)) * 60.0;
        }
        if (matcher.group(1) != null) {
            value += Integer.parseInt(matcher.group(1)) * 3600.0;
        }
        return value;
    }

    /** Centres of a columns × rows grid over width × height, row by row, as (x, y) pairs of Float. */
    public static ArrayList grid(float width, float height, int columns, int rows) {
        ArrayList cells = new ArrayList(columns * rows);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells.add(new U1.h_2((column + 0.5F) * width / columns, (row + 0.5F) * height / rows));
            }
        }
        return cells;
    }

    /** The ending of the first line break in text (CRLF, CR or LF), or null when there is none. */
    public static LineEnding detectLineEnding(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\r' || c == '\n') {
                String sequence = c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n' ? "\r\n" : String.valueOf(c);
                for (LineEnding ending : LineEnding.values()) {
                    if (ending.sequence.equals(sequence)) {
                        return ending;
                    }
                }
                return null;
            }
        }
        return null;
    }
}
