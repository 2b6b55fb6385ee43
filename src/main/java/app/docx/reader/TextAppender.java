package app.docx.reader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Appends the text of one child of a DOCX run to text: w:t as written, tabs and breaks as
 * characters, non-breaking hyphens as U+2011. Symbols, deleted text and drawings have no text
 * here and are only counted.
 */
public final class TextAppender implements i2.c_2 {
    public final StringBuilder text;
    public final TagCounter counter;

    public TextAppender(StringBuilder text, int kind, TagCounter counter) {
        this.text = text;
        this.counter = counter;
    }

    @Override
    public Object f(Object item) {
        Node node = (Node) item;
        if (!(node instanceof Element)) {
            return U1.o_2.a;
        }
        switch (XmlQuery.localName((Element) node)) {
            case "t":
                text.append(node.getTextContent());
                break;
            case "tab":
            case "ptab":
                text.append('\t');
                break;
            case "br":
            case "cr":
                text.append('\n');
                break;
            case "noBreakHyphen":
                text.append('\u2011');
                break;
            case "sym":
                counter.increment("sym");
                break;
            case "delText":
                counter.increment("delText");
                break;
            case "drawing":
            case "pict":
            case "object":
                counter.increment("drawing");
                break;
            default:
                break;
        }
        return U1.o_2.a;
    }
}
