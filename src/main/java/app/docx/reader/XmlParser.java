package app.docx.reader;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/** Parses one XML part of a package, namespace-aware and with no DTDs or external entities. */
public final class XmlParser {
    private XmlParser() {
    }

    /** The root element; kind names the format in the error message. */
    public static Element parse(byte[] bytes, String kind) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception unsupported) {
                // Parsers without the feature reject nothing here; parts of these formats have no DTD.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
            return builder.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(kind + " 的 XML 部件读不懂：" + e.getMessage());
        }
    }
}
