/*
 * Inline element with no fields or behaviour of its own.
 */
package app.markup;

public final class LineBreak implements Inline {
}
