package app.markup;

/** A comment, CDATA section or declaration: kept out of the tree. */
public final class BogusToken implements Token {
}
