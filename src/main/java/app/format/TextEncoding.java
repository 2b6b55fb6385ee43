/*
 * Eight text encodings for reading and writing, each holding a label, a display name, the Java
 * charset name that TextDecoder passes to Charset.forName, and a short suffix.
 */
package app.format;

import java.util.List;

/**
 * Text encodings offered for reading and writing text files. charset is the Java charset name;
 * suffix tags output file names.
 */
public enum TextEncoding {
    /**
     * The order here is the order of entries, ALL and ENTRIES; no suffix carries the hyphen or
     * underscore found in some charset names.
     */
    Utf8("UTF-8", "UTF-8", "UTF-8", "UTF8"),
    Gbk("GBK", "GBK（简体中文）", "GBK", "GBK"),
    Big5("Big5", "Big5（繁体中文）", "Big5", "Big5"),
    ShiftJis("Shift_JIS", "Shift_JIS（日文）", "Shift_JIS", "SJIS"),
    EucKr("EUC-KR", "EUC-KR（韩文）", "EUC-KR", "EUCKR"),
    Utf16Le("UTF-16LE", "UTF-16LE", "UTF-16LE", "UTF16LE"),
    Utf16Be("UTF-16BE", "UTF-16BE", "UTF-16BE", "UTF16BE"),
    Latin1("ISO-8859-1", "ISO-8859-1（西欧）", "ISO-8859-1", "Latin1");

    public static final b2.a_2 entries = new b2.a_2(values());
    /**
     * ALL and ENTRIES are the same object as entries.
     */
    public static final List ALL = entries;
    public static final List ENTRIES = entries;

    public final String label;
    public final String displayName;
    public final String charset;
    public final String suffix;

    TextEncoding(String label, String displayName, String charset, String suffix) {
        this.label = label;
        this.displayName = displayName;
        this.charset = charset;
        this.suffix = suffix;
    }
}
