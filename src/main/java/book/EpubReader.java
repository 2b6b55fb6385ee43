/*
 * Turns an EPUB file into a Book. read opens the archive and follows META-INF/container.xml to the
 * package document named by the first rootfile. It refuses text-level encryption, then walks the
 * spine in order, resolving each itemref through the manifest to a part path relative to the
 * package document. Each HTML part is decoded by its XML declaration, parsed into a tree and cut
 * down to its body. Unreadable spine entries are counted into notes. The archive is closed in
 * every case, errors included.
 */
package book;

import app.docx.reader.NodeHandler;
import app.docx.reader.XmlParser;
import app.docx.reader.XmlQuery;
import app.export.OfficeDocument;
import app.markup.HtmlNode;
import app.markup.HtmlTokenizer;
import app.markup.ParseState;
import app.markup.TreeBuilder;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/** Reads an EPUB (2 or 3): container.xml to the package document, its spine to chapters. */
public final class EpubReader {
    /**
     * The pattern is anchored at the start, so only a declaration that opens the text counts.
     * Group 1 is the encoding name.
     */
    private static final Pattern ENCODING = Pattern.compile("^<\\?xml[^>]*encoding=[\"']([\\w.-]+)[\"']");

    private EpubReader() {
    }

    public static Book read(File file) {
        OfficeDocument document = new OfficeDocument(file);
        try {
            // A part lookup gives null for a name the archive lacks, and every later step treats
            // null as missing.
            i2.c_2 part = new NodeHandler(document.directory, new HashMap(), document.archive, 8);
            byte[] container = (byte[]) part.f("META-INF/container.xml");
            if (container == null) {
                throw new IllegalArgumentException("这份包里没有 META-INF/container.xml，它不是 EPUB");
            }
            ArrayList rootfiles = XmlQuery.findAll(XmlParser.parse(container, "EPUB"), "rootfile");
            String opfPath = rootfiles.isEmpty() ? null : XmlQuery.attribute((Element) rootfiles.get(0), "full-path");
            byte[] opf = opfPath == null ? null : (byte[]) part.f(opfPath);
            if (opf == null) {
                throw new IllegalArgumentException("container.xml 指的书目文件（OPF）在包里找不到");
            }
            // Encryption is checked before the package document is parsed, so a DRM book fails
            // with its own message.
            checkEncryption((byte[]) part.f("META-INF/encryption.xml"));
            Element pack = XmlParser.parse(opf, "EPUB");
            // This is the directory of the package document with its slash: "OEBPS/content.opf"
            // gives "OEBPS/", and a root-level "content.opf" gives "".
            String base = opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
            ArrayList titles = XmlQuery.findAll(pack, "title");
            String title = titles.isEmpty() ? null : ((Element) titles.get(0)).getTextContent().trim();
            // When two items share an id, the later one replaces the earlier.
            Map<String, Element> manifest = new HashMap<>();
            for (Object item : XmlQuery.findAll(pack, "item")) {
                String id = XmlQuery.attribute((Element) item, "id");
                if (id != null) {
                    manifest.put(id, (Element) item);
                }
            }
            ArrayList chapters = new ArrayList();
            ArrayList notes = new ArrayList();
            int missing = 0;
            int other = 0;
            for (Object itemref : XmlQuery.findAll(pack, "itemref")) {
                Element item = manifest.get(XmlQuery.attribute((Element) itemref, "idref"));
                String href = item == null ? null : XmlQuery.attribute(item, "href");
                if (href == null) {
                    missing++;
                    continue;
                }
                // String.valueOf turns a missing media-type into "null", so such items count as
                // other rather than as chapters.
                String type = String.valueOf(XmlQuery.attribute(item, "media-type"));
                if (!type.contains("html")) {
                    other++;
                    continue;
                }
                String path = XmlQuery.resolve(base, decodePath(href));
                byte[] bytes = (byte[]) part.f(path);
                if (bytes == null) {
                    missing++;
                    continue;
                }
                chapters.add(new Chapter(path, body(decode(bytes))));
            }
            // Only a book with no readable chapter fails. Skipped entries become notes instead.
            if (chapters.isEmpty()) {
                throw new IllegalArgumentException("这本书的 spine 里没有一章能读的正文");
            }
            if (missing > 0) {
                notes.add(missing + " 章在书目里列着但包里找不到");
            }
            if (other > 0) {
                notes.add(other + " 个 spine 条目不是网页（图片之类），没搬");
            }
            // A blank title is reported as null, the same as a missing one.
            return new Book(title == null || title.isEmpty() ? null : title, chapters, notes);
        } finally {
            document.close();
        }
    }

    /** Refuses a book whose text is encrypted (DRM); obfuscated fonts alone are fine. */
    private static void checkEncryption(byte[] encryption) {
        if (encryption == null) {
            return;
        }
        for (Object reference : XmlQuery.findAll(XmlParser.parse(encryption, "EPUB"), "CipherReference")) {
            String uri = String.valueOf(XmlQuery.attribute((Element) reference, "URI")).toLowerCase();
            // This matches .html, .xhtml and .htm parts. Fonts and images listed here do not stop
            // reading.
            if (uri.endsWith("html") || uri.endsWith(".htm")) {
                throw new IllegalArgumentException("这本书的正文加了密（DRM），读不出来");
            }
        }
    }

    private static String decodePath(String href) {
        // The fragment is dropped and + is escaped first, because URLDecoder would turn a literal
        // + into a space. So "ch%201+2.xhtml#s" gives "ch 1+2.xhtml". A malformed escape falls
        // back to the undecoded path.
        String path = href.contains("#") ? href.substring(0, href.indexOf('#')) : href;
        try {
            return java.net.URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return path;
        }
    }

    /** The text in the encoding its XML declaration names, UTF-8 without one. */
    private static String decode(byte[] bytes) {
        // Latin-1 maps each byte to one character, so an ASCII declaration in the first 200 bytes
        // can be read before the real encoding is known.
        String head = new String(bytes, 0, Math.min(bytes.length, 200), StandardCharsets.ISO_8859_1);
        Matcher matcher = ENCODING.matcher(head.startsWith("\uFEFF") ? head.substring(1) : head);
        Charset charset = StandardCharsets.UTF_8;
        if (matcher.find()) {
            try {
                charset = Charset.forName(matcher.group(1));
            } catch (Exception unknown) {
                // An unknown name keeps UTF-8, the EPUB default.
            }
        }
        String text = new String(bytes, charset);
        // A byte order mark that survives decoding is removed so it is not taken as text.
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /** The body element of a chapter page, or the whole page when it has none. */
    private static HtmlNode body(String text) {
        HtmlNode root = TreeBuilder.build(HtmlTokenizer.tokenize(text, new ParseState())).root;
        // The first body in document order is used.
        HtmlNode body = find(root, "body");
        return body == null ? root : body;
    }

    /**
     * The search is depth-first in document order, visiting a child's subtree before later
     * siblings. The node itself is never compared, and the result is null when no descendant has
     * the tag.
     */
    static HtmlNode find(HtmlNode node, String tag) {
        for (Object child : node.children) {
            HtmlNode element = (HtmlNode) child;
            if (element.tag.equals(tag)) {
                return element;
            }
            HtmlNode found = find(element, tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
