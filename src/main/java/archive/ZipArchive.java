/*
 * Holds a ZIP archive's entry list and comment, and is compared and hashed by value over both.
 */
package archive;

import java.util.ArrayList;

public final class ZipArchive {
    public final ArrayList entries;
    public final String comment;

    public ZipArchive(String comment, ArrayList entries) {
        this.entries = entries;
        this.comment = comment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ZipArchive)) {
            return false;
        }

        ZipArchive archive = (ZipArchive) other;
        // List equality is element by element in order, so the same entries in a different order
        // make two archives unequal. comment is dereferenced here and in hashCode, so it must not
        // be null.
        if (entries.equals(archive.entries)) {
            return comment.equals(archive.comment);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comment.hashCode() + (entries.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return C.j_2.p(new StringBuilder("ZipArchive(entries=").append(entries).append(", comment="), comment, ")");
    }
}
