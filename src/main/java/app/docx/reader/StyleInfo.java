/*
 * Bundles a style's display name, the name of its linked list style and its text properties, each
 * set once at construction.
 */
package app.docx.reader;

public final class StyleInfo {
    public final String displayName;
    public final String listStyleName;
    public final StyleProps textProperties;

    public StyleInfo(String displayName, String listStyleName, StyleProps textProperties) {
        this.displayName = displayName;
        this.listStyleName = listStyleName;
        this.textProperties = textProperties;
    }
}
