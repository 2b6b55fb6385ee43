/*
 * Immutable description of one entry: its name, its uncompressed and compressed sizes, and a
 * FileStreamSupplier for its data.
 */
package archive;

import app.export.FileStreamSupplier;
import kotlin.jvm.internal.Intrinsics;

public final class EntryHeader {
    public final String name;
    public final long size;
    public final long compressedSize;
    public final boolean encrypted;
    public final FileStreamSupplier source;

    public EntryHeader(String name, long size, long compressedSize, FileStreamSupplier file) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.size = size;
        this.compressedSize = compressedSize;
        // This constructor cannot mark an entry as encrypted, so every header built through it
        // reports false.
        encrypted = false;
        source = file;
    }
}
