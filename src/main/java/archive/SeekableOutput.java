/*
 * Byte output with a readable write position and a seek, so earlier bytes can be rewritten.
 */
package archive;

import java.io.IOException;

public interface SeekableOutput {
    long getPosition() throws IOException;

    void seek(long position) throws IOException;

    void write(byte[] bytes, int offset, int length) throws IOException;
}
