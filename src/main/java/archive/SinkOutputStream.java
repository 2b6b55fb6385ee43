/*
 * Adapts a RangeSplitStream to OutputStream and passes every write straight to the sink. flush and
 * close keep OutputStream's defaults, which do nothing.
 */
package archive;

import pdf.pages.RangeSplitStream;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class SinkOutputStream extends OutputStream {
    public final RangeSplitStream sink;

    public SinkOutputStream(RangeSplitStream sink) {
        this.sink = sink;
    }

    @Override
    public final void write(int b) throws IOException {
        // The cast keeps only the low eight bits, as OutputStream specifies, so write(0x1FF) sends
        // 0xFF.
        sink.write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public final void write(byte[] bytes, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        sink.write(bytes, off, len);
    }
}
