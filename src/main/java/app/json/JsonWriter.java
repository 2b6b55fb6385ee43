/*
 * Turns a JsonValue tree into JSON text in one shared StringBuilder. encode sets the options and
 * calls writeValue. writeValue picks a form from the value's accessors and recurses into array
 * items and object fields, raising depth by one per level to compute indentation. quote escapes
 * strings and keys.
 */
package app.json;

import C.DataClassParts;




import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonWriter {
    /**
     * Chooses the form in a fixed order: isNull, then asBoolean, then asRawLiteral, then asString,
     * then array or object. A value that answers more than one accessor takes the first match.
     */
    public static void writeValue(StringBuilder builder, JsonValue value, int indent, int depth, boolean sorted, boolean ascii) {
        int childDepth = depth + 1;

        // With indent 2 and depth 1, each child starts on a new line with 4 spaces, and the
        // closing bracket goes on a line with 2 spaces.
        String childBreak = DataClassParts.y("\n", StringsKt.repeat(" ", indent * childDepth));
        String indentBreak = DataClassParts.y("\n", StringsKt.repeat(" ", indent * depth));
        String text = value.asString();
        String scalar = value.asRawLiteral();
        Boolean generated = value.asBoolean();
        if (value.isNull()) {
            builder.append("null");
        } else if (generated != null) {
            builder.append(generated.booleanValue());
        } else if (scalar != null) {
            builder.append(scalar);
        } else if (text != null) {
            builder.append(quote(text, ascii));
        } else if (value.getFields().isEmpty() && !(value instanceof JsonObject)) {
            builder.append('[');
            List childList = value.getItems();
            Iterator iterator = childList.iterator();
            int jIndex = 0;
            while (iterator.hasNext()) {
                Object j = iterator.next();
                int currentIndex = jIndex + 1;
                // jIndex turns negative only after int overflow, past Integer.MAX_VALUE elements.
                // throwIndexOverflow then throws rather than placing commas wrongly.
                if (jIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                JsonValue child = (JsonValue) j;
                builder.append(indent > 0 ? childBreak : "");
                writeValue(builder, child, indent, childDepth, sorted, ascii);
                // A comma follows every element except the last. With three items, commas go after
                // indices 0 and 1.
                if (jIndex < childList.size() - 1) {
                    builder.append(',');
                }
                jIndex = currentIndex;
            }
            // An empty array prints as [] even when indenting, because no line break is added
            // before the closing bracket.
            if (!childList.isEmpty() && indent > 0) {
                builder.append(indentBreak);
            }
            builder.append(']');
        } else {
            builder.append('{');
            Map map;
            // Sorting copies the fields into a TreeMap, which orders keys by String natural order,
            // so b, a become a, b. Unsorted output follows the map's own iteration order.
            if (sorted) {
                Map mapw = value.getFields();
                Intrinsics.checkNotNullParameter(mapw, "<this>");
                map = new TreeMap<>(mapw);
            } else {
                map = value.getFields();
            }
            int jIndex = 0;

            for (Object i : map.entrySet()) {
                int currentIndex = jIndex + 1;
                if (jIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Map.Entry pair = (Map.Entry) i;
                // Keys must be Strings and values must be JsonValues, or the cast throws
                // ClassCastException.
                String key = (String) pair.getKey();
                JsonValue jsonProp = (JsonValue) pair.getValue();
                builder.append(indent > 0 ? childBreak : "");
                builder.append(quote(key, ascii));
                builder.append(indent > 0 ? ": " : ":");
                writeValue(builder, jsonProp, indent, childDepth, sorted, ascii);
                if (jIndex < map.size() - 1) {
                    builder.append(',');
                }

                jIndex = currentIndex;
            }
            if (!map.isEmpty() && indent > 0) {
                builder.append(indentBreak);
            }
            builder.append('}');
        }
    }

    public static String encode(JsonValue value, int indent, int flag) {
        // When flag has bit value 2 set, the indent argument is dropped and the output is compact.
        if ((flag & 2) != 0) {
            indent = 0;
        }
        Intrinsics.checkNotNullParameter(value, "value");
        // Sorting and ASCII escaping are always off from this entry point. Keys keep map order,
        // and chars above ~ are written as they are.
        boolean path = false;
        boolean undefined = false;
        StringBuilder builder = new StringBuilder();
        int startingDepth = 0;
        // A negative indent is treated as 0, which gives single-line output.
        int internalIndent = indent > 0 ? indent : 0;
        writeValue(builder, value, internalIndent, startingDepth, path, undefined);
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    public static String quote(String text, boolean uri) {
        Intrinsics.checkNotNullParameter(text, "text");
        int kLen = text.length();
        StringBuilder builder = new StringBuilder(kLen + 2);
        builder.append('"');
        for (int index = 0; index < text.length(); index++) {
            char kChar = text.charAt(index);
            if (kChar == '\f') {
                builder.append("\\f");
            } else if (kChar != '\r') {
                if (kChar == '"') {
                    builder.append("\\\"");
                } else if (kChar == '\\') {
                    builder.append("\\\\");
                } else {
                    if (kChar == '\t') {
                        builder.append("\\t");
                    } else if (kChar == '\n') {
                        builder.append("\\n");
                    } else if (kChar == '\b') {
                        builder.append("\\b");
                    } else if (kChar < ' ') {
                        builder.append(String.format("\\u%04x",
                                Arrays.copyOf(new Object[]{Integer.valueOf(kChar)}, 1)));
                    } else if (uri && kChar > '~') {
                        StringBuilder sb = builder;
                        sb.append(String.format("\\u%04x",
                                Arrays.copyOf(new Object[]{Integer.valueOf(kChar)}, 1)));
                    } else {
                        builder.append(kChar);
                    }
                }
            } else {
                builder.append("\\r");
            }
        }
        builder.append('\"');
        String json = builder.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        return json;
    }
}
