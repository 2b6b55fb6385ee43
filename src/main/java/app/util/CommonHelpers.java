package app.util;

import app.crypto.DigestBase;

import java.util.List;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** A digest is made for a security strength in bits; a strength of zero or less is refused. */
    public static void checkStrength(int bits, DigestBase digest) {
        if (bits <= 0) {
            throw new IllegalArgumentException("security strength must be positive: " + bits);
        }
    }

    public static List listOf(String element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
