/*
 * Decodes a whole GIF byte array into composited canvas snapshots, one per image, along with the
 * canvas size, loop count and a truncation flag. decode walks the blocks in file order: graphic
 * control extensions set delay, transparency and disposal for the next image; each image
 * descriptor supplies a palette and LZW data; the decoded indices are drawn onto one shared
 * canvas, which is copied into a frame and then disposed. readShort, readColorTable and
 * getSubBlockSize do the byte-level reads. The budget caps canvas pixels, each frame's area and
 * the total pixels kept across all frames, and detected errors leave as DownloadException through
 * sneakyThrow.
 */
package app.gif;

import toml.DownloadException;

import V1.k_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import r2.a_2;
import kotlin.collections.ArraysKt;

public abstract class GifDecoder {
    /**
     * Interlace pass i begins at row interlaceStart[i] and advances by interlaceIncrement[i];
     * decode uses both arrays to map stored rows to display rows.
     */
    public static final int[] interlaceIncrement = {8, 8, 4, 2};
    public static final int[] interlaceStart = {0, 4, 2, 1};

    // Writes a little-endian 16-bit value
    public static final void writeShort(ByteArrayOutputStream stream, int value) {
        stream.write(value & 255);
        stream.write(value >> 8 & 255);
    }

    /**
     * budget is a pixel count, not a byte count; data must hold the complete file, since every
     * offset is absolute from the signature.
     */
    public static GifImage decode(int budget, byte[] data) {
        try {
            // 13 bytes is the 6-byte signature plus the 7-byte logical screen descriptor, which
            // are read before any bounds checks.
            if (data.length < 13) {
                throw new DownloadException("文件太小，不像 GIF");
            }
            String header = new String(data, 0, 6, a_2.e);
            if (header.equals("GIF87a") || header.equals("GIF89a")) {
                int canvasWidth = readShort(6, data);
                int canvasHeight = readShort(8, data);
                // Each side is limited to 1..8192 before any array is allocated.
                if (canvasWidth <= 0 || canvasHeight <= 0 || canvasWidth > 8192 || canvasHeight > 8192) {
                    throw new DownloadException("尺寸异常 " + canvasWidth + "x" + canvasHeight, 2);
                }
                int pos = 13;
                byte packed = data[10];
                int bgIndex = data[11] & 255;
                int[] globalColorTable = null;
                if ((packed & 128) != 0) {
                    // The table size is 2 shifted by the low three bits, so a value of 7 gives 256
                    // colours, which occupy 768 bytes and move pos to 781.
                    int globalTableSize = 2 << (packed & 7);
                    globalColorTable = readColorTable(data, 13, globalTableSize);
                    pos = 13 + (globalTableSize * 3);
                }
                // The product is computed in long so the comparison with budget cannot overflow.
                long pixelCount = ((long) canvasWidth) * ((long) canvasHeight);
                if (pixelCount > ((long) budget)) {
                    throw new DownloadException("画布 " + canvasWidth + "x" + canvasHeight + " 有 " + pixelCount + " 像素，超过 " + budget + " 的处理预算", 2);
                }
                ArrayList frames = new ArrayList();
                // The canvas starts fully 0 (transparent) and persists across frames; later frames
                // draw over what earlier ones left behind.
                int[] canvas = new int[(canvasWidth * canvasHeight)];
                // These four values come from the most recent graphic control or application
                // extension; the first three are reset after each stored frame.
                int transparentIndex = -1;
                int disposal = 0;
                int delayCs = 0;
                int loopCount = 1;
                boolean truncated = false;
                // Running off the end of the data without a trailer is accepted as long as at
                // least one frame was stored.
                while (pos < data.length) {
                    int block = data[pos] & 255;
                    if (block != 33) {
                        if (block == 59) {
                            break;
                        } else if (block != 44) {
                            String hex = Integer.toString(block, 16);
                            throw new DownloadException("遇到未知块 0x" + hex, 2);
                        } else if (pos + 10 > data.length) {
                            throw new DownloadException("文件在图像块头处结束");
                        } else {
                            int left = readShort(pos + 1, data);
                            int top = readShort(pos + 3, data);
                            int frameW = readShort(pos + 5, data);
                            int frameH = readShort(pos + 7, data);
                            int imgPos = pos + 9;
                            byte packed2 = data[imgPos];
                            int posAfterColors = imgPos + 1;
                            int[] frameColors = null;
                            // A local table takes precedence; the global table is used only when
                            // the frame has none, and having neither is an error.
                            if ((packed2 & 128) != 0) {
                                int localTableSize = 2 << (packed2 & 7);
                                frameColors = readColorTable(data, posAfterColors, localTableSize);
                                posAfterColors += localTableSize * 3;
                            } else if (globalColorTable != null) {
                                frameColors = null;
                            } else {
                                throw new DownloadException("帧没有局部调色板，而全局调色板缺失");
                            }
                            int[] usePalette = frameColors != null ? frameColors : globalColorTable;
                            if (frameW <= 0 || frameH <= 0) {
                                throw new DownloadException("帧尺寸异常");
                            } else if (((long) frameW) * ((long) frameH) > Integer.MAX_VALUE || ((long) frameW) * ((long) frameH) > 67108864L || ((long) frameW) * ((long) frameH) > ((long) budget)) {
                                throw new DownloadException("帧尺寸异常 " + frameW + "x" + frameH, 2);
                            } else {
                                int pixelArea = frameW * frameH;
                                Byte minCodeSizeArg = null;
                                // If the minimum code size byte lies past the end of the data,
                                // minCodeSizeArg stays null and the else branch below throws.
                                if (posAfterColors >= 0 && posAfterColors < data.length) {
                                    minCodeSizeArg = Byte.valueOf(data[posAfterColors]);
                                }
                                if (minCodeSizeArg != null) {
                                    int minCodeSize = minCodeSizeArg.byteValue() & 255;
                                    // Only initial code sizes 2 through 8 are accepted.
                                    if (2 > minCodeSize || minCodeSize >= 9) {
                                        throw new DownloadException("LZW 初始码长异常 " + minCodeSize, 2);
                                    }
                                    posAfterColors++;
                                    // The first pass only sums the sub-block lengths so that
                                    // lzwData can be sized exactly; the second pass copies each
                                    // payload without its length byte.
                                    int totalLen = 0;
                                    int p2 = posAfterColors;
                                    while (true) {
                                        if (p2 >= data.length) break;
                                        int sub = data[p2] & 255;
                                        if (sub == 0) {
                                            break;
                                        }
                                        totalLen += sub;
                                        p2 += sub + 1;
                                    }
                                    byte[] lzwData = new byte[totalLen];
                                    int q = 0;
                                    int p = posAfterColors;
                                    while (p < data.length) {
                                        int sub2 = data[p] & 255;
                                        if (sub2 == 0) {
                                            break;
                                        }
                                        int p3 = p + 1;
                                        ArraysKt.copyInto(data, lzwData, q, p3, p3 + sub2);
                                        p = p3 + sub2;
                                        q += sub2;
                                    }
                                    // For minCodeSize 8: clear is 256, end is 257, the first
                                    // dictionary slot is 258, and codes start at 9 bits.
                                    int clear = 1 << minCodeSize;
                                    int endCode = clear + 1;
                                    int[] prefix = new int[4096];
                                    int[] suffix = new int[4096];
                                    int[] stack = new int[4096];
                                    int firstFree = clear + 2;
                                    int nextFree = firstFree;
                                    int codeSize = minCodeSize + 1;
                                    int[] indices = new int[pixelArea];
                                    int oldCode = -1;
                                    int decoded = 0;
                                    int bits = 0;
                                    int bitCount = 0;
                                    int dataPos = 0;
                                    // Stops once the frame area is filled, on an end code, or when
                                    // the remaining bits cannot form a full code.
                                    while (decoded < pixelArea) {
                                        // Refill the bit buffer until a whole code is available
                                        while (bitCount < codeSize && dataPos < totalLen) {
                                            // GIF packs codes least significant bit first, so each
                                            // new byte goes above the bits already buffered.
                                            bits |= (lzwData[dataPos] & 255) << bitCount;
                                            bitCount += 8;
                                            dataPos++;
                                        }
                                        int code;
                                        if (bitCount >= codeSize) {
                                            code = bits & ((1 << codeSize) - 1);
                                            bitCount -= codeSize;
                                            bits >>= codeSize;
                                        } else {
                                            code = -1;
                                        }
                                        if (code < 0) {
                                            break;
                                        }
                                        // A clear code empties the dictionary and code width back
                                        // to their initial state; the next code must then be a
                                        // literal.
                                        if (code == clear) {
                                            nextFree = firstFree;
                                            codeSize = minCodeSize + 1;
                                            oldCode = -1;
                                        } else if (code == endCode) {
                                            break;
                                        } else if (oldCode >= 0) {
                                            int cur;
                                            int out2;
                                            int firstChar;
                                            // For a known code, its string is rebuilt backwards by
                                            // following prefix links and pushing suffixes until a
                                            // literal root remains in cur.
                                            if (code < nextFree) {
                                                cur = code;
                                                out2 = 0;
                                                while (cur > endCode) {
                                                    stack[out2] = suffix[cur];
                                                    cur = prefix[cur];
                                                    out2++;
                                                }
                                                stack[out2] = cur;
                                                out2++;
                                                firstChar = -1;
                                            } else if (code == nextFree) {
                                                // Code not yet in the dictionary: previous string plus its own first character
                                                cur = oldCode;
                                                out2 = 0;
                                                while (cur > endCode) {
                                                    stack[out2] = suffix[cur];
                                                    cur = prefix[cur];
                                                    out2++;
                                                }
                                                stack[out2] = cur;
                                                out2++;
                                                firstChar = cur;
                                            } else {
                                                throw new DownloadException("码字 " + code + " 超前于字典 " + nextFree, 2);
                                            }
                                            // The stack holds the string reversed, so it is popped
                                            // into indices; output beyond the frame area is
                                            // dropped.
                                            while (out2 > 0 && decoded < pixelArea) {
                                                out2--;
                                                indices[decoded] = stack[out2];
                                                decoded++;
                                            }
                                            if (firstChar >= 0 && decoded < pixelArea) {
                                                indices[decoded] = firstChar;
                                                decoded++;
                                            }
                                            // Each new entry is the previous string plus the first
                                            // character of the current one, which is cur in both
                                            // branches. Once 4096 entries exist, no entries are
                                            // added and the width stays at 12.
                                            if (nextFree < 4096) {
                                                prefix[nextFree] = oldCode;
                                                suffix[nextFree] = cur;
                                                nextFree++;
                                                // With 9-bit codes, adding the entry that makes
                                                // nextFree reach 512 widens the codes to 10 bits.
                                                if (nextFree >= (1 << codeSize) && codeSize < 12) {
                                                    codeSize++;
                                                }
                                            }
                                            oldCode = code;
                                        } else if (code < clear) {
                                            indices[decoded] = code;
                                            decoded++;
                                            oldCode = code;
                                        } else {
                                            throw new DownloadException("清码之后第一个码不是颜色索引");
                                        }
                                    }
                                    // A short stream leaves indices shorter than the frame; the
                                    // missing pixels stay 0 in pixels2 and are not drawn.
                                    if (decoded != pixelArea) {
                                        indices = Arrays.copyOf(indices, decoded);
                                    }
                                    // posAfterColors already points past the code-size byte, so
                                    // blockEnd lands on the zero terminator; the second call
                                    // returns 0 there, leaving pos one byte past it. Chains of 255
                                    // and 10 bytes give blockEnd = start + 267.
                                    int blockEnd = getSubBlockSize(posAfterColors, data) + posAfterColors;
                                    pos = getSubBlockSize(blockEnd, data) + blockEnd + 1;
                                    int[] pixels2 = new int[pixelArea];
                                    int length = indices.length;
                                    for (int i = 0; i < length; i++) {
                                        int index = indices[i];
                                        if (index < 0 || index >= usePalette.length) {
                                            throw new DownloadException("索引 " + index + " 超出调色板 " + usePalette.length + " 项", 2);
                                        }
                                        // Opaque colours get alpha 0xFF, so they are never 0, and
                                        // 0 can safely mean "transparent, skip" when drawing.
                                        pixels2[i] = index == transparentIndex ? 0 : usePalette[index] | -16777216;
                                    }
                                    // Disposal 3 needs the canvas as it was before this frame is
                                    // drawn, so the snapshot is taken here.
                                    int[] previous = disposal == 3 ? Arrays.copyOf(canvas, canvas.length) : null;
                                    boolean interlaced = (packed2 & 64) != 0;
                                    for (int relY = 0; relY < frameH; relY++) {
                                        int passY = relY;
                                        if (interlaced) {
                                            // Map the stored row to its canvas row across the four interlace passes
                                            int rowsBefore = 0;
                                            for (int pass = 0; pass < 4; pass++) {
                                                int start = interlaceStart[pass];
                                                int step = interlaceIncrement[pass];
                                                int passEnd = rowsBefore + (start >= frameH ? 0 : ((frameH - 1) - start) / step + 1);
                                                if (relY < passEnd) {
                                                    passY = ((relY - rowsBefore) * step) + start;
                                                    break;
                                                }
                                                rowsBefore = passEnd;
                                            }
                                        }
                                        int y = top + passY;
                                        // Rows and columns outside the canvas are clipped, and
                                        // transparent pixels leave the canvas unchanged.
                                        if (y >= 0 && y < canvasHeight) {
                                            for (int relX = 0; relX < frameW; relX++) {
                                                int c = pixels2[relX + (relY * frameW)];
                                                if (c != 0) {
                                                    int x = left + relX;
                                                    if (x >= 0 && x < canvasWidth) {
                                                        canvas[left + relX + (canvasWidth * y)] = c;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The check counts the frame about to be stored: with budget
                                    // 1,000,000 and a 500x500 canvas, four frames fit and the
                                    // fifth sets truncated and stops decoding.
                                    if (((long) (frames.size() + 1)) * pixelCount > ((long) budget)) {
                                        truncated = true;
                                        break;
                                    } else {
                                        // The frame receives a copy, so later drawing and disposal
                                        // on the shared canvas do not change stored frames.
                                        int[] copyOf = Arrays.copyOf(canvas, canvas.length);
                                        frames.add(new GifFrame(copyOf, delayCs));
                                        if (disposal == 2) {
                                            // Restore the frame area to the background colour
                                            int fill;
                                            // The fill is transparent when the background index is
                                            // this frame's transparent index, when there is no
                                            // global table, or when the index falls outside that
                                            // table.
                                            if (bgIndex == transparentIndex) {
                                                fill = 0;
                                            } else if (globalColorTable != null) {
                                                Integer bgColor = bgIndex >= 0 && bgIndex < globalColorTable.length ? Integer.valueOf(globalColorTable[bgIndex]) : null;
                                                fill = bgColor != null ? bgColor.intValue() | -16777216 : 0;
                                            } else {
                                                fill = 0;
                                            }
                                            for (int relY2 = 0; relY2 < frameH; relY2++) {
                                                int y2 = top + relY2;
                                                if (y2 >= 0 && y2 < canvasHeight) {
                                                    for (int relX2 = 0; relX2 < frameW; relX2++) {
                                                        int x2 = left + relX2;
                                                        if (x2 >= 0 && x2 < canvasWidth) {
                                                            canvas[left + relX2 + (canvasWidth * y2)] = fill;
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (disposal == 3 && previous != null) {
                                            // Restore the canvas as it was before this frame
                                            k_2.b0(previous, canvas, 0, 0, 14);
                                        }
                                        // Delay, disposal and transparency apply to exactly one
                                        // image, so they are cleared before the next block is
                                        // read.
                                        disposal = 0;
                                        delayCs = 0;
                                        transparentIndex = -1;
                                    }
                                } else {
                                    throw new DownloadException("缺 LZW 初始码长");
                                }
                            }
                        }
                    } else if (pos + 2 >= data.length) {
                        throw new DownloadException("文件在扩展块头处结束");
                    } else {
                        int extPos = pos + 2;
                        int label = data[pos + 1] & 255;
                        if (label != 249) {
                            if (label != 255) {
                                // A plain text extension consumes the pending graphic control
                                // values, so they do not carry over to the next image.
                                if (label == 1) {
                                    pos = getSubBlockSize(extPos, data) + extPos + 1;
                                    transparentIndex = -1;
                                    delayCs = 0;
                                    disposal = 0;
                                } else {
                                    pos = getSubBlockSize(extPos, data) + extPos + 1;
                                }
                            } else {
                                int ap = pos + 3;
                                // The 11-byte identifier starts at pos+3; the loop count is the
                                // 16-bit value at pos+16, after the sub-block length and the
                                // sub-block id. It is stored as read, including 0.
                                if (pos + 19 <= data.length && new String(data, ap, 11, a_2.e).equals("NETSCAPE2.0") && pos + 18 < data.length) {
                                    loopCount = readShort(pos + 16, data);
                                }
                                pos = getSubBlockSize(extPos, data) + extPos + 1;
                            }
                        } else {
                            // Layout: length byte at pos+2, packed flags at pos+3, delay at
                            // pos+4..5, transparent index at pos+6.
                            int blockSize = data[extPos] & 255;
                            if (blockSize >= 4) {
                                int b = pos + 3;
                                if (b + blockSize > data.length) {
                                    throw new DownloadException("图形控制块被截断");
                                }
                                int b2 = data[b] & 255;
                                delayCs = readShort(pos + 4, data);
                                // Bit 0 of the flags enables transparency; bits 2 to 4 give the
                                // disposal method used after the frame is drawn.
                                if ((b2 & 1) != 0) {
                                    transparentIndex = data[pos + 6] & 255;
                                } else {
                                    transparentIndex = -1;
                                }
                                disposal = (b2 >> 2) & 7;
                                // The 4 extra bytes cover the introducer, the label, the length
                                // byte and one terminator byte, so a 4-byte block advances pos by
                                // 8.
                                pos += blockSize + 4;
                            } else {
                                throw new DownloadException("图形控制块长度异常 " + blockSize, 2);
                            }
                        }
                    }
                }
                // A file whose blocks hold no image, or whose first frame already exceeds the
                // budget, ends here.
                if (frames.isEmpty()) {
                    throw new DownloadException("这个 GIF 里没有帧");
                }
                return new GifImage(canvasWidth, canvasHeight, frames, loopCount, truncated);
            } else {
                throw new DownloadException("GIF 头不对：" + header, 2);
            }
        } catch (Throwable thrown) {
            // Every throwable, including index errors from reads past the end of the data, is
            // rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Returns the number of bytes spanned by a sub-block chain, up to its zero terminator
    public static int getSubBlockSize(int pos, byte[] data) throws DownloadException {
        int total = 0;
        int p = pos;
        while (p < data.length) {
            int size = data[p] & 255;
            if (size == 0) {
                return total;
            }
            p += size + 1;
            total += size + 1;
        }
        throw new DownloadException("子块链被截断");
    }

    /**
     * No bounds check is made here; callers make sure pos+1 lies within data. For example, bytes
     * 0x2C,0x01 give 300.
     */
    public static int readShort(int pos, byte[] data) {
        return (data[pos] & 255) | ((data[pos + 1] & 255) << 8);
    }

    /**
     * The whole table is checked against the data length first; entries are packed as 0xRRGGBB
     * with alpha 0, and decode adds opaque alpha when it maps pixels.
     */
    public static int[] readColorTable(byte[] data, int pos, int count) throws DownloadException {
        int pos2 = pos;
        if ((count * 3) + pos2 > data.length) {
            throw new DownloadException("调色板被截断");
        }
        int[] colors = new int[count];
        int i = 0;
        int index = 0;
        while (i < count) {
            int r = (data[pos2] & 255) << 16;
            int g = (data[pos2 + 1] & 255) << 8;
            int b = data[pos2 + 2] & 255;
            pos2 += 3;
            colors[index] = r | g | b;
            index++;
            i++;
        }
        return colors;
    }

    // Rethrows checked exceptions from decode without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
