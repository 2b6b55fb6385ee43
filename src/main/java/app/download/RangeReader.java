/*
 * Opens one file read-only and serves byte ranges from it by seeking. The single handle stays open
 * until close, so use it with try-with-resources.
 */
package app.download;

import java.io.EOFException;
import java.io.File;
import java.io.RandomAccessFile;
import kotlin.jvm.internal.Intrinsics;


public final class RangeReader implements AutoCloseable {

    public final File file;
    public final RandomAccessFile raf;

    public RangeReader(File file) {
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
            // An open failure, such as a missing file, propagates unchanged through sneakyThrow.
            this.raf = new RandomAccessFile(file, "r");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** 读 [start, end)。end 会被夹到文件末尾；start 小于 0 按 0 算。 */
    public final byte[] readRange(long start, long end) {
        try {
            long s = Math.max(start, 0L);
            // file.length() is read on each call, so the clamp follows the current size; on a
            // 100-byte file, readRange(-5, 200) returns bytes 0 to 99.
            long e = Math.min(end, file.length());
            if (e <= s) {
                return new byte[0];
            }
            byte[] buf = new byte[(int) (e - s)];
            try {
                raf.seek(s);
                raf.readFully(buf);
            } catch (EOFException ex) {
                // Happens when the file shrinks after its length was read; the message gives the
                // start offset in whole KB, so start 4096 shows 4.
                throw new IllegalStateException("文件比它声称的短，读到第 " + (s / 1024) + " KB 就没了", ex);
            }
            return buf;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void close() {
        try {
            raf.close();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
