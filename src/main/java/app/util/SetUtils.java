package app.util;

/**
 * Base type of the key parameters (RSA, EC, DSA, ... and split payloads) that
 * MediaUtils.toSubjectPublicKeyInfo encodes; also holds the text-unit check of the text layout.
 */
public abstract class SetUtils {
    /** A packed text unit (size or spacing) whose unit-type byte is 0 carries no value. */
    public static boolean isUnspecified(long textUnit) {
        return (textUnit & 0xFF00000000L) == 0L;
    }
}
