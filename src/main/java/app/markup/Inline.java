package app.markup;

/** A piece of inline content: text or a line break. */
public interface Inline {
}
