/*
 * Parses one JSON string with a single cursor, position, that every helper reads and advances.
 * parse skips whitespace, reads one value and fails if anything but whitespace follows; value
 * dispatches on the first character to object, array, string, a literal or number, passing depth
 * down so very deep nesting fails before it can exhaust the stack. Every failure goes through
 * error, which reports the 1-based line and column at the cursor.
 */
package app.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Parses JSON text (RFC 8259) into JsonValue nodes; numbers keep their written form. */
public final class JsonParser {
    private final String text;
    /**
     * Index of the next unread character; each helper leaves it just past what it read.
     */
    private int position;

    private JsonParser(String text) {
        this.text = text;
    }

    /** The one value text holds; a repeated object key keeps its last value. */
    public static JsonValue parse(String text) throws JsonException {
        JsonParser parser = new JsonParser(text);
        parser.skipSpace();
        JsonValue value = parser.value(0);
        parser.skipSpace();
        if (parser.position < text.length()) {
            throw parser.error("值后面还有多余的内容");
        }
        return value;
    }

    private JsonValue value(int depth) throws JsonException {
        // depth is the number of enclosing containers, so a value inside 513 of them fails.
        if (depth > 512) {
            throw error("嵌套超过 512 层");
        }
        if (position >= text.length()) {
            throw error("内容没写完");
        }
        char c = text.charAt(position);
        switch (c) {
            case '{':
                return object(depth);
            case '[':
                return array(depth);
            case '"':
                return new JsonString(string());
            case 't':
                literal("true");
                return new JsonBoolean(true);
            case 'f':
                literal("false");
                return new JsonBoolean(false);
            case 'n':
                literal("null");
                return JsonNull.INSTANCE;
            default:
                // Only the leading sign or digit is checked here; number validates the rest.
                if (c == '-' || c >= '0' && c <= '9') {
                    return number();
                }
                throw error("这里不该出现「" + c + "」");
        }
    }

    private JsonObject object(int depth) throws JsonException {
        // LinkedHashMap keeps keys in written order; a repeated key replaces the value but keeps
        // its first position.
        LinkedHashMap fields = new LinkedHashMap();
        // Steps past the opening brace, which value left under the cursor.
        position++;
        skipSpace();
        if (peek() == '}') {
            position++;
            return new JsonObject(fields);
        }
        while (true) {
            skipSpace();
            if (peek() != '"') {
                throw error("键名要用双引号括起来");
            }
            String key = string();
            skipSpace();
            expect(':');
            skipSpace();
            fields.put(key, value(depth + 1));
            skipSpace();
            // After a comma the loop demands another key, so a trailing comma before } fails at
            // the quote check.
            if (peek() == ',') {
                position++;
            } else {
                expect('}');
                return new JsonObject(fields);
            }
        }
    }

    private JsonArray array(int depth) throws JsonException {
        ArrayList values = new ArrayList();
        position++;
        skipSpace();
        if (peek() == ']') {
            position++;
            return new JsonArray(values);
        }
        while (true) {
            skipSpace();
            // A trailing comma before ] reaches value at ']' and fails as an unexpected character.
            values.add(value(depth + 1));
            skipSpace();
            if (peek() == ',') {
                position++;
            } else {
                expect(']');
                return new JsonArray(values);
            }
        }
    }

    private String string() throws JsonException {
        StringBuilder out = new StringBuilder();
        position++;
        while (true) {
            if (position >= text.length()) {
                throw error("字符串没有结束的引号");
            }
            char c = text.charAt(position++);
            if (c == '"') {
                return out.toString();
            }
            // JSON forbids raw characters below U+0020 inside strings.
            if (c < 0x20) {
                throw error("字符串里有没转义的控制字符");
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            // A backslash at the very end of text yields '\0', which falls to the unknown-escape
            // error.
            char escaped = position < text.length() ? text.charAt(position++) : '\0';
            switch (escaped) {
                case '"':
                case '\\':
                case '/':
                    out.append(escaped);
                    break;
                case 'b':
                    out.append('\b');
                    break;
                case 'f':
                    out.append('\f');
                    break;
                case 'n':
                    out.append('\n');
                    break;
                case 'r':
                    out.append('\r');
                    break;
                case 't':
                    out.append('\t');
                    break;
                case 'u':
                    if (position + 4 > text.length()) {
                        throw error("\\u 后面要跟 4 位十六进制");
                    }
                    try {
                        out.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                    } catch (NumberFormatException e) {
                        throw error("\\u 后面要跟 4 位十六进制");
                    }
                    position += 4;
                    break;
                default:
                    throw error("不认识的转义 \\" + escaped);
            }
        }
    }

    private JsonNumber number() throws JsonException {
        int start = position;
        if (peek() == '-') {
            position++;
        }
        // A leading 0 is taken alone, so in "01" the 1 is left over and fails afterwards.
        if (peek() == '0') {
            position++;
        } else if (!digits()) {
            throw error("数字写得不对");
        }
        if (peek() == '.') {
            position++;
            if (!digits()) {
                throw error("小数点后要有数字");
            }
        }
        if (peek() == 'e' || peek() == 'E') {
            position++;
            if (peek() == '+' || peek() == '-') {
                position++;
            }
            if (!digits()) {
                throw error("指数部分要有数字");
            }
        }
        // Returns the exact source slice, so forms such as 1.50 and 1e3 keep their written text
        // and lose no precision.
        return new JsonNumber(text.substring(start, position));
    }

    private boolean digits() {
        int start = position;
        while (position < text.length() && text.charAt(position) >= '0' && text.charAt(position) <= '9') {
            position++;
        }
        return position > start;
    }

    private void literal(String word) throws JsonException {
        // Checks the whole word at the cursor, so a cut-off "nul" or "tru" fails here.
        if (!text.startsWith(word, position)) {
            throw error("这里应该是 " + word);
        }
        position += word.length();
    }

    private void expect(char c) throws JsonException {
        if (peek() != c) {
            // peek returns '\0' past the end, which tells a truncated text apart from a wrong
            // character.
            throw error(position >= text.length() ? "内容没写完，缺「" + c + "」" : "这里应该是「" + c + "」");
        }
        position++;
    }

    private char peek() {
        return position < text.length() ? text.charAt(position) : '\0';
    }

    private void skipSpace() {
        while (position < text.length()) {
            char c = text.charAt(position);
            // Only the four JSON whitespace characters are skipped; others, such as a non-breaking
            // space, are then errors.
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return;
            }
            position++;
        }
    }

    private JsonException error(String message) {
        int line = 1;
        int column = 1;
        for (int i = 0; i < Math.min(position, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
        return new JsonException("第 " + line + " 行第 " + column + " 列：" + message);
    }
}
