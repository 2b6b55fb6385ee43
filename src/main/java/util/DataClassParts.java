package util;

/**
 * Shared pieces of toString and hashCode code.
 */
public final class DataClassParts {
    private DataClassParts() {
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + java.util.Objects.hashCode(value)) * multiplier;
    }
}
