/*
 * Encodes a list of equally sized ARGB frames into one animated GIF89a byte array that shares a
 * single global palette across all frames. encode first checks the canvas size and each frame's
 * pixel count, then samples pixels from every frame to build the palette, by median cut when there
 * are more distinct colors than allowed. Pixels equal to 0 map to palette index 0, and other
 * pixels go through a cached nearest-color search. After the header, global color table and
 * looping extension, each frame is written as a graphic control extension, an image descriptor and
 * LZW-compressed data. The width, height, loopCount and maxColors fields must be set before encode
 * runs.
 */
package app.gif;

import palette.PaletteState;

import compose.TextParts;

import app.markup.LzwEncoder;

import V1.l_2;

import color.ChannelComparator;
import color.ColorBox;
import color.ColorUtil;

import text.StringFormat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class GifEncoder {
    public int width;
    public int height;
    public int loopCount;
    /**
     * Upper bound on palette entries; encode lowers it by one when a transparent slot is needed,
     * and uses at least 2 entries whenever any color exists.
     */
    public int maxColors;

    public GifEncoder(int width, int height, int loopCount, int maxColors) {
        this.width = width;
        this.height = height;
        this.loopCount = loopCount;
        this.maxColors = maxColors;
    }

    /**
     * Takes GifFrame objects whose argb arrays each hold width * height pixels and returns the
     * complete file bytes; an empty list, an out-of-range size or a wrong pixel count throws
     * IllegalArgumentException.
     */
    public byte[] encode(List frames) {
        try {
            if (frames.isEmpty()) {
                throw new IllegalArgumentException("没有帧可编码");
            }
            int width = this.width;
            // The GIF logical screen stores each dimension in 16 bits, so 0 and values of 65536 or
            // more are rejected.
            if (1 > width || width >= 65536) {
                throw new IllegalArgumentException("尺寸超出 GIF 上限");
            }
            int height = this.height;
            if (1 > height || height >= 65536) {
                throw new IllegalArgumentException("尺寸超出 GIF 上限");
            }
            int pixelCount = width * height;
            Iterator it = frames.iterator();
            int frameIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // The 1-based index is the frame number that the error message reports.
                int index = frameIndex + 1;
                // Guards against the counter wrapping negative on an enormous iterable.
                if (frameIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                GifFrame timingFrame = (GifFrame) next;
                if (timingFrame.argb.length != pixelCount) {
                    throw new IllegalArgumentException(TextParts.buildMessageWithCount(StringFormat.formatFrameSize("第 ", index, " 帧有 ", timingFrame.argb.length, " 个像素，画布需要 "), pixelCount, " 个").toString());
                }
                frameIndex = index;
            }
            Iterator it2 = frames.iterator();
            int totalPixels = 0;
            while (it2.hasNext()) {
                totalPixels += ((GifFrame) it2.next()).argb.length;
            }
            int PALETTE_SAMPLE_CAP = 120000;
            // Example: 300000 pixels in total gives stride 300000 / 120000 = 2, so roughly every
            // second pixel is sampled; 100000 pixels gives stride 1, so every pixel is sampled.
            int sampleStride = totalPixels <= PALETTE_SAMPLE_CAP ? 1 : totalPixels / PALETTE_SAMPLE_CAP;
            ArrayList samples = new ArrayList(Math.min(totalPixels, PALETTE_SAMPLE_CAP));
            // 1 when any frame has a fully transparent pixel; palette index 0 is then reserved for it
            int transparentSlots = 0;
            // idx runs across all frames together, so the stride continues over frame boundaries,
            // and pixels equal to 0 still advance it.
            int idx = 0;
            Iterator it3 = frames.iterator();
            while (it3.hasNext()) {
                int[] argbArray = ((GifFrame) it3.next()).argb;
                int length = argbArray.length;
                int i = 0;
                while (i < length) {
                    int argb = argbArray[i];
                    int index2 = idx;
                    idx++;
                    if (argb == 0) {
                        transparentSlots = 1;
                    } else if (index2 % sampleStride == 0) {
                        // Alpha is dropped here, so samples are plain 24-bit RGB.
                        samples.add(Integer.valueOf(argb & 0xFFFFFF));
                    }
                    i++;
                }
            }
            int[] distinct = CollectionsKt.toIntArray(samples);
            // Example: maxColors 256 with transparency present gives 255, which leaves index 0
            // free.
            int target = Math.min(this.maxColors, 256 - transparentSlots);
            if (target < 1) {
                target = 1;
            }
            int[] palette;
            if (distinct.length == 0) {
                palette = new int[0];
            } else {
                int paletteLimit = RangesKt.coerceIn(target, 2, 256);
                // LinkedHashSet drops repeated samples and keeps first-seen order, which fixes the
                // order of the palette when no reduction is needed.
                Collection unique = new LinkedHashSet(MapsKt.mapCapacity(distinct.length));
                for (int rgb : distinct) {
                    unique.add(rgb);
                }
                List uniqueColors = CollectionsKt.toList(unique);
                if (uniqueColors.size() > paletteLimit) {
                    // Median cut: keep splitting the box with the widest channel range
                    List boxes = CollectionsKt.listOf(new ColorBox(uniqueColors));
                    while (boxes.size() < paletteLimit) {
                        ArrayList splittable = new ArrayList();
                        Iterator boxIt = boxes.iterator();
                        while (boxIt.hasNext()) {
                            Object candidate = boxIt.next();
                            ColorBox box = (ColorBox) candidate;
                            // A box can be split only when it holds at least two colors and has a
                            // nonzero range.
                            if (box.count >= 2 && box.range > 0) {
                                splittable.add(candidate);
                            }
                        }
                        Iterator splitIt = splittable.iterator();
                        ColorBox widest;
                        if (!splitIt.hasNext()) {
                            widest = null;
                        } else {
                            widest = (ColorBox) splitIt.next();
                            if (splitIt.hasNext()) {
                                int widestRange = widest.range;
                                do {
                                    ColorBox candidate = (ColorBox) splitIt.next();
                                    int range = candidate.range;
                                    // The comparison is strict, so on a tie the earliest box in
                                    // the list is split.
                                    if (widestRange < range) {
                                        widest = candidate;
                                        widestRange = range;
                                    }
                                } while (splitIt.hasNext());
                            }
                        }
                        // When nothing is splittable the loop ends early, so the palette can end
                        // up smaller than paletteLimit.
                        if (widest == null) {
                            break;
                        }
                        ArrayList remaining = new ArrayList();
                        Iterator restIt = boxes.iterator();
                        while (restIt.hasNext()) {
                            Object candidate = restIt.next();
                            if ((ColorBox) candidate == widest) {
                                continue;
                            }
                            remaining.add(candidate);
                        }
                        ColorBox[] halves = new ColorBox[2];
                        // The widest box's colors are sorted with a comparator built from that box
                        // and cut at the midpoint; 5 colors split into 2 and 3.
                        List sorted = CollectionsKt.sortedWith(widest.colors, new ChannelComparator(0, widest));
                        int half = sorted.size() / 2;
                        halves[0] = new ColorBox(sorted.subList(0, half));
                        halves[1] = new ColorBox(sorted.subList(half, sorted.size()));
                        boxes = l_2.B0(remaining, ArraysKt.asList(halves));
                    }
                    // Each final box becomes one palette entry.
                    int boxCount = boxes.size();
                    palette = new int[boxCount];
                    for (int i = 0; i < boxCount; i++) {
                        List colors = ((ColorBox) boxes.get(i)).colors;
                        int average = 0;
                        if (!colors.isEmpty()) {
                            long rSum = 0L;
                            long gSum = 0L;
                            long bSum = 0L;
                            for (Number number : (List<Number>) colors) {
                                int rgb = number.intValue();
                                rSum += (long) ColorUtil.channel(rgb, 0);
                                gSum += (long) ColorUtil.channel(rgb, 1);
                                bSum += (long) ColorUtil.channel(rgb, 2);
                            }
                            long count = colors.size();
                            // Channel sums are kept in long and divided by integer division, so
                            // the mean truncates; reds 10 and 13 average to 11.
                            average = (int) (rSum / count) << 16 | (int) (gSum / count) << 8 | (int) (bSum / count);
                        }
                        palette[i] = average;
                    }
                } else {
                    palette = CollectionsKt.toIntArray(uniqueColors);
                }
            }
            // When every pixel is 0, a single black entry keeps the table and nearest-color search
            // non-empty.
            if (palette.length == 0) {
                palette = new int[]{0};
            }
            // Example: 1 transparent slot plus 5 colors gives 6; 2 bits gives 4 entries, which is
            // too few, so globalBits becomes 3 and the table has 8 entries.
            int paletteColors = transparentSlots + palette.length;
            int globalBits = 2;
            while (true) {
                int candidateSize = 1 << globalBits;
                // Capped at 8 bits, the GIF maximum of 256 entries.
                if (candidateSize >= paletteColors || globalBits >= 8) {
                    break;
                } else {
                    globalBits++;
                }
            }
            int globalSize = 1 << globalBits;
            // Slot 0 stays black when reserved for transparency, the palette follows it, and any
            // unused entries are padded with 0.
            int[] globalPalette = new int[globalSize];
            for (int i2 = 0; i2 < globalSize; i2++) {
                int value;
                if (i2 >= transparentSlots) {
                    int rel = i2 - transparentSlots;
                    if (rel >= 0 && rel < palette.length) {
                        value = palette[rel];
                    } else {
                        value = 0;
                    }
                } else {
                    value = 0;
                }
                globalPalette[i2] = value;
            }
            PaletteState state = new PaletteState(0);
            state.palette = palette;
            state.offset = transparentSlots;
            // Nearest-color cache keyed by 15-bit RGB; -1 means not looked up yet
            int[] cache = new int[32768];
            for (int i2 = 0; i2 < 32768; i2++) {
                cache[i2] = -1;
            }
            state.cache = cache;
            ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
            // The GIF89a signature starts the file.
            byte[] bytes = "GIF89a".getBytes(r2.a_2.e);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            out.write(bytes);
            GifDecoder.writeShort(out, width);
            GifDecoder.writeShort(out, height);
            int globalBitsIndex = globalBits - 1;
            // Packed field: global table present, color resolution bits all set, unsorted, and
            // table size field globalBits - 1, which means 2^globalBits entries.
            out.write(0 | 240 | globalBitsIndex);
            // Background color index 0 and pixel aspect ratio 0.
            out.write(0);
            out.write(0);
            // Global color table, three bytes per entry in red, green, blue order.
            for (int c : globalPalette) {
                out.write((c >> 16) & 0xFF);
                out.write((c >> 8) & 0xFF);
                out.write(c & 0xFF);
            }
            // NETSCAPE2.0 application extension carrying the loop count; by the widely used
            // convention, 0 means loop forever.
            out.write(33);
            out.write(255);
            out.write(11);
            byte[] asciiBytes = "NETSCAPE2.0".getBytes(r2.a_2.e);
            Intrinsics.checkNotNullExpressionValue(asciiBytes, "getBytes(...)");
            out.write(asciiBytes);
            out.write(3);
            out.write(1);
            GifDecoder.writeShort(out, this.loopCount);
            out.write(0);
            // One index buffer is reused for every frame, and each frame overwrites all of its
            // entries.
            int[] indexed = new int[pixelCount];
            for (GifFrame frame : (List<GifFrame>) frames) {
                for (int i3 = 0; i3 < pixelCount; i3++) {
                    int[] argb2 = frame.argb;
                    int index3 = 0;
                    // Reads a missing pixel as 0, which maps it to index 0.
                    int pixel = i3 >= 0 && i3 < argb2.length ? argb2[i3] : 0;
                    if (pixel == 0) {
                        index3 = 0;
                    } else {
                        // The 15-bit key keeps the top 5 bits per channel; 0xFF8040 gives 31 << 10
                        // | 16 << 5 | 8 = 32264, and every color in the same bucket reuses the
                        // index found for the first one looked up.
                        int key = ((((pixel >> 16) & 0xFF) >> 3) << 10) | ((((pixel >> 8) & 0xFF) >> 3) << 5) | ((pixel & 0xFF) >> 3);
                        int cached = ((int[]) state.cache)[key];
                        if (cached < 0) {
                            int r = (pixel >> 16) & 0xFF;
                            int g = (pixel >> 8) & 0xFF;
                            int b = pixel & 0xFF;
                            long bestDist = Long.MAX_VALUE;
                            int bestIndex = 0;
                            int[] pal = (int[]) state.palette;
                            int length2 = pal.length;
                            for (int i4 = 0; i4 < length2; i4++) {
                                int p = pal[i4];
                                long dr = r - ((p >> 16) & 0xFF);
                                long dg = g - ((p >> 8) & 0xFF);
                                long db = b - (p & 0xFF);
                                // Squared channel differences are weighted 299, 587 and 114, the
                                // luma weights, so green errors count most; the earliest entry
                                // wins ties.
                                long dist = (dr * dr * 299) + ((dg * dg) * 587) + db * db * 114;
                                if (dist < bestDist) {
                                    bestIndex = i4;
                                    bestDist = dist;
                                }
                            }
                            // Adding the offset skips the reserved transparent slot, so palette
                            // entry 0 becomes GIF index 1 when transparency exists.
                            cached = bestIndex + state.offset;
                            ((int[]) state.cache)[key] = cached;
                        }
                        index3 = cached;
                    }
                    indexed[i3] = index3;
                }
                int delayCs = frame.delayCs;
                out.write(33);
                out.write(249);
                out.write(4);
                // Packed field: disposal method 2 (restore to background), plus the
                // transparent-color flag when index 0 is reserved.
                out.write(transparentSlots != 0 ? 9 : 8);
                // The GIF delay field is 16 bits and counts hundredths of a second, so the delay
                // is clamped to 0..65535.
                GifDecoder.writeShort(out, RangesKt.coerceIn(delayCs, 0, 65535));
                // Transparent color index 0, then the block terminator.
                out.write(0);
                out.write(0);
                // Image descriptor covering the whole canvas at 0,0 with no local color table.
                out.write(44);
                GifDecoder.writeShort(out, 0);
                GifDecoder.writeShort(out, 0);
                GifDecoder.writeShort(out, width);
                GifDecoder.writeShort(out, height);
                out.write(0);
                // globalBits is never below 2, so this equals globalBits; with 3, the clear code
                // is 8, end is 9, the first free code is 10 and codes start 4 bits wide.
                int lzwMinCodeSize = Math.max(2, globalBits);
                if (pixelCount <= 0) {
                    throw new IllegalArgumentException("没有像素可编码");
                }
                int clear = 1 << lzwMinCodeSize;
                int end = clear + 1;
                int byteIndex = 0;
                int codeSize = lzwMinCodeSize + 1;
                int next = clear + 2;
                HashMap hashMap = new HashMap(8192);
                LzwEncoder emitter = new LzwEncoder();
                emitter.write(clear, codeSize);
                // The first pixel starts the current string; its index gets no range check.
                int current = indexed[0] & 255;
                int localCodeSize = codeSize;
                int localNext = next;
                for (int p2 = 1; p2 < pixelCount; p2++) {
                    int suffix = indexed[p2];
                    // Every index must fit below the clear code, otherwise the output would be
                    // undecodable.
                    if (suffix < 0 || suffix >= clear) {
                        throw new IllegalArgumentException(StringFormat.formatIndexRange("索引 ", suffix, " 超出 ", lzwMinCodeSize, " 位调色板").toString());
                    }
                    // suffix is below clear, which is at most 256, so it fits in the low 8 bits
                    // without overlapping current.
                    long key2 = (long) current << 8 | suffix;
                    Integer existing = (Integer) hashMap.get(Long.valueOf(key2));
                    if (existing != null) {
                        current = existing.intValue();
                    } else {
                        // Guards the invariant that the current code is already a literal or an
                        // assigned dictionary code.
                        if (current >= localNext) {
                            throw new IllegalArgumentException(TextParts.buildMessageWithIndex("待编码的码字 ", current, " 还没进字典").toString());
                        }
                        emitter.write(current, localCodeSize);
                        // 4096 is the 12-bit code limit; a clear code resets the dictionary and
                        // the code width.
                        if (localNext == 4096) {
                            // Dictionary full: emit a clear code and start over
                            emitter.write(clear, localCodeSize);
                            hashMap.clear();
                            localCodeSize = codeSize;
                            localNext = next;
                        } else {
                            // The width grows once the next code no longer fits the current width,
                            // and never beyond 12 bits.
                            if (localNext >= (1 << localCodeSize) && localCodeSize < 12) {
                                localCodeSize++;
                            }
                            hashMap.put(Long.valueOf(key2), Integer.valueOf(localNext));
                            localNext++;
                        }
                        current = suffix;
                    }
                }
                // Flushes the pending string, then the end-of-information code at the current
                // width.
                emitter.write(current, localCodeSize);
                emitter.write(end, localCodeSize);
                int extra = emitter.bitCount;
                ArrayList buffer = emitter.out;
                // Pushes the leftover low bits as a final partial byte.
                if (extra > 0) {
                    buffer.add(Byte.valueOf((byte) (emitter.bitBuffer & 0xFF)));
                    emitter.bitBuffer = 0;
                    emitter.bitCount = 0;
                }
                byte[] lzw = new byte[buffer.size()];
                int size = buffer.size();
                while (byteIndex < size) {
                    Object obj = buffer.get(byteIndex);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    lzw[byteIndex] = ((Number) obj).byteValue();
                    byteIndex++;
                }
                // The minimum code size byte must match the value the encoder used to build its
                // clear code.
                out.write(Math.max(2, globalBits));
                int offset = 0;
                // Data goes out in sub-blocks of at most 255 bytes, each prefixed by its length;
                // 600 bytes become 255, 255 and 90.
                while (offset < lzw.length) {
                    int part = Math.min(255, lzw.length - offset);
                    out.write(part);
                    out.write(lzw, offset, part);
                    offset += part;
                }
                // A zero-length block ends the frame's image data.
                out.write(0);
            }
            // 0x3B is the GIF trailer.
            out.write(59);
            byte[] toByteArray = out.toByteArray();
            Intrinsics.checkNotNullExpressionValue(toByteArray, "toByteArray(...)");
            return toByteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves every field at 0, so encode rejects it until width and height are set.
     */
    public GifEncoder() {}

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
