package filters;

import app.convert.ConversionType;
import app.download.WorkItem;
import app.format.SubtitleFormat;

import java.util.List;
import java.util.Locale;

/**
 * The convert sheet's second filter (kind 3) over the operations every selected kind accepts:
 * all plain-text files share one kind, so a file whose extension names its format (.json, .yaml,
 * .srt ...) only keeps the format-specific operations that read that format. Operations for any
 * text, and files whose extension names no format (.txt, none), are not narrowed.
 */
public final class FilterPredicate implements i2.c_2 {
    // Each format: the prefix of the operations that read it, then its extensions.
    private static final String[][] FORMATS = {
            {"Json", "json"}, {"Csv", "csv"}, {"Yaml", "yaml", "yml"}, {"Toml", "toml"}, {"Ini", "ini"},
            {"Xml", "xml"}, {"Md", "md", "markdown"}, {"Html", "html", "htm"}};

    public final List files;

    public FilterPredicate(int kind, List files) {
        this.files = files;
    }

    @Override
    public Object f(Object value) {
        String reads = formatRead((ConversionType) value);
        if (reads == null) {
            return true;
        }
        for (Object item : files) {
            String format = formatOf(((WorkItem) item).name);
            if (format != null && !format.equals(reads)) {
                return false;
            }
        }
        return true;
    }

    private static String formatRead(ConversionType type) {
        if (type == ConversionType.FormatJson) {
            return "Json";
        }
        if (type == ConversionType.ConvertSubtitle) {
            return "Subtitle";
        }
        for (String[] format : FORMATS) {
            if (type.name().startsWith(format[0] + "To")) {
                return format[0];
            }
        }
        return null;
    }

    private static String formatOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (SubtitleFormat subtitle : SubtitleFormat.values()) {
            if (subtitle.extension.equals(extension)) {
                return "Subtitle";
            }
        }
        for (String[] format : FORMATS) {
            for (int i = 1; i < format.length; i++) {
                if (format[i].equals(extension)) {
                    return format[0];
                }
            }
        }
        return null;
    }
}
