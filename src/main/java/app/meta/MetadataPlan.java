package app.meta;

import java.util.List;

/**
 * What a PDF properties run will do: fields to set (key, value pairs), keys to clear ("*" for
 * every other key), keys the "*" sweep keeps, whether to stamp the modification time, and notes.
 */
public final class MetadataPlan {
    public final List updates;
    public final List clearKeys;
    public final List keepKeys;
    public final boolean stampTime;
    public final List notes;

    public MetadataPlan(List updates, List clearKeys, List keepKeys, boolean stampTime, List notes) {
        this.updates = updates;
        this.clearKeys = clearKeys;
        this.keepKeys = keepKeys;
        this.stampTime = stampTime;
        this.notes = notes;
    }
}
