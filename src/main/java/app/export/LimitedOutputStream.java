/*
 * Output filter that passes array writes through while keeping a running byte total, and throws
 * once that total passes 512 MiB.
 */
package app.export;


import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

public final class LimitedOutputStream extends FilterOutputStream {

    public long written;

    public LimitedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void write(byte[] bArr, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        // The total grows before the check, so the write that crosses the limit sends nothing on.
        // Example: with 536,870,000 already written, adding 1,000 gives 536,871,000 and throws.
        // Because written stays above the limit, every later write throws too.
        this.written += length;
        long total = this.written;
        // 536,870,912 bytes is 512 × 1024 × 1024.
        long limit = 536_870_912L;
        if (total <= limit) {
            this.out.write(bArr, offset, length);
            return;
        }
        throw new IllegalStateException(n.s_2.e("解压后有 ", Formats.size(total), "，超过 ", Formats.size(limit), " 的上限"));
    }
}
