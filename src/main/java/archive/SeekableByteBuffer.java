/*
 * In-memory SeekableOutput that keeps written bytes in a growable array. size is the high-water
 * mark of all writes and position is the next write point, so seeking back and writing overwrites
 * earlier bytes without shrinking size.
 */
package archive;

import java.util.Arrays;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeekableByteBuffer implements SeekableOutput {
    public byte[] buffer = new byte[0];
    public long position;
    public long size;

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final void seek(long pos) {
        // Only 0 through size is allowed. Seeking to size appends, and no seek can open a gap of
        // unwritten bytes.
        if (0 > pos || pos > size) {
            throw new IllegalArgumentException("只能回到已经写过的范围里");
        }
        position = pos;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        int end = (int) (position + length);
        byte[] current = buffer;
        if (end > current.length) {
            // Grow to the needed size or double the current capacity, whichever is larger
            byte[] grown = Arrays.copyOf(current, Math.max(end, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            buffer = grown;
        }
        ArraysKt.copyInto(bytes, buffer, (int) position, offset, offset + length);
        long newPosition = position + length;
        position = newPosition;
        // A write that ends inside bytes already written leaves size unchanged.
        if (newPosition > size) {
            size = newPosition;
        }
    }
}
