package app.markup;

/** A horizontal rule between paragraphs. */
public final class HorizontalRuleBlock implements Block {
}
