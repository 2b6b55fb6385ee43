/*
 * Fixed pair of limits compared by value: a size cap of 4294967295 (2^32 − 1) and an entry-count
 * cap of 65535 (2^16 − 1).
 */
package archive;

public final class Limits {
    public final long sizeLimit;
    public final long entryCountLimit;

    public Limits() {
        sizeLimit = 4294967295L;
        // Both fields are final and are set only here, to constants, so every Limits instance
        // equals every other and shares one hash code.
        entryCountLimit = 65535L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Limits)) {
            return false;
        }

        Limits limits = (Limits) other;
        if (sizeLimit != limits.sizeLimit) {
            return false;
        }

        if (entryCountLimit != limits.entryCountLimit) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × hash(sizeLimit) + hash(entryCountLimit), over the same two fields that
        // equals compares.
        return Long.hashCode(entryCountLimit) + (Long.hashCode(sizeLimit) * 31);
    }

    @Override
    public final String toString() {
        return "Limits(sizeLimit=" + sizeLimit + ", entryCountLimit=" + entryCountLimit + ")";
    }
}
