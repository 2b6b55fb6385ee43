/*
 * Wraps a RandomAccessFile as a SeekableOutput. Position, seek, write and close go straight to the
 * file, and close must be called to release it.
 */
package app.export;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import archive.SeekableOutput;
import kotlin.jvm.internal.Intrinsics;

public final class RandomAccessSink implements SeekableOutput, AutoCloseable {
    public final RandomAccessFile file;

    public RandomAccessSink(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "file");
        // In "rw" mode a missing file is created, and an existing one is not truncated.
        this.file = new RandomAccessFile(file, "rw");
    }

    @Override
    public final long getPosition() throws IOException {
        return this.file.getFilePointer();
    }

    @Override
    public final void close() throws IOException {
        this.file.close();
    }

    @Override
    public final void seek(long position) throws IOException {
        this.file.seek(position);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.file.write(bytes, offset, length);
    }
}
