package ui;

/**
 * Shared pieces of the DOCX style XML.
 */
public final class StyleXml {
    private StyleXml() {
    }

    /** The name goes first: (2, "Heading ") gives "Heading 2". */
    public static String headingName(int level, String name) {
        return name + level;
    }

    public static String buildStyle(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
