package toml;

import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonValue;

import java.util.Map;

/** Writes a JSON tree as block-style YAML. */
public final class YamlWriter {
    public static final YamlWriter instance = new YamlWriter();
    private static final r2.h_2 special = new r2.h_2(
            "~|null|Null|NULL|true|True|TRUE|false|False|FALSE|yes|Yes|YES|no|No|NO|on|On|ON|off|Off|OFF|y|Y|n|N"
                    + "|[-+]?(\\.[0-9]+|[0-9]+(\\.[0-9]*)?)([eE][-+]?[0-9]+)?|0x[0-9a-fA-F]+|0o[0-7]+|[-+]?\\.(inf|Inf|INF)|\\.(nan|NaN|NAN)"
                    + "|[0-9]{4}-[0-9]{2}-[0-9]{2}.*|[0-9]+(:[0-9]+)+(\\.[0-9]*)?");

    private YamlWriter() {
    }

    /** value as YAML, nested levels indented by indent spaces (at least 2). */
    public static String write(JsonValue value, int indent) {
        StringBuilder out = new StringBuilder();
        int step = Math.max(indent, 2);
        if (isEmptyOrScalar(value)) {
            out.append(scalar(value)).append('\n');
        } else {
            block(out, value, step, 0);
        }
        return out.toString();
    }

    private static boolean isEmptyOrScalar(JsonValue value) {
        return value instanceof JsonObject ? value.getFields().isEmpty() : !(value instanceof JsonArray) || value.getItems().isEmpty();
    }

    /** A non-empty collection, its lines starting at column depth. */
    private static void block(StringBuilder out, JsonValue value, int step, int depth) {
        String pad = " ".repeat(depth);
        if (value instanceof JsonArray) {
            for (Object item : value.getItems()) {
                JsonValue child = (JsonValue) item;
                out.append(pad).append('-');
                if (isEmptyOrScalar(child)) {
                    out.append(' ').append(scalar(child)).append('\n');
                } else {
                    // The first line of the nested collection goes right after the dash.
                    out.append(" ".repeat(step - 1));
                    int start = out.length();
                    block(out, child, step, depth + step);
                    out.delete(start, start + depth + step);
                }
            }
            return;
        }
        for (Object entry : value.getFields().entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            JsonValue child = (JsonValue) ((Map.Entry) entry).getValue();
            out.append(pad).append(key.isEmpty() ? "\"\"" : text(key)).append(':');
            if (isEmptyOrScalar(child)) {
                out.append(' ').append(scalar(child)).append('\n');
            } else {
                out.append('\n');
                block(out, child, step, depth + step);
            }
        }
    }

    private static String scalar(JsonValue value) {
        if (value.isNull()) {
            return "null";
        }
        if (value.asBoolean() != null) {
            return value.asBoolean().toString();
        }
        if (value.asRawLiteral() != null) {
            return value.asRawLiteral();
        }
        if (value.asString() != null) {
            return text(value.asString());
        }
        return value instanceof JsonObject ? "{}" : "[]";
    }

    /** A string plain when YAML would read it back as the same string, else double-quoted. */
    private static String text(String text) {
        boolean plain = !text.isEmpty() && text.equals(text.strip()) && !special.e(text)
                && "-?:,[]{}#&*!|>'\"%@`".indexOf(text.charAt(0)) < 0
                && !text.contains(": ") && !text.contains(" #") && !text.endsWith(":");
        for (int i = 0; plain && i < text.length(); i++) {
            char c = text.charAt(i);
            plain = c >= ' ' && c != 0x7F && c != '\u0085' && c != '\u2028' && c != '\u2029' && c != '\uFEFF';
        }
        if (plain) {
            return text;
        }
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
                    if (c < ' ' || c == 0x7F || c == '\u0085' || c == '\u2028' || c == '\u2029' || c == '\uFEFF') {
                        out.append(String.format("\\u%04X", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }
}
