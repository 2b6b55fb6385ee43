package readers;

import app.docx.reader.XmlParser;
import app.docx.reader.XmlQuery;
import java.util.ArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import text.ExtractedText;

/**
 * Plain text of one WordprocessingML (DOCUMENT) or DrawingML (SLIDE) part: one line per paragraph,
 * tabs and breaks kept; notes say that pictures and tables did not come across as such.
 */
public final class XmlText {
    public static final int DOCUMENT = 0;
    public static final int SLIDE = 1;

    private XmlText() {
    }

    public static ExtractedText extract(byte[] bytes, int part) {
        StringBuilder text = new StringBuilder();
        int[] counts = new int[2];
        walk(XmlParser.parse(bytes, part == DOCUMENT ? "Word" : "PowerPoint"), text, counts);
        ArrayList notes = new ArrayList();
        if (counts[0] > 0) {
            notes.add(counts[0] + " 张图片没搬");
        }
        if (counts[1] > 0) {
            notes.add("表格拆成了一行行文字");
        }
        return new ExtractedText(text.toString(), notes, 1);
    }

    private static void walk(Element element, StringBuilder text, int[] counts) {
        String name = XmlQuery.localName(element);
        switch (name) {
            case "t" -> text.append(element.getTextContent());
            case "tab" -> text.append('\t');
            case "br", "cr" -> text.append('\n');
            case "drawing", "pict" -> counts[0]++;
            case "pic" -> {
                if (!insideDrawing(element)) {
                    counts[0]++;
                }
            }
            case "tbl" -> counts[1]++;
            default -> {
            }
        }
        if (!name.equals("t")) {
            for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element childElement) {
                    walk(childElement, text, counts);
                }
            }
        }
        if (name.equals("p")) {
            text.append('\n');
        }
    }

    private static boolean insideDrawing(Element element) {
        Node parent = element.getParentNode();
        while (parent instanceof Element parentElement) {
            if (XmlQuery.localName(parentElement).equals("drawing")) {
                return true;
            }
            parent = parentElement.getParentNode();
        }
        return false;
    }
}
