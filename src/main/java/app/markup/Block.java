package app.markup;

/** A block of a DocSection: a paragraph, a list, a table or a rule. */
public interface Block {
}
