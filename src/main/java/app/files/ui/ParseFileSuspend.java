/*
 * A suspend body that reads a GIF file and turns it into a GifPreview. The preview holds the
 * width, the height, per-frame ARGB data, per-frame delays and the decoder's truncated flag. e()
 * builds a fresh instance through i(), which copies the file and stores the scope, and then runs
 * l() with the unit value. Every exception in the read and decode steps is caught and becomes
 * null, so callers see either a preview or null.
 */
package app.files.ui;

import app.gif.GifDecoder;
import app.gif.GifFrame;
import app.gif.GifImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;

// 把 GIF 解码成预览数据；文件超过 64MB、没有帧或解码失败时返回 null
public final class ParseFileSuspend extends a2.i_2 implements i2.e_2 {
    public Object scope;
    public final File file;

    public ParseFileSuspend(File file, Y1.d_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object l(Object result) {
        Object parseCropGif;
        Object preview;
        // A failed resume result is rethrown here, before the try block, so it does not turn into
        // null.
        ResultKt.throwOnFailure(result);
        s2.u_2 coroutineScope = (s2.u_2) this.scope;
        File source = this.file;
        try {
            // A missing file reports length 0, passes this check and then fails in readBytes,
            // which the catch turns into null.
            if (source.length() > 67108864L) {
                parseCropGif = null;
            } else {
                GifImage gif = GifDecoder.decode(10000000, FilesKt.readBytes(source));
                List list = gif.frames;
                if (list.isEmpty()) {
                    parseCropGif = null;
                } else {
                    int width = gif.width;
                    int height = gif.height;
                    ArrayList images = new ArrayList<>(V1.n_2.i0(list));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        images.add(((GifFrame) iterator.next()).argb);
                    }
                    // Delays are collected in a second pass over the same list, so index i of
                    // delays matches index i of images.
                    ArrayList delays = new ArrayList<>(V1.n_2.i0(list));
                    Iterator delayIterator = list.iterator();
                    // Very short delays are raised: a stored 0 or 1 gives 0 or 10, and both are
                    // lifted to 20.
                    while (delayIterator.hasNext()) {
                        // The frame delay is multiplied by 10 before it goes to RangesKt.coerceAtLeast with 20. A
                        // stored delay of 4 becomes 40.
                        long delay = RangesKt.coerceAtLeast(((GifFrame) delayIterator.next()).delayCs * 10L, 20L);
                        delays.add(delay);
                    }
                    parseCropGif = new GifPreview(width, height, images, delays, gif.truncated);
                }
            }
        } catch (Throwable th) {
            parseCropGif = ResultKt.createFailure(th);
        }
        if (parseCropGif instanceof kotlin.Result.Failure) {
            preview = null;
        } else {
            preview = parseCropGif;
        }
        return preview;
    }

    @Override
    public final Object e(Object scopeArg, Object continuationArg) {
        s2.u_2 coroutineScope = (s2.u_2) scopeArg;
        return ((ParseFileSuspend) i((Y1.d_2) continuationArg, coroutineScope)).l(U1.o_2.a);
    }

    @Override
    public final Y1.d_2 i(Y1.d_2 continuation, Object scopeArg) {
        ParseFileSuspend parseFileSuspend = new ParseFileSuspend(this.file, continuation);
        parseFileSuspend.scope = scopeArg;
        return parseFileSuspend;
    }
}
