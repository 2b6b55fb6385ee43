/*
 * Converts a JSON tree to and from XML, writes it as INI, and reads and writes ICO icon files. XML
 * parsing is a recursive descent in XmlReader: every method moves one shared cursor, pos, forward
 * through the text, and error messages report the line at that cursor. Sibling elements that share
 * a name gather in Repeated until their parent closes, then become arrays. XML writing recurses
 * through writeElement, with scalarText deciding what counts as a leaf and escape handling special
 * characters. ICO reading goes from readEntries to decodeImages and decodeDib; encodeIco picks
 * encodePng or encodeDib for each picture, using little-endian helpers for ICO fields and
 * big-endian ones for PNG.
 */
package toml;

import app.download.DownloadConfig;
import app.download.WorkItem;
import app.export.DocumentExporter;
import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;
import app.media.TaggedHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import kotlin.io.FilesKt;

/** XML and INI beside the JSON tree, and the ICO container (read and write). */
public final class FormatConverter {
    private FormatConverter() {
    }

    // ---- XML ----

    /**
     * XML text as {root: content}. An element with neither attributes nor children is its text; else
     * an object of "@attribute" strings, "#text" and its children, a child name that repeats becoming
     * an array. Comments, processing instructions and the doctype are dropped.
     */
    public static JsonObject parseXml(String text) {
        XmlReader reader = new XmlReader(text);
        // Skipping first lets an XML declaration, comments and a doctype come before the root, so
        // the check below sees either the root's '<' or the end of text.
        reader.skipMisc();
        if (reader.pos >= reader.text.length() || reader.text.charAt(reader.pos) != '<') {
            throw reader.error("开头找不到根元素");
        }
        LinkedHashMap root = new LinkedHashMap();
        // element returns the value and reports the tag name through this one-slot array.
        String[] name = new String[1];
        JsonValue value = reader.element(name);
        root.put(name[0], value);
        // Only white space, comments, processing instructions and a doctype may follow the root; a
        // second element, for example, leaves pos short of the end and throws.
        reader.skipMisc();
        if (reader.pos < reader.text.length()) {
            throw reader.error("根元素后面还有内容");
        }
        return new JsonObject(root);
    }

    /**
     * The cursor pos starts at 0 and only moves forward; each method leaves it just past what it
     * read, so calls must follow the document order.
     */
    private static final class XmlReader {
        final String text;
        int pos;

        XmlReader(String text) {
            // With a byte order mark dropped, pos 0 is the first real character and line counting
            // starts there.
            this.text = text.startsWith("\uFEFF") ? text.substring(1) : text;
        }

        IllegalArgumentException error(String what) {
            int line = 1;
            for (int i = 0; i < pos && i < text.length(); i++) {
                if (text.charAt(i) == '\n') {
                    line++;
                }
            }
            return new IllegalArgumentException("不是合法的 XML：第 " + line + " 行" + what);
        }

        void skipTo(String end) {
            // Example: at "<!--a-->" with pos 0, "-->" is found at 5 and pos becomes 8, just past
            // it.
            int at = text.indexOf(end, pos);
            if (at < 0) {
                throw error("的 " + end + " 没有收尾");
            }
            pos = at + end.length();
        }

        /** Skips white space, comments, processing instructions and the doctype. */
        void skipMisc() {
            while (pos < text.length()) {
                if (Character.isWhitespace(text.charAt(pos))) {
                    pos++;
                } else if (text.startsWith("<!--", pos)) {
                    skipTo("-->");
                } else if (text.startsWith("<?", pos)) {
                    skipTo("?>");
                } else if (text.startsWith("<!DOCTYPE", pos)) {
                    // Brackets are counted so that a '>' inside an internal subset such as
                    // [<!ENTITY ...>] does not end the doctype.
                    int depth = 0;
                    for (; pos < text.length(); pos++) {
                        char c = text.charAt(pos);
                        if (c == '[') {
                            depth++;
                        } else if (c == ']') {
                            depth--;
                        } else if (c == '>' && depth <= 0) {
                            break;
                        }
                    }
                    // Steps past the closing '>'; when none is found, pos ends one past the text
                    // and the outer loop stops.
                    pos++;
                } else {
                    return;
                }
            }
        }

        String name() {
            int start = pos;
            while (pos < text.length()) {
                char c = text.charAt(pos);
                // Only these characters end a name; the characters in it are not checked, and an
                // empty name throws.
                if (Character.isWhitespace(c) || c == '/' || c == '>' || c == '=') {
                    break;
                }
                pos++;
            }
            if (start == pos) {
                throw error("少了名字");
            }
            return text.substring(start, pos);
        }

        void space() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        JsonValue element(String[] nameOut) {
            // Precondition: pos is at the element's '<', which this skips.
            pos++;
            String name = name();
            nameOut[0] = name;
            LinkedHashMap fields = new LinkedHashMap();
            while (true) {
                space();
                if (pos >= text.length()) {
                    throw error("的 <" + name + "> 没写完");
                }
                char c = text.charAt(pos);
                if (c == '/' || c == '>') {
                    break;
                }
                String attribute = name();
                space();
                if (pos >= text.length() || text.charAt(pos) != '=') {
                    throw error("的属性 " + attribute + " 少了 =");
                }
                pos++;
                space();
                char quote = pos < text.length() ? text.charAt(pos) : 0;
                // Either quote kind works, but the value cannot hold its own quote character;
                // entities in it are decoded.
                if (quote != '"' && quote != '\'') {
                    throw error("的属性 " + attribute + " 的值要加引号");
                }
                int end = text.indexOf(quote, pos + 1);
                if (end < 0) {
                    throw error("的属性 " + attribute + " 的引号没关上");
                }
                // A repeated attribute name overwrites the earlier value.
                fields.put("@" + attribute, new JsonString(decode(text.substring(pos + 1, end))));
                pos = end + 1;
            }
            // Self-closing: <a/> gives "" and <a x="1"/> gives {"@x": "1"}.
            if (text.charAt(pos) == '/') {
                pos++;
                if (pos >= text.length() || text.charAt(pos) != '>') {
                    throw error("的 <" + name + "/> 没写完");
                }
                pos++;
                return fields.isEmpty() ? new JsonString("") : new JsonObject(fields);
            }
            // Skips the '>' of the start tag; the loop below runs until the matching end tag.
            pos++;
            StringBuilder content = new StringBuilder();
            LinkedHashMap children = new LinkedHashMap();
            // Text pieces between children and CDATA join in one buffer with no separator and are
            // trimmed only as a whole: "<a> 1 <b/> 2 </a>" gives the text "1  2".
            while (true) {
                if (pos >= text.length()) {
                    throw error("的 <" + name + "> 没有结束标签");
                }
                if (text.startsWith("</", pos)) {
                    pos += 2;
                    String closing = name();
                    // Only the exact start name closes the element; white space is allowed before
                    // its '>'.
                    if (!closing.equals(name)) {
                        throw error("的 </" + closing + "> 跟 <" + name + "> 对不上");
                    }
                    space();
                    if (pos >= text.length() || text.charAt(pos) != '>') {
                        throw error("的 </" + name + "> 没写完");
                    }
                    pos++;
                    break;
                } else if (text.startsWith("<!--", pos)) {
                    skipTo("-->");
                } else if (text.startsWith("<?", pos)) {
                    skipTo("?>");
                } else if (text.startsWith("<![CDATA[", pos)) {
                    int end = text.indexOf("]]>", pos);
                    if (end < 0) {
                        throw error("的 CDATA 没有收尾");
                    }
                    // 9 is the length of "<![CDATA["; CDATA text is kept as written, with no
                    // entity decoding.
                    content.append(text, pos + 9, end);
                    pos = end + 3;
                } else if (text.charAt(pos) == '<') {
                    String[] childName = new String[1];
                    JsonValue child = element(childName);
                    Object before = children.get(childName[0]);
                    // The first child of a name is stored as is; a second wraps both in a Repeated
                    // and later ones are appended, so the key keeps its first position.
                    if (before == null) {
                        children.put(childName[0], child);
                    } else if (before instanceof Repeated) {
                        ((Repeated) before).values.add(child);
                    } else {
                        Repeated repeated = new Repeated();
                        repeated.values.add(before);
                        repeated.values.add(child);
                        children.put(childName[0], repeated);
                    }
                } else {
                    // Text runs to the next '<'; when there is none the rest is taken, and the
                    // next pass throws the missing end tag error.
                    int end = text.indexOf('<', pos);
                    if (end < 0) {
                        end = text.length();
                    }
                    content.append(decode(text.substring(pos, end)));
                    pos = end;
                }
            }
            String body = content.toString().trim();
            // With no attributes and no children the element is just its trimmed text, so <a> x
            // </a> gives "x".
            if (fields.isEmpty() && children.isEmpty()) {
                return new JsonString(body);
            }
            // Insertion order puts attributes first, then "#text", then children in the order
            // their names first appeared.
            if (!body.isEmpty()) {
                fields.put("#text", new JsonString(body));
            }
            for (Object entry : children.entrySet()) {
                Map.Entry child = (Map.Entry) entry;
                Object value = child.getValue();
                // Repeated is not a JsonValue, so this check tells gathered siblings apart from
                // single children, which are stored as is.
                fields.put(child.getKey(), value instanceof Repeated ? new JsonArray(((Repeated) value).values) : value);
            }
            return new JsonObject(fields);
        }

        String decode(String raw) {
            // Only lt, gt, amp, quot, apos and numeric references are decoded, so "&#x41;" and
            // "&#65;" both give A. Any other entity, a number that does not parse, or a value
            // appendCodePoint rejects is copied as written, so "&nbsp;" stays "&nbsp;"; an '&'
            // with no later ';' is kept as a plain character.
            if (raw.indexOf('&') < 0) {
                return raw;
            }
            StringBuilder out = new StringBuilder(raw.length());
            for (int i = 0; i < raw.length(); i++) {
                char c = raw.charAt(i);
                // The entity runs to the first ';' after the '&', wherever that is.
                int end = c == '&' ? raw.indexOf(';', i) : -1;
                if (end < 0) {
                    out.append(c);
                    continue;
                }
                String entity = raw.substring(i + 1, end);
                switch (entity) {
                    case "lt": out.append('<'); break;
                    case "gt": out.append('>'); break;
                    case "amp": out.append('&'); break;
                    case "quot": out.append('"'); break;
                    case "apos": out.append('\''); break;
                    default:
                        try {
                            // An unlisted named entity maps to -1, which appendCodePoint rejects;
                            // NumberFormatException is an IllegalArgumentException, so bad numbers
                            // also land in the catch.
                            out.appendCodePoint(entity.startsWith("#x") || entity.startsWith("#X")
                                    ? Integer.parseInt(entity.substring(2), 16)
                                    : entity.startsWith("#") ? Integer.parseInt(entity.substring(1)) : -1);
                        } catch (IllegalArgumentException e) {
                            out.append(raw, i, end + 1);
                        }
                }
                // Moves i to the ';' so the loop's increment continues after it.
                i = end;
            }
            return out.toString();
        }
    }

    /**
     * Siblings that share a name, held only while their parent element is read.
     */
    private static final class Repeated {
        final ArrayList values = new ArrayList();
    }

    /** Whether name can be an XML element or attribute name. */
    public static boolean isValidXmlName(String name) {
        // "a-1" and "_x" pass; "1a", "a b" and "" fail.
        if (name.isEmpty()) {
            return false;
        }
        char first = name.charAt(0);
        if (!Character.isLetter(first) && first != '_' && first != ':') {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != ':' && c != '-' && c != '.' && c != '\u00B7') {
                return false;
            }
        }
        return true;
    }

    /** The root name and, when value is an array, the name each of its items is written under (else null). */
    public static core.NameValuePair findRootItem(JsonValue value, String root, String item) {
        // Items are named only when value is an array; otherwise the second part is null.
        return new core.NameValuePair(root, value instanceof JsonArray ? item : null);
    }

    /**
     * value as an XML document under root: object fields become child elements ("@name" fields
     * attributes, "#text" the text), an array repeats its key's element (item at the top or inside
     * another array), null an empty element. indent 0 writes one line. A name that cannot be a tag
     * throws IllegalArgumentException.
     */
    public static String toXmlString(JsonValue value, String root, String item, int indent) {
        // The declaration always comes first; with indent 0 no line breaks are written at all.
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        if (indent > 0) {
            out.append('\n');
        }
        writeElement(out, root, value, item, indent, 0);
        if (indent > 0) {
            out.append('\n');
        }
        return out.toString();
    }

    private static void writeElement(StringBuilder out, String name, JsonValue value, String item, int indent, int depth) {
        // The name is checked before anything of this element is written.
        if (!isValidXmlName(name)) {
            throw new IllegalArgumentException("「" + name + "」不能当 XML 标签名（要以字母或下划线开头，不能有空格和符号）");
        }
        String pad = indent > 0 ? " ".repeat(indent * depth) : "";
        out.append(pad).append('<').append(name);
        // null and an empty scalar both give <name/>, which parseXml reads back as "".
        if (value.isNull()) {
            out.append("/>");
            return;
        }
        String scalar = scalarText(value);
        if (scalar != null) {
            if (scalar.isEmpty()) {
                out.append("/>");
            } else {
                out.append('>').append(escape(scalar, false)).append("</").append(name).append('>');
            }
            return;
        }
        // Children are collected as (name, value) pairs and written after the start tag closes,
        // while attributes are appended at once because they must sit inside the start tag.
        ArrayList children = new ArrayList();
        String text = null;
        if (value instanceof JsonArray) {
            // Items of an array written directly, whether at the top or nested in another array,
            // are named item.
            for (Object element : value.getItems()) {
                children.add(new core.NameValuePair(item, element));
            }
        } else {
            for (Object entry : value.getFields().entrySet()) {
                String key = (String) ((Map.Entry) entry).getKey();
                JsonValue child = (JsonValue) ((Map.Entry) entry).getValue();
                String childText = scalarText(child);
                // An "@" key becomes an attribute only with a scalar or null value; otherwise it
                // is treated as a child, and its name, which starts with @, fails the name check
                // and throws.
                if (key.startsWith("@") && (childText != null || child.isNull())) {
                    String attribute = key.substring(1);
                    if (!isValidXmlName(attribute)) {
                        throw new IllegalArgumentException("「" + attribute + "」不能当 XML 属性名");
                    }
                    out.append(' ').append(attribute).append("=\"").append(escape(childText == null ? "" : childText, true)).append('"');
                } else if (key.equals("#text") && childText != null) {
                    text = childText;
                } else if (child instanceof JsonArray) {
                    for (Object element : child.getItems()) {
                        children.add(new core.NameValuePair(key, element));
                    }
                } else {
                    children.add(new core.NameValuePair(key, child));
                }
            }
        }
        // An element with attributes but no text and no children still self-closes.
        if (children.isEmpty() && (text == null || text.isEmpty())) {
            out.append("/>");
            return;
        }
        out.append('>');
        // Text comes right after the start tag, before any child and on the same line.
        if (text != null) {
            out.append(escape(text, false));
        }
        for (Object entry : children) {
            core.NameValuePair child = (core.NameValuePair) entry;
            if (indent > 0) {
                out.append('\n');
            }
            JsonValue childValue = (JsonValue) child.second;
            writeElement(out, (String) child.first, childValue, item, indent, depth + 1);
        }
        // The end tag goes on its own padded line only when children were written below.
        if (indent > 0 && !children.isEmpty()) {
            out.append('\n').append(pad);
        }
        out.append("</").append(name).append('>');
    }

    /** A string, number or boolean as text; null for containers and null. */
    private static String scalarText(JsonValue value) {
        // Strings are tried first, then asRawLiteral, then booleans; objects, arrays and null fall
        // through to null.
        if (value.asString() != null) {
            return value.asString();
        }
        if (value.asRawLiteral() != null) {
            return value.asRawLiteral();
        }
        return value.asBoolean() != null ? value.asBoolean().toString() : null;
    }

    /**
     * In attributes, '"' and line breaks become &quot; and &#10; so the value keeps them; in
     * element text they stay as written. Apostrophes are left alone because attribute values are
     * written in double quotes. Other control characters below space, except tab and CR, become
     * numeric references, so char 1 gives "&#1;".
     */
    private static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append(attribute ? "&quot;" : "\""); break;
                case '\n': out.append(attribute ? "&#10;" : "\n"); break;
                default:
                    if (c < ' ' && c != '\t' && c != '\r') {
                        out.append("&#").append((int) c).append(';');
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

    /**
     * The largest array of repeated elements in a parsed XML tree, as rows, with a note saying where
     * it was found; null when no element repeats.
     */
    public static TaggedHolder findRepeatReport(JsonObject parsed) {
        // The strict comparison below keeps the first of equally large arrays; collectRepeats
        // finds an outer array before the arrays nested inside it.
        ArrayList found = new ArrayList();
        collectRepeats(parsed, "", found);
        if (found.isEmpty()) {
            return null;
        }
        core.NameValuePair best = null;
        for (Object entry : found) {
            core.NameValuePair candidate = (core.NameValuePair) entry;
            if (best == null || ((JsonArray) candidate.second).values.size() > ((JsonArray) best.second).values.size()) {
                best = candidate;
            }
        }
        JsonArray rows = (JsonArray) best.second;
        ArrayList notes = new ArrayList();
        // The note names the path of the chosen array, such as "root/items/item", and its item
        // count; the second note counts the other arrays that were left out.
        notes.add("一行一个 <" + best.first + ">，共 " + rows.values.size() + " 个");
        if (found.size() > 1) {
            notes.add("另有 " + (found.size() - 1) + " 处重复元素没取（只取最多的那处）");
        }
        return new TaggedHolder(rows, 9, notes);
    }

    private static void collectRepeats(JsonValue value, String path, List found) {
        // Paths join keys with '/'; items of an array are searched under the array's own path,
        // with no index.
        for (Object entry : value.getFields().entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            JsonValue child = (JsonValue) ((Map.Entry) entry).getValue();
            String childPath = path.isEmpty() ? key : path + "/" + key;
            if (child instanceof JsonArray) {
                found.add(new core.NameValuePair(childPath, child));
                for (Object element : child.getItems()) {
                    collectRepeats((JsonValue) element, childPath, found);
                }
            } else {
                collectRepeats(child, childPath, found);
            }
        }
    }

    // ---- INI ----

    /**
     * value as INI: top-level scalars (and the fields of an object named "") as keys before the
     * first section, each other top-level object a [section] of key=value lines. Values that INI
     * cannot hold (arrays, deeper objects, null, line breaks) are named in the thrown error.
     */
    public static String toIniString(JsonValue value) {
        if (!(value instanceof JsonObject)) {
            throw new IllegalArgumentException("INI 的顶层只能是对象（节名对应一组 键=值），这份的顶层不是对象");
        }
        // Top-level keys go to global and sections to their own buffer, so a top-level key placed
        // after a section still ends up before the first section.
        StringBuilder global = new StringBuilder();
        StringBuilder sections = new StringBuilder();
        // Problems are gathered over the whole input and thrown together, so one error names every
        // value INI cannot hold.
        ArrayList problems = new ArrayList();
        for (Object entry : value.getFields().entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            JsonValue child = (JsonValue) ((Map.Entry) entry).getValue();
            if (child instanceof JsonObject) {
                StringBuilder target = global;
                if (!key.isEmpty()) {
                    // A section name with ']' or a line break cannot be written; it is recorded
                    // and its fields are not checked.
                    if (key.contains("]") || key.contains("\n")) {
                        problems.add(key + "（节名）");
                        continue;
                    }
                    target = sections;
                    // A blank line separates each section from the one before.
                    if (target.length() > 0) {
                        target.append('\n');
                    }
                    target.append('[').append(key).append("]\n");
                }
                for (Object field : child.getFields().entrySet()) {
                    String name = (String) ((Map.Entry) field).getKey();
                    // Messages name a field as section.key, or as just key inside the "" object.
                    writeIniLine(target, key.isEmpty() ? name : key + "." + name, name, (JsonValue) ((Map.Entry) field).getValue(), problems);
                }
            } else {
                writeIniLine(global, key, key, child, problems);
            }
        }
        if (!problems.isEmpty()) {
            // At most six are named: with eight problems the message lists six and then the total,
            // 8.
            int shown = Math.min(problems.size(), 6);
            throw new IllegalArgumentException("INI 摆不下这些：" + String.join("、", problems.subList(0, shown))
                    + (problems.size() > shown ? " 等 " + problems.size() + " 处" : ""));
        }
        // A blank line separates the key lines before the first section from the sections.
        if (global.length() > 0 && sections.length() > 0) {
            global.append('\n');
        }
        return global.append(sections).toString();
    }

    private static void writeIniLine(StringBuilder out, String path, String key, JsonValue value, List problems) {
        // Checks run in this order, and only the first that fails is recorded for a value.
        String text = scalarText(value);
        if (value.isNull()) {
            problems.add(path + "（null）");
        } else if (text == null) {
            problems.add(path + (value instanceof JsonArray ? "（数组）" : "（嵌套的表）"));
        } else if (text.contains("\n") || text.contains("\r")) {
            problems.add(path + "（值里有换行）");
        } else if (key.isEmpty() || key.contains("=") || key.startsWith("[") || key.startsWith(";") || key.startsWith("#")) {
            problems.add(path + "（键名）");
        } else {
            // Values are wrapped in double quotes when they have edge spaces, ';' or '#', or
            // already look wrapped in matching quotes; inner quotes are not escaped, so ` a`
            // becomes `" a"` and `"x"` becomes `""x""`. The length check keeps a lone `"` from
            // counting as wrapped.
            boolean quote = !text.equals(text.trim()) || text.contains(";") || text.contains("#")
                    || text.length() >= 2 && (text.startsWith("\"") && text.endsWith("\"") || text.startsWith("'") && text.endsWith("'"));
            out.append(key).append(" = ").append(quote ? "\"" + text + "\"" : text).append('\n');
        }
    }

    // ---- ICO ----

    /** The directory of an ICO (or CUR) file. */
    public static ArrayList readEntries(byte[] bytes) {
        // The 6-byte header holds a reserved 0, the type, 1 for icon or 2 for cursor, and the
        // picture count; 16-byte directory entries follow it.
        if (bytes.length < 6 || u16(bytes, 0) != 0 || u16(bytes, 2) != 1 && u16(bytes, 2) != 2) {
            throw new IcoFormatException("文件头不对，这不是 ICO 图标");
        }
        int count = u16(bytes, 4);
        // Example: a count of 3 needs at least 6 + 16 × 3 = 54 bytes.
        if (count == 0 || 6 + 16 * count > bytes.length) {
            throw new IcoFormatException("图标目录不完整，文件可能被截断了");
        }
        ArrayList entries = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            int at = 6 + 16 * i;
            // Each entry's data size is at +8 and its offset at +12; the sum is taken as longs so
            // large values cannot overflow.
            long length = u32(bytes, at + 8);
            long offset = u32(bytes, at + 12);
            // At least 16 bytes are required so the bitmap header fields read below, up to start +
            // 15, lie inside the data.
            if (offset + length > bytes.length || length < 16) {
                throw new IcoFormatException("第 " + (i + 1) + " 张图的数据超出文件末尾，文件可能被截断了");
            }
            int start = (int) offset;
            // Data starting with 0x89 and "PNG" is an embedded PNG; anything else is read as a
            // bitmap header.
            boolean png = (bytes[start] & 0xFF) == 0x89 && bytes[start + 1] == 'P' && bytes[start + 2] == 'N' && bytes[start + 3] == 'G';
            int width;
            int height;
            int depth;
            if (png) {
                // 26 bytes reach the IHDR width at +16, height at +20, bit depth at +24 and color
                // type at +25.
                if (length < 26) {
                    throw new IcoFormatException("第 " + (i + 1) + " 张内嵌 PNG 不完整");
                }
                width = (int) be32(bytes, start + 16);
                height = (int) be32(bytes, start + 20);
                int colorType = bytes[start + 25] & 0xFF;
                // Depth is bit depth times channels: color type 2 (RGB) has 3, 4 (gray with alpha)
                // 2, 6 (RGBA) 4 and the others 1, so 8-bit RGBA gives 32.
                int channels = colorType == 2 ? 3 : colorType == 4 ? 2 : colorType == 6 ? 4 : 1;
                depth = (bytes[start + 24] & 0xFF) * channels;
            } else {
                // Sizes come from the picture data, not the directory bytes; the bitmap height is
                // halved because it counts the color rows and the mask rows together.
                width = (int) u32(bytes, start + 4);
                height = (int) u32(bytes, start + 8) / 2;
                depth = u16(bytes, start + 14);
            }
            entries.add(new IcoEntry(width, height, depth, png, start, (int) length));
        }
        return entries;
    }

    /** Every picture of an ICO file: PNG entries as their bytes, bitmap entries decoded to ARGB. */
    public static ArrayList decodeImages(byte[] bytes) {
        ArrayList images = new ArrayList();
        int number = 0;
        for (Object item : readEntries(bytes)) {
            IcoEntry entry = (IcoEntry) item;
            // number is 1-based and serves only the error messages.
            number++;
            if (entry.isPng) {
                // PNG entries are copied out unchanged with no pixels; bitmap entries get pixels
                // and no PNG.
                byte[] png = new byte[entry.length];
                System.arraycopy(bytes, entry.offset, png, 0, entry.length);
                images.add(new IcoImage(entry.width, entry.height, null, png));
            } else {
                images.add(new IcoImage(entry.width, entry.height, decodeDib(bytes, entry, number), null));
            }
        }
        return images;
    }

    private static int[] decodeDib(byte[] bytes, IcoEntry entry, int number) {
        int at = entry.offset;
        // header is the bitmap header size; the compression field is at +16.
        int header = (int) u32(bytes, at);
        int width = entry.width;
        int height = entry.height;
        int depth = entry.bitDepth;
        long compression = u32(bytes, at + 16);
        // Only uncompressed bitmaps of 1, 4, 8, 24 or 32 bits, or 32-bit ones with bit fields
        // (compression 3), at most 1024 pixels a side, are read.
        if (width <= 0 || height <= 0 || width > 1024 || height > 1024 || compression != 0 && !(compression == 3 && depth == 32)
                || depth != 1 && depth != 4 && depth != 8 && depth != 24 && depth != 32) {
            throw new IcoFormatException("第 " + number + " 张是 " + depth + " 位、压缩方式 " + compression + " 的位图，读不了");
        }
        // For palette depths the color count is the header field at +32, or 2^depth when that is
        // 0: 4 bits with 0 gives 16 colors, 64 palette bytes.
        int colors = depth <= 8 ? (u32(bytes, at + 32) != 0 ? (int) u32(bytes, at + 32) : 1 << depth) : 0;
        int palette = at + header;
        // Color rows follow the palette; after a 40-byte header with bit fields, 12 bytes of masks
        // are skipped, and the channels are still read in the fixed byte order below.
        int xor = palette + 4 * colors + (compression == 3 && header == 40 ? 12 : 0);
        // Rows are padded to 4 bytes: 10 pixels at 24 bits are 240 bits, 30 bytes, so the stride
        // is (240 + 31) / 32 × 4 = 32.
        int xorStride = (width * depth + 31) / 32 * 4;
        int and = xor + xorStride * height;
        // The mask has one bit per pixel and is padded the same way: 10 pixels give 4 bytes.
        int andStride = (width + 31) / 32 * 4;
        // The mask is optional and used only when it fits in the entry, but the color rows must
        // fit or the picture is rejected.
        boolean hasMask = and + andStride * height <= entry.offset + entry.length;
        if (xor + xorStride * height > entry.offset + entry.length) {
            throw new IcoFormatException("第 " + number + " 张位图数据不完整");
        }
        int[] pixels = new int[width * height];
        boolean anyAlpha = false;
        for (int y = 0; y < height; y++) {
            // Rows are stored bottom-up, so picture row y comes from stored row height - 1 - y.
            int row = xor + (height - 1 - y) * xorStride;
            for (int x = 0; x < width; x++) {
                int argb;
                if (depth == 32) {
                    int p = row + 4 * x;
                    // Stored bytes are blue, green, red, alpha.
                    argb = (bytes[p + 3] & 0xFF) << 24 | (bytes[p + 2] & 0xFF) << 16 | (bytes[p + 1] & 0xFF) << 8 | bytes[p] & 0xFF;
                    // Records whether any pixel has a nonzero alpha, which decides below whether
                    // the mask is applied.
                    anyAlpha |= (bytes[p + 3] & 0xFF) != 0;
                } else if (depth == 24) {
                    int p = row + 3 * x;
                    argb = 0xFF000000 | (bytes[p + 2] & 0xFF) << 16 | (bytes[p + 1] & 0xFF) << 8 | bytes[p] & 0xFF;
                } else {
                    int bit = x * depth;
                    // Indexes are packed from the high bit: at 4 bits, x = 3 is bit 12, so byte 1,
                    // shifted by 8 - 4 - 4 = 0 and masked with 15, giving its low half.
                    int index = (bytes[row + bit / 8] & 0xFF) >> (8 - depth - bit % 8) & (1 << depth) - 1;
                    // An index past the palette reads the palette's last color instead.
                    int p = palette + 4 * Math.min(index, colors - 1);
                    argb = 0xFF000000 | (bytes[p + 2] & 0xFF) << 16 | (bytes[p + 1] & 0xFF) << 8 | bytes[p] & 0xFF;
                }
                pixels[y * width + x] = argb;
            }
        }
        // A 32-bit picture with real alpha keeps it; otherwise a mask bit of 1 makes the pixel
        // fully transparent and 0 makes it opaque, so a 32-bit picture whose alpha is all zero
        // turns opaque where the mask is clear.
        if (hasMask && !(depth == 32 && anyAlpha)) {
            for (int y = 0; y < height; y++) {
                int row = and + (height - 1 - y) * andStride;
                for (int x = 0; x < width; x++) {
                    boolean transparent = (bytes[row + x / 8] >> (7 - x % 8) & 1) != 0;
                    pixels[y * width + x] = transparent ? 0 : pixels[y * width + x] | 0xFF000000;
                }
            }
        }
        return pixels;
    }

    /** An ICO file of the given pictures: PNG entries kept, 256-pixel ones stored as PNG, smaller as 32-bit bitmaps. */
    public static byte[] encodeIco(List images) {
        if (images.isEmpty()) {
            throw new IllegalArgumentException("没有要写进图标的画面");
        }
        ArrayList datas = new ArrayList(images.size());
        for (Object item : images) {
            IcoImage image = (IcoImage) item;
            // Each side must be 1 to 256 pixels.
            if (image.width < 1 || image.height < 1 || image.width > 256 || image.height > 256) {
                throw new IllegalArgumentException("图标每张最大 256×256，这张是 " + image.width + "×" + image.height);
            }
            // A supplied PNG is kept; a picture 256 wide or high becomes a PNG and smaller ones a
            // 32-bit bitmap, so 256×32 is stored as PNG.
            datas.add(image.png != null ? image.png
                    : image.width >= 256 || image.height >= 256 ? encodePng(image.width, image.height, image.pixels)
                    : encodeDib(image));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Header: reserved 0, type 1 (icon), then the count.
        writeLe(out, 0, 2);
        writeLe(out, 1, 2);
        writeLe(out, images.size(), 2);
        // Data starts after the header and directory: with two pictures of 1000 and 500 bytes, the
        // offsets are 38 and 1038.
        int offset = 6 + 16 * images.size();
        for (int i = 0; i < images.size(); i++) {
            IcoImage image = (IcoImage) images.get(i);
            byte[] data = (byte[]) datas.get(i);
            // A size byte of 0 stands for 256, which one byte cannot hold; write keeps only the
            // low 8 bits.
            out.write(image.width >= 256 ? 0 : image.width);
            out.write(image.height >= 256 ? 0 : image.height);
            // Color count and reserved byte are 0; 1 plane and 32 bits per pixel are written for
            // every entry, PNG ones included.
            out.write(0);
            out.write(0);
            writeLe(out, 1, 2);
            writeLe(out, 32, 2);
            writeLe(out, data.length, 4);
            writeLe(out, offset, 4);
            offset += data.length;
        }
        for (Object data : datas) {
            out.writeBytes((byte[]) data);
        }
        return out.toByteArray();
    }

    /** Same as encodeIco. */
    public static byte[] encode(List images) {
        return encodeIco(images);
    }

    /** IcoToImages: every picture of the ICO item as its own PNG, largest first. */
    public static List icoToImages(WorkItem item, DownloadConfig outputs) {
        // Bitmap entries come back as pixels and PNG entries as bytes.
        ArrayList images = decodeImages(DocumentExporter.readBytes(item));
        // Sorted by pixel area, largest first; List.sort is stable, so equal areas keep their file
        // order.
        images.sort((a, b) -> ((IcoImage) b).width * ((IcoImage) b).height - ((IcoImage) a).width * ((IcoImage) a).height);
        ArrayList results = new ArrayList(images.size());
        for (Object entry : images) {
            IcoImage image = (IcoImage) entry;
            // Embedded PNGs are written unchanged; bitmaps are encoded to PNG with their alpha.
            byte[] png = image.png != null ? image.png : encodePng(image.width, image.height, image.pixels);
            File file = outputs.createTempFile("png");
            FilesKt.writeBytes(file, png);
            String size = image.width + "×" + image.height;
            // One output per picture, labeled with its size such as 32×32, with a note giving how
            // many pictures the icon holds and whether the PNG was taken out as is or converted.
            results.add(DocumentExporter.buildOutput(item, size, "png", file,
                    List.of("图标里 " + images.size() + " 张之一 · " + size + (image.png != null ? " · 原本就是内嵌 PNG，原样取出" : " · 位图转成 PNG，透明保留"))));
        }
        return results;
    }

    private static byte[] encodeDib(IcoImage image) {
        int width = image.width;
        int height = image.height;
        int andStride = (width + 31) / 32 * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 40-byte header: its size, the width, the doubled height for color plus mask rows, 1
        // plane, 32 bits, no compression, the data size, then four zero fields.
        writeLe(out, 40, 4);
        writeLe(out, width, 4);
        writeLe(out, height * 2, 4);
        writeLe(out, 1, 2);
        writeLe(out, 32, 2);
        writeLe(out, 0, 4);
        writeLe(out, width * height * 4 + andStride * height, 4);
        for (int i = 0; i < 4; i++) {
            writeLe(out, 0, 4);
        }
        // Rows go bottom-up, each pixel as blue, green, red, alpha; 32-bit rows need no padding.
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int argb = image.pixels[y * width + x];
                out.write(argb);
                out.write(argb >> 8);
                out.write(argb >> 16);
                out.write(argb >>> 24);
            }
        }
        // Mask bits are set where alpha is 0, high bit first, with rows padded to 4 bytes: at
        // width 10, x = 9 sets 0x40 in byte 1.
        for (int y = height - 1; y >= 0; y--) {
            byte[] row = new byte[andStride];
            for (int x = 0; x < width; x++) {
                if (image.pixels[y * width + x] >>> 24 == 0) {
                    row[x / 8] |= (byte) (0x80 >> x % 8);
                }
            }
            out.writeBytes(row);
        }
        return out.toByteArray();
    }

    /** A PNG (8-bit RGBA) of ARGB pixels row by row. */
    public static byte[] encodePng(int width, int height, int[] pixels) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(height * (width * 4 + 1));
        for (int y = 0; y < height; y++) {
            // Each scanline starts with filter type 0 (none), followed by red, green, blue and
            // alpha bytes per pixel.
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int argb = pixels[y * width + x];
                raw.write(argb >> 16);
                raw.write(argb >> 8);
                raw.write(argb);
                raw.write(argb >>> 24);
            }
        }
        // Deflater's default output is a zlib stream, the form IDAT data takes.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        // Drains the compressed output in 64 KB pieces until the input is used up.
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeBe(header, width);
        writeBe(header, height);
        // Bit depth 8, color type 6 (RGBA), then compression, filter and interlace 0.
        header.writeBytes(new byte[]{8, 6, 0, 0, 0});
        pngChunk(out, "IHDR", header.toByteArray());
        pngChunk(out, "IDAT", compressed.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * A chunk is its length, type and data, then a CRC32 over the type and data only.
     */
    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeBe(out, data.length);
        byte[] name = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeBe(out, (int) crc.getValue());
    }

    /**
     * Lowest byte first; write keeps the low 8 bits of each shifted value.
     */
    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> 8 * i);
        }
    }

    /**
     * Four bytes, highest first, as PNG fields are stored.
     */
    private static void writeBe(ByteArrayOutputStream out, int value) {
        for (int i = 3; i >= 0; i--) {
            out.write(value >> 8 * i);
        }
    }

    private static int u16(byte[] bytes, int at) {
        return bytes[at] & 0xFF | (bytes[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] bytes, int at) {
        // Two little-endian halves; the mask keeps the result unsigned.
        return (u16(bytes, at) | (long) u16(bytes, at + 2) << 16) & 0xFFFFFFFFL;
    }

    private static long be32(byte[] bytes, int at) {
        // Big-endian, for the PNG header fields read from embedded pictures.
        return ((long) (bytes[at] & 0xFF) << 24 | (bytes[at + 1] & 0xFF) << 16 | (bytes[at + 2] & 0xFF) << 8 | bytes[at + 3] & 0xFF);
    }
}
