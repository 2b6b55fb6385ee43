package util;

/**
 * A step of data-class hashCodes: (hash + value) * multiplier.
 */
public final class Bits {
    private Bits() {
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
