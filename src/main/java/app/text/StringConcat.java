package app.text;

/** The string concatenation R8 outlined out of its callers. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
