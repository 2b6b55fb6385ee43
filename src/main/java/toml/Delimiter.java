/*
 * Field separators for CSV output, each with a display label and its character.
 */
package toml;

import java.util.List;

/** Field separator of written CSV. */
public enum Delimiter {
    Comma("逗号", ','),
    Tab("制表符", '\t'),
    Semicolon("分号", ';'),
    Pipe("竖线", '|');

    /**
     * ALL is the same object as entries, made from values() in declaration order.
     */
    public static final b2.a_2 entries = new b2.a_2<>(values());
    public static final List ALL = entries;

    public final String label;
    public final char ch;

    Delimiter(String label, char ch) {
        this.label = label;
        this.ch = ch;
    }
}
