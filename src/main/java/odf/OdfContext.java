package odf;

import java.util.Map;

/** What an ODT body is read against: a, the styles by name; b, the list styles; c, the tag counter. */
public final class OdfContext {
    public final Map a;
    public final Map b;
    public final Object c;

    public OdfContext(Map styles, Map listStyles, Object counter) {
        this.a = styles;
        this.b = listStyles;
        this.c = counter;
    }
}
