/*
 * Stack entry for an open HTML element, flagging an unclosed list item.
 */
package app.markup;

public final class OpenTag {
    public boolean isListItem;
    public final String tagName;

    public OpenTag(String tagName) {
        this.tagName = tagName;
    }
}
