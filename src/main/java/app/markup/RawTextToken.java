package app.markup;

/** The whole content of a raw-text element (script, style, title ...), entities decoded. */
public final class RawTextToken implements Token {
    public final String name;
    public final String text;

    public RawTextToken(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
