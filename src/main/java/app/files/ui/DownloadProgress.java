/*
 * Immutable value describing a running download: a title, a percent and a label for the current
 * item. Equality covers all three fields, and toString prints the value as Running(...).
 */
package app.files.ui;

import hashing.Bits;
import support.ComposerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress {
    public final String title;
    public final int percent;
    public final String current;

    /**
     * title and current are rejected when null, so hashCode can call their hashCode without a null
     * check. percent has no range check here.
     */
    public DownloadProgress(String title, int percent, String current) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(current, "current");
        this.title = title;
        this.percent = percent;
        this.current = current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        return Intrinsics.areEqual(this.title, downloadProgress.title) && this.percent == downloadProgress.percent && Intrinsics.areEqual(this.current, downloadProgress.current);
    }

    @Override
    public final int hashCode() {
        return this.current.hashCode() + Bits.combine(this.percent, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return ComposerHelper.finish(new StringBuilder("Running(title=").append(this.title).append(", percent=").append(this.percent).append(", current="), this.current, ")");
    }
}
