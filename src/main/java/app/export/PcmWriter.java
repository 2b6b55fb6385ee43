/*
 * Callback fed decoded PCM chunks along with their codec buffer info. It appends each chunk's
 * bytes to a RandomAccessFile and increases two shared counters, one for bytes and one for chunks.
 * A null range list writes every chunk. An empty list writes none. Otherwise a chunk is written
 * only when its presentation timestamp falls inside some range.
 */
package app.export;

import android.media.MediaCodec;

import i2.Function2;
import U1.Unit;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PcmWriter implements Function2 {

    public final List ranges;

    public final RandomAccessFile output;

    public final j2.t_2 bytesWritten;

    public final j2.s_2 chunkCount;

    public PcmWriter(List list, RandomAccessFile randomAccessFile, j2.t_2 bytesWritten, j2.s_2 chunkCount) {
        this.ranges = list;
        this.output = randomAccessFile;
        this.bytesWritten = bytesWritten;
        this.chunkCount = chunkCount;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) obj2;
        Intrinsics.checkNotNullParameter(byteBuffer, "pcm");
        Intrinsics.checkNotNullParameter(bufferInfo, "info");
        List list = this.ranges;
        if (list != null) {
            if (list.isEmpty()) {
                return Unit.INSTANCE;
            }
            // Only chunks whose timestamp falls inside one of the ranges are written
            boolean inRange = false;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                o2.f_2 range = (o2.f_2) it.next();
                // Both bounds are inclusive: field b is the lower bound and i the upper. Only the
                // start timestamp is tested, so a chunk that begins just before a range is dropped
                // whole.
                if (range.b <= bufferInfo.presentationTimeUs && bufferInfo.presentationTimeUs <= range.i) {
                    inRange = true;
                    break;
                }
            }
            if (!inRange) {
                return Unit.INSTANCE;
            }
        }
        // Position and limit are set from the info so that exactly size bytes starting at offset
        // are copied. This leaves the caller's buffer with the changed position and limit.
        byte[] bArr = new byte[bufferInfo.size];
        ((Buffer) byteBuffer).position(bufferInfo.offset);
        ((Buffer) byteBuffer).limit(bufferInfo.offset + bufferInfo.size);
        byteBuffer.get(bArr);
        try {
            this.output.write(bArr);
        } catch (IOException e) {
            // An IOException from the file escapes unchanged, even though e() declares no checked
            // exception.
            throw sneakyThrow(e);
        }
        // Counters advance only after a successful write, so a failed write leaves them as they
        // were.
        this.bytesWritten.b += bufferInfo.size;
        this.chunkCount.b++;
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
