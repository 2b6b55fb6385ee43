/*
 * Immutable batch header whose equality, hash and text form all use id, title and addedAt.
 */
package app.download;

import C.DataClassParts;
import kotlin.jvm.internal.Intrinsics;


/**
 * 批次头：id + title + addedAt。
 */
public final class Batch {
    public final long id;
    public final String title;
    public final long addedAt;

    public Batch(long id, String title, long addedAt) {
        // Only title is checked for null; id and addedAt take any long.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Batch)) {
            return false;
        }
        Batch other = (Batch) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return addedAt == other.addedAt;
    }

    @Override
    public final int hashCode() {
        // Folds id, then title, then addedAt with multiplier 31, matching the fields equals
        // compares, so equal batches hash alike.
        int h = DataClassParts.hashString(Long.hashCode(id) * 31, 31, title);
        return Long.hashCode(addedAt) + h;
    }

    @Override
    public final String toString() {
        return "Batch(id=" + id + ", title=" + title + ", addedAt=" + addedAt + ")";
    }
}
