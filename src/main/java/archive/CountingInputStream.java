/*
 * Passes reads through to the wrapped stream and keeps a running total of the bytes delivered in
 * bytesRead.
 */
package archive;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class CountingInputStream extends FilterInputStream {
    public long bytesRead;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
        // Java requires super(...) first, and FilterInputStream stores a null without complaint,
        // so a null stream is rejected only at this point.
        Intrinsics.checkNotNullParameter(inputStream, "stream");
    }

    @Override
    public final int read() throws IOException {
        int read = super.read();
        // End of stream returns -1, which is not counted.
        if (read >= 0) {
            bytesRead += 1;
        }
        return read;
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "b");
        int read = super.read(bytes, off, len);
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }
}
