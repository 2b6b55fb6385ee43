package app.text;

import app.markup.DocRun;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The item-to-text mappers the document readers hand to joinToString, picked by tag: 20 and 27
 * give a table row's cells separated by spaces, 29 an element's text content, every other tag
 * (6, 19, 26, 28) a run's text.
 */
public final class JoinSeparator implements i2.c_2 {
    public final int tag;

    public JoinSeparator(int tag) {
        this.tag = tag;
    }

    @Override
    public Object f(Object item) {
        switch (tag) {
            case 20:
            case 27:
                return V1.l_2.x0((List) item, " ", null, null, null, 62);
            case 29:
                return ((Element) item).getTextContent();
            default:
                return ((DocRun) item).text;
        }
    }
}
