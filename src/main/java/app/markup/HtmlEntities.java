/*
 * Decodes HTML character references in a string: named ones from a fixed table and decimal or
 * hexadecimal numeric ones. decode walks the string and passes each '&' to parseEntity, which
 * returns the replacement text and how many source characters it used; decode appends the text and
 * skips that many. Unknown names and invalid numbers are kept as raw text, or as a lone '&', and
 * add one to the errors count of the ParseState that the caller passes in.
 */
package app.markup;

import java.util.Map;
import U1.h_2;
import V1.y_2;
import o2.d_2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class HtmlEntities {
    /**
     * Built once in the static block; parseEntity reads it as a Map from an entity name, without
     * '&' or ';', to its replacement text.
     */
    public static final Object entities;

    static {
        // The array holds 57 name and replacement pairs; names are case-sensitive, so "Prime" and
        // "prime" are separate entries.
        h_2[] pairs = new h_2[57];
        pairs[0] = new h_2("amp", "&");
        pairs[1] = new h_2("lt", "<");
        pairs[2] = new h_2("gt", ">");
        pairs[3] = new h_2("quot", "\"");
        pairs[4] = new h_2("apos", "'");
        pairs[5] = new h_2("nbsp", "\u00a0");
        pairs[6] = new h_2("thinsp", "\u2009");
        pairs[7] = new h_2("ensp", "\u2002");
        pairs[8] = new h_2("emsp", "\u2003");
        pairs[9] = new h_2("shy", "");
        pairs[10] = new h_2("zwj", "\u200d");
        pairs[11] = new h_2("zwnj", "\u200c");
        pairs[12] = new h_2("copy", "©");
        pairs[13] = new h_2("reg", "®");
        pairs[14] = new h_2("trade", "™");
        pairs[15] = new h_2("deg", "°");
        pairs[16] = new h_2("micro", "µ");
        pairs[17] = new h_2("sect", "§");
        pairs[18] = new h_2("para", "¶");
        pairs[19] = new h_2("middot", "·");
        pairs[20] = new h_2("bull", "•");
        pairs[21] = new h_2("dagger", "†");
        pairs[22] = new h_2("hellip", "…");
        pairs[23] = new h_2("prime", "′");
        pairs[24] = new h_2("Prime", "″");
        pairs[25] = new h_2("lsquo", "‘");
        pairs[26] = new h_2("rsquo", "’");
        pairs[27] = new h_2("ldquo", "“");
        pairs[28] = new h_2("rdquo", "”");
        pairs[29] = new h_2("sbquo", "‚");
        pairs[30] = new h_2("bdquo", "„");
        pairs[31] = new h_2("laquo", "«");
        pairs[32] = new h_2("raquo", "»");
        pairs[33] = new h_2("larr", "←");
        pairs[34] = new h_2("rarr", "→");
        pairs[35] = new h_2("uarr", "↑");
        pairs[36] = new h_2("darr", "↓");
        pairs[37] = new h_2("harr", "↔");
        pairs[38] = new h_2("mdash", "—");
        pairs[39] = new h_2("ndash", "–");
        pairs[40] = new h_2("plusmn", "±");
        pairs[41] = new h_2("times", "×");
        pairs[42] = new h_2("divide", "÷");
        pairs[43] = new h_2("frac12", "½");
        pairs[44] = new h_2("frac14", "¼");
        pairs[45] = new h_2("sup1", "¹");
        pairs[46] = new h_2("sup2", "²");
        pairs[47] = new h_2("sup3", "³");
        pairs[48] = new h_2("eacute", "é");
        pairs[49] = new h_2("egrave", "è");
        pairs[50] = new h_2("ecirc", "ê");
        pairs[51] = new h_2("agrave", "à");
        pairs[52] = new h_2("ccedil", "ç");
        pairs[53] = new h_2("uuml", "ü");
        pairs[54] = new h_2("ouml", "ö");
        pairs[55] = new h_2("auml", "ä");
        pairs[56] = new h_2("szlig", "ß");
        entities = y_2.e0(pairs);
    }

    /**
     * Reads one reference starting at index i and returns its text and length. The length is
     * always at least 1, which lets decode advance on every call.
     */
    public static EntityResult parseEntity(String str, int i, ParseState parseState) {
        int consumed;
        EntityResult entityResult;
        String result;
        String namedRaw;
        String numericRaw;
        Intrinsics.checkNotNullParameter(str, "source");
        // With no '&' at i, the result is still "&" with length 1, and no error is counted.
        if (i >= str.length() || str.charAt(i) != '&') {
            return new EntityResult("&", 1);
        }
        int nameStart = i + 1;
        Character next = StringsKt.getOrNull(str, nameStart);
        int prefixLength = 0;
        Map map = (Map) entities;
        // A '#' right after '&' selects the numeric branch; anything else, including the end of
        // the string, is read as a name.
        if (next == null || next.charValue() != '#') {
            int nameEnd = nameStart;
            // The name runs over letters and digits only, so "&a-b;" yields the name "a".
            while (nameEnd < str.length() && Character.isLetterOrDigit(str.charAt(nameEnd))) {
                nameEnd++;
            }
            String name = str.substring(nameStart, nameEnd);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            // A bare '&', such as in "& x", becomes a literal "&" without counting an error.
            if (name.length() == 0) {
                return new EntityResult("&", 1);
            }
            Character terminator = StringsKt.getOrNull(str, nameEnd);
            if (terminator == null || terminator.charValue() != ';') {
                // Without ';', use the longest known entity name at the start of the name.
                int length = name.length();
                // The loop keeps the last matching end, so the longest prefix wins. For "&ampx"
                // the name is "ampx", only "amp" is in the map, prefixLength is 3, and the result
                // is "&" with length 4.
                for (int end = 1; end <= length; end++) {
                    String prefix = name.substring(0, end);
                    Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                    if (map.containsKey(prefix)) {
                        prefixLength = end;
                    }
                }
                // When no prefix is known, one error is counted and only the '&' is used, so
                // decode copies the rest of the name as plain text.
                if (prefixLength <= 0) {
                    parseState.errors++;
                    return new EntityResult("&", 1);
                }
                String prefix = name.substring(0, prefixLength);
                Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                // The added 1 covers the '&' before the name.
                return new EntityResult((String) y_2.b0(prefix, map), prefixLength + 1);
            }
            // The length covers the '&', the name and the ';'. For example, "&amp;" at 0 has
            // nameEnd 4 and length 5.
            int entityLength = (nameEnd + 1) - i;
            String replacement = (String) map.get(name);
            if (replacement != null) {
                entityResult = new EntityResult(replacement, entityLength);
                return entityResult;
            }
            // A well-formed but unknown name keeps its raw text, so "&foo;" at index 0 yields
            // "&foo;" with length 5.
            parseState.errors++;
            int end = i + entityLength;
            namedRaw = str.substring(i, end);
            Intrinsics.checkNotNullExpressionValue(namedRaw, "substring(...)");
            consumed = entityLength;
            result = namedRaw;
        } else {
            // The 'x' or 'X' sits two past the '&', right after the '#'.
            Character marker = StringsKt.getOrNull(str, i + 2);
            boolean hex = (marker != null && marker.charValue() == 'x') || (marker != null && marker.charValue() == 'X');
            int digitsStart = hex ? i + 3 : i + 2;
            int digitsEnd = digitsStart;
            while (digitsEnd < str.length()) {
                char charAt = str.charAt(digitsEnd);
                if (hex) {
                    // Hex digits are 0-9, a-f and A-F; the scan stops at the first other
                    // character.
                    if (!Character.isDigit(charAt) && ('a' > charAt || charAt >= 'g') && ('A' > charAt || charAt >= 'G')) {
                        break;
                    }
                    digitsEnd++;
                } else if (!Character.isDigit(charAt)) {
                    break;
                } else {
                    digitsEnd++;
                }
            }
            String digits = str.substring(digitsStart, digitsEnd);
            Intrinsics.checkNotNullExpressionValue(digits, "substring(...)");
            // toIntOrNull returns null for an empty digit string, such as in "&#;", and for a
            // value too large for an int, and both go to the error path.
            Integer codePoint = StringsKt.toIntOrNull(digits, hex ? 16 : 10);
            Character terminator = StringsKt.getOrNull(str, digitsEnd);
            // The ';' is optional; when present it is counted in consumed. For example, "&#x41;"
            // at 0 has digits from 3 to 5, end 6, consumed 6 and code point 65, which decodes to
            // "A".
            int end = (terminator == null || terminator.charValue() != ';') ? digitsEnd : digitsEnd + 1;
            consumed = end - i;
            if (codePoint != null) {
                // Valid code points, excluding surrogates.
                d_2 validRange = new d_2(1, 1114111, 1);
                int value = codePoint.intValue();
                // The range starts at 1, so "&#0;" is rejected and counted as an error.
                if (validRange.a(value)) {
                    // The range 55296 to 57343 holds the UTF-16 surrogate values.
                    d_2 surrogates = new d_2(55296, 57343, 1);
                    int checkedValue = codePoint.intValue();
                    if (!surrogates.a(checkedValue)) {
                        // toChars returns two chars for code points above 65535 and one otherwise.
                        char[] chars = Character.toChars(codePoint.intValue());
                        Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
                        String decoded = String.valueOf(chars);
                        return new EntityResult(decoded, consumed);
                    }
                }
            }
            // An invalid number keeps its raw text. For example, "&#xZ" has empty digits, a null
            // code point and consumed 3, so it yields "&#x" and decode then copies the 'Z'.
            parseState.errors++;
            int limit = i + consumed;
            // Math.min keeps the substring inside the string.
            numericRaw = str.substring(i, Math.min(str.length(), limit));
            Intrinsics.checkNotNullExpressionValue(numericRaw, "substring(...)");
            result = numericRaw;
        }
        return new EntityResult(result, consumed);
    }

    /**
     * Characters other than '&' are copied one at a time; since every parse result has length at
     * least 1, the loop always ends.
     */
    public static String decode(String str, ParseState parseState) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            if (charAt != '&') {
                sb.append(charAt);
                i++;
            } else {
                EntityResult entity = parseEntity(str, i, parseState);
                sb.append(entity.text);
                i += entity.length;
            }
        }
        String decoded = sb.toString();
        Intrinsics.checkNotNullExpressionValue(decoded, "toString(...)");
        return decoded;
    }
}
