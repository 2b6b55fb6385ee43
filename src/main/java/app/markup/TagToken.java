package app.markup;

import java.util.LinkedHashMap;

/** An open or close tag; the name and attribute names are lower case, attribute values decoded. */
public final class TagToken implements Token {
    public final String name;
    public final LinkedHashMap attrs;
    public final boolean closing;

    public TagToken(String name, LinkedHashMap attrs, boolean closing) {
        this.name = name;
        this.attrs = attrs;
        this.closing = closing;
    }
}
