/*
 * Reads a file and feeds every delivered byte into a caller-supplied CRC32 while counting them.
 * After the last read, the caller can take crc.getValue() and bytesRead together. The CRC32 is not
 * reset here, so a reused one carries its earlier bytes into the result.
 */
package archive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import kotlin.jvm.internal.Intrinsics;

public final class CrcCountingInputStream extends InputStream {
    public final FileInputStream input;
    public final CRC32 crc;
    public long bytesRead;

    public CrcCountingInputStream(FileInputStream input, CRC32 crc) {
        this.input = input;
        this.crc = crc;
    }

    @Override
    public final void close() throws IOException {
        input.close();
    }

    @Override
    public final int read() throws IOException {
        int read = input.read();
        if (read >= 0) {
            // update(int) uses the low eight bits, and read is 0 to 255 here, so the byte enters
            // the checksum unchanged.
            crc.update(read);
            bytesRead += 1L;
        }
        return read;
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        int read = input.read(bytes, off, len);
        if (read > 0) {
            // Only the part actually filled, from off to off + read, enters the checksum.
            crc.update(bytes, off, read);
            bytesRead += read;
        }
        return read;
    }
}
