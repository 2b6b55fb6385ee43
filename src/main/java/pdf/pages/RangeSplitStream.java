/*
 * Either forwards position queries, seeks and writes to a wrapped SeekableOutput while adding each
 * written length to bytesWritten, or splits pages into consecutive ranges whose value from a
 * w1.z_2 delegate stays within a limit. splitPageRanges casts the delegate to w1.z_2 and reads the
 * limit from bytesWritten, so it needs the (long, w1.z_2) constructor.
 */
package pdf.pages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import archive.SeekableOutput;
import p.X_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RangeSplitStream implements SeekableOutput {
    public long bytesWritten;
    public final Object delegate;

    public RangeSplitStream(long targetSize, w1.z_2 reader) {
        // Here bytesWritten holds the target size that splitPageRanges uses as its limit, not a
        // byte count.
        this.bytesWritten = targetSize;
        this.delegate = reader;
    }

    public RangeSplitStream(X_2 destination) {
        this.delegate = destination;
        this.bytesWritten = 0L;
    }

    public RangeSplitStream(SeekableOutput head) {
        this.delegate = head;
    }

    @Override
    public final long getPosition() throws IOException {
        return ((SeekableOutput) this.delegate).getPosition();
    }

    public final ArrayList splitPageRanges(int pageCount) {
        if (pageCount <= 0) {
            throw new IllegalArgumentException("没有页面可分割");
        }
        long limit = this.bytesWritten;
        if (limit <= 0) {
            throw new IllegalArgumentException("目标体积必须大于 0");
        }
        ArrayList arrayList = new ArrayList();
        int start = 0;
        while (start < pageCount) {
            List single = CollectionsKt.listOf(Integer.valueOf(start));
            w1.z_2 docGraph = (w1.z_2) this.delegate;
            // A page whose value alone exceeds the limit still gets its own single-page range, so
            // every page lands in exactly one range.
            if (((Number) docGraph.f(single)).longValue() > limit) {
                arrayList.add(CollectionsKt.listOf(Integer.valueOf(start)));
                start++;
            } else {
                // 先倍增步长找到超出目标体积的上界，再二分找出不超限的最长页段
                int last = pageCount - 1;
                int end = start;
                int step = 1;
                int upper;
                while (true) {
                    // Trace with 10 pages from start 0: upper 1 and 2 fit and step doubles to 4;
                    // upper 4 exceeds, leaving end 2 and upper 4, and the search then tests page 3
                    // to choose 0-2 or 0-3.
                    upper = Math.min(start + step, last);
                    if (upper > end) {
                        if (((Number) docGraph.f(CollectionsKt.toList(new o2.d_2(start, upper, 1)))).longValue() > limit) {
                            break;
                        }
                        if (upper != last) {
                            step *= 2;
                            end = upper;
                            continue;
                        }
                        end = upper;
                    }
                    // Reached when the range up to the last page fits, or when start is already
                    // the last page; -1 skips the search.
                    upper = -1;
                    break;
                }
                if (upper > 0) {
                    int low = end + 1;
                    int high = upper - 1;
                    while (low <= high) {
                        // The range ending at end fits and the one ending at upper does not, so
                        // the answer lies between them.
                        int mid = (low + high) / 2;
                        if (((Number) docGraph.f(CollectionsKt.toList(new o2.d_2(start, mid, 1)))).longValue() <= limit) {
                            low = mid + 1;
                            end = mid;
                        } else {
                            high = mid - 1;
                        }
                    }
                }
                arrayList.add(CollectionsKt.toList(new o2.d_2(start, end, 1)));
                start = end + 1;
            }
        }
        return arrayList;
    }

    @Override
    public final void seek(long position) throws IOException {
        ((SeekableOutput) this.delegate).seek(position);
    }

    @Override // archive.SeekableOutput
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        ((SeekableOutput) this.delegate).write(bytes, offset, length);
        // Counted only after the delegate write returns; a throwing write leaves the count
        // unchanged.
        this.bytesWritten += length;
    }
}
