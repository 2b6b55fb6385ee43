package app.markup;

/** Escapes text for HTML and XML: &, < and > always, quotes too inside attribute values. */
public final class HtmlEscaper {
    private HtmlEscaper() {
    }

    public static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append(attribute ? "&quot;" : "\"");
                    break;
                default:
                    // XML 1.0 has no place for the other C0 controls.
                    if (c >= ' ' || c == '\n' || c == '\t' || c == '\r') {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }
}
