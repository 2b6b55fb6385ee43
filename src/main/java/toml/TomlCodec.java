/*
 * Reads TOML text into a JSON tree and writes a JSON object back out as TOML. parse walks the text
 * one statement at a time. Each statement is either a [table] or [[array]] header, which moves
 * current to the table it names, or a key = value line whose value is read by TomlParser. The
 * defined set catches tables named twice, and the inlineTables set blocks later headers or dotted
 * keys from reopening inline values. toToml recurses through writeTable, which writes plain keys
 * before sub-tables, and writeInline, which writes each value.
 */
package toml;

import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TOML documents read into the JSON tree (tables become objects, arrays of tables arrays of
 * objects; values through TomlParser) and JSON trees written back as TOML.
 */
public final class TomlCodec {
    /**
     * Together with integerRegex and dateTimeRegex, writeInline uses this to decide whether a raw
     * literal goes out unquoted; a raw literal that none of the three accepts is written as a
     * quoted string.
     */
    public static final r2.h_2 floatRegex = new r2.h_2("[+-]?(0|[1-9][0-9]*)(\\.[0-9]+([eE][+-]?[0-9]+)?|[eE][+-]?[0-9]+)");
    public static final r2.h_2 integerRegex = new r2.h_2("[+-]?(0|[1-9][0-9]*)|0x[0-9A-Fa-f]+|0o[0-7]+|0b[01]+");
    public static final r2.h_2 dateTimeRegex = new r2.h_2(
            "[0-9]{4}-[0-9]{2}-[0-9]{2}([Tt ][0-9]{2}:[0-9]{2}(:[0-9]{2}(\\.[0-9]+)?)?([Zz]|[+-][0-9]{2}:[0-9]{2})?)?"
                    + "|[0-9]{2}:[0-9]{2}(:[0-9]{2}(\\.[0-9]+)?)?");
    /**
     * Checked in splitKey on each unquoted key word, and in key() to choose between writing a key
     * bare or quoted.
     */
    private static final r2.h_2 bareKey = new r2.h_2("[A-Za-z0-9_-]+");

    private TomlCodec() {
    }

    /** A TOML document as one object; the message of a thrown error names the line. */
    public static JsonObject parse(String source) throws TomlValueException {
        // CRLF is turned into LF so every later scan only has to look for '\n', both for line ends
        // and for line counting.
        String text = source.replace("\r\n", "\n");
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        // LinkedHashMap keeps keys in source order, so the tree and any TOML written from it
        // follow the document's order.
        LinkedHashMap root = new LinkedHashMap();
        Map current = root;
        // Identity sets compare map instances rather than contents, so two different tables that
        // happen to be equal (for example two empty ones) stay apart.
        Set defined = Collections.newSetFromMap(new IdentityHashMap());
        // Holds every object or array that came from a value rather than a header, so neither can
        // later be extended as a table.
        Set inlineTables = Collections.newSetFromMap(new IdentityHashMap());
        int position = 0;
        int line = 1;
        while (position < text.length()) {
            char c = text.charAt(position);
            if (c == ' ' || c == '\t') {
                position++;
                continue;
            }
            if (c == '\n') {
                position++;
                line++;
                continue;
            }
            if (c == '#') {
                position = lineEnd(text, position);
                continue;
            }
            int end;
            if (c == '[') {
                boolean array = text.startsWith("[[", position);
                end = headerEnd(text, position, array ? "]]" : "]");
                int newline = lineEnd(text, position);
                // The closing bracket must sit on the header's own line; a missing ] gives -1 and
                // is rejected here too.
                if (end < 0 || end > newline) {
                    throw new TomlValueException("第 " + line + " 行：表头的 ] 没写");
                }
                ArrayList path = splitKey(line, text.substring(position + (array ? 2 : 1), end));
                end += array ? 2 : 1;
                Map parent = root;
                for (int i = 0; i < path.size() - 1; i++) {
                    parent = table(parent, (String) path.get(i), line, inlineTables);
                }
                String last = (String) path.get(path.size() - 1);
                String name = String.join(".", path);
                Object existing = parent.get(last);
                if (array) {
                    // [[name]] may only add to an array that holds nothing but objects and was
                    // built by earlier [[name]] headers. An inline array written as name = [...]
                    // is in inlineTables and is refused.
                    if (existing != null && !(existing instanceof JsonArray && arrayOfTables((JsonArray) existing) && !inlineTables.contains(existing))) {
                        throw new TomlValueException("第 " + line + " 行：「" + name + "」前面已经定义成别的东西了");
                    }
                    if (existing == null) {
                        existing = new JsonArray(new ArrayList());
                        parent.put(last, existing);
                    }
                    LinkedHashMap fields = new LinkedHashMap();
                    ((JsonArray) existing).values.add(new JsonObject(fields));
                    current = fields;
                } else {
                    current = table(parent, last, line, inlineTables);
                    // Only tables named by a header go into defined. So [a.b] followed by [a] is
                    // allowed, because a was only created on the way to b, but [a] written twice
                    // fails here.
                    if (!defined.add(current)) {
                        throw new TomlValueException("第 " + line + " 行：表「" + name + "」定义了两次");
                    }
                }
            } else {
                int equals = keyEnd(text, position, line);
                ArrayList path = splitKey(line, text.substring(position, equals));
                // The parser starts just past the '='. Afterwards its position is the end of the
                // value, which may lie several lines on for multi-line strings or arrays.
                TomlParser parser = new TomlParser(text, line, 0);
                parser.position = equals + 1;
                JsonValue value = parser.parseValue();
                // Counts the newlines the value spanned so that later error messages still report
                // the right line.
                for (int i = equals; i < parser.position; i++) {
                    if (text.charAt(i) == '\n') {
                        line++;
                    }
                }
                end = parser.position;
                Map parent = current;
                // A dotted key such as a.b = 1 creates or enters table a under the current table
                // and sets b inside it.
                for (int i = 0; i < path.size() - 1; i++) {
                    parent = table(parent, (String) path.get(i), line, inlineTables);
                }
                String last = (String) path.get(path.size() - 1);
                if (parent.containsKey(last)) {
                    throw new TomlValueException("第 " + line + " 行：键「" + String.join(".", path) + "」写了两次");
                }
                if (value instanceof JsonObject || value instanceof JsonArray) {
                    // From here on, a header or dotted key that tries to reach inside this value
                    // fails in table().
                    inlineTables.add(value);
                }
                parent.put(last, value);
            }
            while (end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\t')) {
                end++;
            }
            // After a header or value, only spaces, tabs, a comment or the line end may follow.
            // Anything else is reported with the rest of that line.
            if (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '#') {
                throw new TomlValueException("第 " + line + " 行：值后面还有多余的内容「" + text.substring(end, lineEnd(text, end)).trim() + "」");
            }
            position = end;
        }
        return new JsonObject(root);
    }

    private static int lineEnd(String text, int from) {
        int newline = text.indexOf('\n', from);
        return newline < 0 ? text.length() : newline;
    }

    /** The index of close that ends the header starting at from (quoted parts may hold it), or -1. */
    private static int headerEnd(String text, int from, String close) {
        return unquoted(text, from, close, false);
    }

    /** The index of the = that ends the key starting at from (quoted parts may hold =). */
    private static int keyEnd(String text, int from, int line) throws TomlValueException {
        int equals = unquoted(text, from, "=", true);
        if (equals < 0) {
            throw new TomlValueException("第 " + line + " 行不是 键 = 值 的写法");
        }
        return equals;
    }

    /**
     * The first index of close outside quotes on the line starting at from, or -1 when the line
     * ends first (or, with commentEnds, an unquoted # comes first).
     */
    private static int unquoted(String text, int from, String close, boolean commentEnds) {
        // quote holds the opening quote character while inside a string, or 0 outside. Inside
        // double quotes a backslash skips the next character, so an escaped quote does not end the
        // string. Single-quoted text has no escapes.
        char quote = 0;
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                break;
            }
            if (quote != 0) {
                if (c == '\\' && quote == '"') {
                    i++;
                } else if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (text.startsWith(close, i)) {
                return i;
            } else if (commentEnds && c == '#') {
                // For keys, a # outside quotes begins a comment before any '=', so the line has no
                // key = value form.
                break;
            }
        }
        return -1;
    }

    private static boolean arrayOfTables(JsonArray array) {
        for (Object item : array.values) {
            // An empty array also counts as an array of tables here, which is why table() and
            // writeTable check for emptiness separately.
            if (!(item instanceof JsonObject)) {
                return false;
            }
        }
        return true;
    }

    /** The table under key in parent, made when missing; the last table of an array of tables. */
    private static Map table(Map parent, String key, int line, Set inlineTables) throws TomlValueException {
        Object existing = parent.get(key);
        if (existing == null) {
            LinkedHashMap fields = new LinkedHashMap();
            parent.put(key, new JsonObject(fields));
            return fields;
        }
        // A name bound by [[...]] headers resolves to its latest element. For example, after
        // [[fruit]] twice, [fruit.info] goes into the second fruit.
        if (existing instanceof JsonArray && arrayOfTables((JsonArray) existing) && !((JsonArray) existing).values.isEmpty() && !inlineTables.contains(existing)) {
            List values = ((JsonArray) existing).values;
            return ((JsonObject) values.get(values.size() - 1)).fields;
        }
        // Scalars, inline tables and inline or mixed arrays all end up here and cannot take
        // sub-keys.
        if (!(existing instanceof JsonObject) || inlineTables.contains(existing)) {
            throw new TomlValueException("第 " + line + " 行：「" + key + "」已经是值了，不能再当表用");
        }
        return ((JsonObject) existing).fields;
    }

    /** The parts of a dotted key: bare words or quoted strings joined with dots. */
    public static ArrayList splitKey(int line, String keyText) throws TomlValueException {
        ArrayList parts = new ArrayList();
        // Example: the text a . "b.c".d gives the parts a, b.c and d. The dot inside quotes stays
        // part of the key, and spaces around dots are skipped.
        String text = keyText.trim();
        int position = 0;
        while (true) {
            while (position < text.length() && (text.charAt(position) == ' ' || text.charAt(position) == '\t')) {
                position++;
            }
            if (position >= text.length()) {
                throw new TomlValueException("第 " + line + " 行：键名是空的");
            }
            char c = text.charAt(position);
            if (c == '"' || c == '\'') {
                int end = position + 1;
                while (end < text.length() && text.charAt(end) != c) {
                    // Inside double quotes a backslash steps over two characters, so an escaped
                    // quote does not close the key.
                    end += c == '"' && text.charAt(end) == '\\' ? 2 : 1;
                }
                if (end >= text.length()) {
                    throw new TomlValueException("第 " + line + " 行：键名的引号没关上");
                }
                String inner = text.substring(position + 1, end);
                parts.add(c == '"' ? unescape(inner) : inner);
                position = end + 1;
            } else {
                int end = position;
                while (end < text.length() && text.charAt(end) != '.' && text.charAt(end) != ' ' && text.charAt(end) != '\t') {
                    end++;
                }
                String word = text.substring(position, end);
                // Bare words end at a dot, space or tab. A word that fails this check (for example
                // one holding a colon) must be quoted instead.
                if (!bareKey.e(word)) {
                    throw new TomlValueException("第 " + line + " 行：键名「" + word + "」里有不能裸写的字符，要加引号");
                }
                parts.add(word);
                position = end;
            }
            while (position < text.length() && (text.charAt(position) == ' ' || text.charAt(position) == '\t')) {
                position++;
            }
            if (position >= text.length()) {
                return parts;
            }
            if (text.charAt(position) != '.') {
                throw new TomlValueException("第 " + line + " 行：键名「" + text + "」写得不对");
            }
            position++;
        }
    }

    /** Resolves the escapes of a TOML basic string. */
    public static String unescape(String text) throws TomlValueException {
        // Text with no backslash is returned unchanged, which saves building a copy.
        if (text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A lone backslash at the very end is kept as a literal character rather than treated
            // as an escape.
            if (c != '\\' || i + 1 >= text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'b': out.append('\b'); break;
                case 't': out.append('\t'); break;
                case 'n': out.append('\n'); break;
                case 'f': out.append('\f'); break;
                case 'r': out.append('\r'); break;
                case 'e': out.append('\u001B'); break;
                case '"': out.append('"'); break;
                case '\\': out.append('\\'); break;
                case 'u':
                case 'U': {
                    int digits = next == 'u' ? 4 : 8;
                    Integer code = i + digits < text.length() ? kotlin.text.StringsKt.toIntOrNull(text.substring(i + 1, i + 1 + digits), 16) : null;
                    if (code == null || !Character.isValidCodePoint(code)) {
                        throw new TomlValueException("\\" + next + " 后面要跟 " + digits + " 位十六进制");
                    }
                    out.appendCodePoint(code);
                    // Skips the hex digits consumed; the loop's own i++ then moves past the last
                    // of them.
                    i += digits;
                    break;
                }
                default:
                    throw new TomlValueException("不认识的转义 \\" + next);
            }
        }
        return out.toString();
    }

    /**
     * value as a TOML document: plain keys first, then each sub-object as a [table] and each array of
     * objects as [[tables]]. The top level must be an object; null has no TOML form and is named in
     * the thrown error.
     */
    public static String toToml(JsonValue value) {
        if (!(value instanceof JsonObject)) {
            throw new IllegalArgumentException("TOML 的顶层只能是表（键值对），这份的顶层是" + (value instanceof JsonArray ? "数组" : "单个值")
                    + "：外面包一层对象再转");
        }
        StringBuilder out = new StringBuilder();
        // Starts at an empty path, so the top level writes its plain keys without any header.
        writeTable(out, new ArrayList(), (JsonObject) value, false);
        return out.toString();
    }

    private static void writeTable(StringBuilder out, List path, JsonObject table, boolean arrayItem) {
        ArrayList subTables = new ArrayList();
        StringBuilder body = new StringBuilder();
        for (Object entry : table.fields.entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            JsonValue child = (JsonValue) ((Map.Entry) entry).getValue();
            // Objects and non-empty arrays made only of objects become [table] or [[table]]
            // sections. Everything else, including an empty array [] and mixed arrays, is written
            // inline in the body.
            if (child instanceof JsonObject || child instanceof JsonArray && !child.getItems().isEmpty() && arrayOfTables((JsonArray) child)) {
                subTables.add(entry);
            } else {
                body.append(key(key)).append(" = ");
                writeInline(body, child, path, key);
                body.append('\n');
            }
        }
        // A table with only sub-tables gets no header of its own. For example, {"a":{"b":{"x":1}}}
        // gives just [a.b] followed by x = 1. Array items and empty tables still get their header,
        // so that they exist in the output.
        if (!path.isEmpty() && (arrayItem || body.length() > 0 || subTables.isEmpty())) {
            // A blank line goes between sections but not before the first one.
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(arrayItem ? "[[" : "[").append(dotted(path)).append(arrayItem ? "]]\n" : "]\n");
        }
        // Plain keys must come before any sub-table header, or TOML would place them in the wrong
        // table.
        out.append(body);
        for (Object entry : subTables) {
            String key = (String) ((Map.Entry) entry).getKey();
            JsonValue child = (JsonValue) ((Map.Entry) entry).getValue();
            ArrayList childPath = new ArrayList(path);
            childPath.add(key);
            if (child instanceof JsonObject) {
                writeTable(out, childPath, (JsonObject) child, false);
            } else {
                for (Object item : child.getItems()) {
                    writeTable(out, childPath, (JsonObject) item, true);
                }
            }
        }
    }

    private static void writeInline(StringBuilder out, JsonValue value, List path, String key) {
        if (value.isNull()) {
            // The error names the full dotted path plus any array indexes, such as a.b[2], so the
            // user can find the null.
            ArrayList full = new ArrayList(path);
            full.add(key);
            throw new IllegalArgumentException("「" + String.join(".", full) + "」是 null，TOML 没有 null 的写法：删掉这个键或换成空字符串再转");
        }
        if (value.asBoolean() != null) {
            out.append(value.asBoolean().booleanValue());
        } else if (value.asRawLiteral() != null) {
            String raw = value.asRawLiteral();
            // A raw literal that none of the three checks accepts is quoted rather than written
            // bare, so the output stays parseable.
            out.append(integerRegex.e(raw) || floatRegex.e(raw) || dateTimeRegex.e(raw) ? raw : quote(raw));
        } else if (value.asString() != null) {
            out.append(quote(value.asString()));
        } else if (value instanceof JsonObject) {
            out.append('{');
            boolean first = true;
            for (Object entry : value.getFields().entrySet()) {
                // Inline tables are written as { a = 1, b = 2 }, and an empty one comes out as {}.
                out.append(first ? " " : ", ");
                first = false;
                String childKey = (String) ((Map.Entry) entry).getKey();
                out.append(key(childKey)).append(" = ");
                ArrayList childPath = new ArrayList(path);
                childPath.add(key);
                writeInline(out, (JsonValue) ((Map.Entry) entry).getValue(), childPath, childKey);
            }
            out.append(first ? "}" : " }");
        } else {
            out.append('[');
            int index = 0;
            for (Object item : value.getItems()) {
                if (index > 0) {
                    out.append(", ");
                }
                // Each item's error path gains its index: the second item of key list becomes
                // list[1].
                writeInline(out, (JsonValue) item, path, key + "[" + index++ + "]");
            }
            out.append(']');
        }
    }

    private static String dotted(List path) {
        StringBuilder out = new StringBuilder();
        for (Object part : path) {
            if (out.length() > 0) {
                out.append('.');
            }
            // Each path part goes through key(), so parts that are not bare words are quoted one
            // by one within the dotted name.
            out.append(key((String) part));
        }
        return out.toString();
    }

    private static String key(String key) {
        return bareKey.e(key) ? key : quote(key);
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < ' ' || c == 0x7F) {
                        out.append(String.format("\\u%04X", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }
}
