/*
 * Holds a property map, an item list and a title, each set once in the constructor.
 */
package app.files.ui;

import java.util.List;
import java.util.Map;

public final class DocumentMeta {
    public final Object properties;
    public final Object items;
    public final String title;

    public DocumentMeta(Map properties, List items, String title) {
        this.properties = properties;
        this.items = items;
        this.title = title;
    }
}
