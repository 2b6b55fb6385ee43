package toml;

import app.json.JsonBoolean;
import app.json.JsonNull;
import app.json.JsonNumber;
import app.json.JsonString;
import app.json.JsonValue;

import java.math.BigInteger;

/** YAML scalars: plain words typed by the core schema, double-quoted escapes, key text. */
public final class TomlLiterals {
    private static final r2.h_2 decimal = new r2.h_2("[-+]?[0-9]+");
    private static final r2.h_2 real = new r2.h_2("[-+]?(\\.[0-9]+|[0-9]+(\\.[0-9]*)?)([eE][-+]?[0-9]+)?");

    private TomlLiterals() {
    }

    /**
     * A plain (unquoted) scalar: null, ~ and the empty word are null, true/false booleans, decimal,
     * 0x and 0o integers and decimal reals numbers (written the JSON way); anything else, .inf and
     * .nan included, a string.
     */
    public static JsonValue toJsonValue(String word) {
        String text = word.trim();
        switch (text) {
            case "":
            case "~":
            case "null":
            case "Null":
            case "NULL":
                return JsonNull.INSTANCE;
            case "true":
            case "True":
            case "TRUE":
                return new JsonBoolean(true);
            case "false":
            case "False":
            case "FALSE":
                return new JsonBoolean(false);
            default:
                break;
        }
        try {
            if (decimal.e(text)) {
                return new JsonNumber(new BigInteger(text.startsWith("+") ? text.substring(1) : text).toString());
            }
            if (text.startsWith("0x") || text.startsWith("0o")) {
                return new JsonNumber(new BigInteger(text.substring(2), text.charAt(1) == 'x' ? 16 : 8).toString());
            }
        } catch (NumberFormatException e) {
            return new JsonString(text);
        }
        if (real.e(text)) {
            String number = text.startsWith("+") ? text.substring(1) : text;
            boolean negative = number.startsWith("-");
            String digits = negative ? number.substring(1) : number;
            if (digits.startsWith(".")) {
                digits = "0" + digits;
            }
            digits = digits.replace(".e", ".0e").replace(".E", ".0E");
            if (digits.endsWith(".")) {
                digits += "0";
            }
            int exponent = Math.max(digits.indexOf('e'), digits.indexOf('E'));
            String mantissa = exponent < 0 ? digits : digits.substring(0, exponent);
            String whole = mantissa.contains(".") ? mantissa.substring(0, mantissa.indexOf('.')) : mantissa;
            String cleaned = new BigInteger(whole).toString() + mantissa.substring(whole.length()) + (exponent < 0 ? "" : digits.substring(exponent));
            return new JsonNumber(negative ? "-" + cleaned : cleaned);
        }
        return new JsonString(text);
    }

    /** A key as written: surrounding blanks dropped. */
    public static String normalizeKey(String key) {
        return key.trim();
    }

    /** Resolves the escapes of a YAML double-quoted string; an unknown escape stays as written. */
    public static String unescape(String text) {
        if (text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 >= text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            int digits = next == 'x' ? 2 : next == 'u' ? 4 : next == 'U' ? 8 : 0;
            if (digits > 0) {
                Integer code = i + digits < text.length() ? kotlin.text.StringsKt.toIntOrNull(text.substring(i + 1, i + 1 + digits), 16) : null;
                if (code != null && Character.isValidCodePoint(code)) {
                    out.appendCodePoint(code);
                    i += digits;
                } else {
                    out.append('\\').append(next);
                }
                continue;
            }
            switch (next) {
                case '0': out.append('\0'); break;
                case 'a': out.append('\u0007'); break;
                case 'b': out.append('\b'); break;
                case 't':
                case '\t': out.append('\t'); break;
                case 'n': out.append('\n'); break;
                case 'v': out.append('\u000B'); break;
                case 'f': out.append('\f'); break;
                case 'r': out.append('\r'); break;
                case 'e': out.append('\u001B'); break;
                case ' ': out.append(' '); break;
                case '"': out.append('"'); break;
                case '/': out.append('/'); break;
                case '\\': out.append('\\'); break;
                case 'N': out.append('\u0085'); break;
                case '_': out.append('\u00A0'); break;
                case 'L': out.append('\u2028'); break;
                case 'P': out.append('\u2029'); break;
                default: out.append('\\').append(next);
            }
        }
        return out.toString();
    }
}
