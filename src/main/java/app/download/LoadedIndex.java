/*
 * Bundles an index load's result: a key-ordered map of entries, a separate order list and a flag,
 * all stored as given without copying.
 */
package app.download;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 索引加载结果
 */
public final class LoadedIndex {

    public final LinkedHashMap entries;

    public final ArrayList order;

    public final boolean trimmed;

    public LoadedIndex(LinkedHashMap entries,
                       ArrayList order,
                       boolean trimmed) {
        this.entries = entries;
        this.order = order;
        this.trimmed = trimmed;
    }
}
