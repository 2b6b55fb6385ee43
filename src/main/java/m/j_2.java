package m;

/**
 * A step of data-class hashCodes: (hash + value) * multiplier.
 */
public final class j_2 {
    private j_2() {
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
