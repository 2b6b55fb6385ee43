package app.markup;

/** One item of HtmlTokenizer's output: text, a tag, raw element text or an opaque token. */
public interface Token {
}
