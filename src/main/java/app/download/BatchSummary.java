/*
 * Holds a batch's id, title and addedAt without equals or hashCode, so two summaries compare by
 * identity; title must be non-null.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;


/**
 * 批次摘要。
 */
public final class BatchSummary {

    public final long id;

    public final String title;

    public final long addedAt;

    public BatchSummary(long id, String title, long addedAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.addedAt = addedAt;
    }
}
