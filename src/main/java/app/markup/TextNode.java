/*
 * Immutable token carrying plain text collected between markup tokens.
 */
package app.markup;

public final class TextNode implements Token {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }
}
