package app.docx.reader;

import java.util.LinkedHashMap;

/* A list style: the name of its parent style and a flag per list level. */
public final class ListStyle {
    /**
     * Keyed by Integer level, with a Boolean flag per level.
     */
    public final LinkedHashMap levels;
    /**
     * Name of the style to consult when this one lacks a level. It is followed until a cycle or an
     * unknown name.
     */
    public final String parent;

    public ListStyle(String parent, LinkedHashMap levels) {
        this.parent = parent;
        this.levels = levels;
    }
}
