package app.util;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The target-size field of the conversion settings, read as bytes.
 */
public final class SizeInput {
    private static final Pattern SIZE = Pattern.compile("(\\d+(?:\\.\\d+)?|\\.\\d+)\\s*([kmg]?)(?:i?b)?");

    private SizeInput() {
    }

    /**
     * Reads a size in bytes: a bare number means megabytes, a K, M or G suffix (with or without
     * B) picks the unit, so "10" and "10MB" are both 10 MiB and "1.5m" is 1.5 MiB. Anything else,
     * or a size that rounds to no byte, gives null.
     */
    public static Long parseSize(String text) {
        Matcher matcher = SIZE.matcher(text.trim().toLowerCase(Locale.ROOT));
        if (!matcher.matches()) {
            return null;
        }
        String unit = matcher.group(2);
        int shift = unit.equals("k") ? 10 : unit.equals("g") ? 30 : 20;
        double bytes = Double.parseDouble(matcher.group(1)) * (1L << shift);
        return bytes < 1 || bytes > Long.MAX_VALUE / 2 ? null : Long.valueOf(Math.round(bytes));
    }
}
