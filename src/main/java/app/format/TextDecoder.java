package app.format;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/** Reads text files in a given or detected encoding. */
public final class TextDecoder {
    private static final byte[] UTF8_BOM = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
    private static final byte[] UTF16LE_BOM = {(byte) 0xFF, (byte) 0xFE};
    private static final byte[] UTF16BE_BOM = {(byte) 0xFE, (byte) 0xFF};

    private TextDecoder() {
    }

    public static Charset charsetOf(TextEncoding encoding) {
        return Charset.forName(encoding.charset);
    }

    /** The byte order mark written for encoding, or null when it has none. */
    public static byte[] bomOf(TextEncoding encoding) {
        switch (encoding) {
            case Utf8:
                return UTF8_BOM.clone();
            case Utf16Le:
                return UTF16LE_BOM.clone();
            case Utf16Be:
                return UTF16BE_BOM.clone();
            default:
                return null;
        }
    }

    /**
     * Decodes bytes as encoding, skipping its byte order mark. A null encoding is detected: the
     * byte order mark, else UTF-16 by its zero bytes, else UTF-8 when it reads cleanly, else GBK
     * when most double-byte pairs are common simplified Chinese, else the first of Big5,
     * Shift_JIS, EUC-KR and GBK that reads cleanly, else the one with the fewest errors.
     */
    public static DecodedText decode(byte[] bytes, TextEncoding encoding) {
        if (encoding == null) {
            for (TextEncoding marked : new TextEncoding[]{TextEncoding.Utf8, TextEncoding.Utf16Le, TextEncoding.Utf16Be}) {
                if (startsWith(bytes, bomOf(marked))) {
                    return read(bytes, marked, true);
                }
            }
            TextEncoding wide = guessUtf16(bytes);
            if (wide != null) {
                return read(bytes, wide, false);
            }
            DecodedText utf8 = read(bytes, TextEncoding.Utf8, false);
            if (utf8.errors == 0) {
                return utf8;
            }
            DecodedText gbk = read(bytes, TextEncoding.Gbk, false);
            if (gbk.errors == 0 && simplifiedShare(bytes) >= 0.8) {
                return gbk;
            }
            DecodedText best = utf8;
            for (TextEncoding guess : new TextEncoding[]{TextEncoding.Big5, TextEncoding.ShiftJis, TextEncoding.EucKr}) {
                DecodedText decoded = read(bytes, guess, false);
                if (decoded.errors == 0) {
                    return decoded;
                }
                if (decoded.errors < best.errors) {
                    best = decoded;
                }
            }
            return gbk.errors <= best.errors ? gbk : best;
        }
        byte[] bom = bomOf(encoding);
        return read(bytes, encoding, bom != null && startsWith(bytes, bom));
    }

    private static DecodedText read(byte[] bytes, TextEncoding encoding, boolean skipBom) {
        int offset = skipBom ? bomOf(encoding).length : 0;
        CharsetDecoder decoder = charsetOf(encoding).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        ByteBuffer in = ByteBuffer.wrap(bytes, offset, bytes.length - offset);
        // Every decoded char or replacement takes at least one input byte.
        CharBuffer out = CharBuffer.allocate(bytes.length - offset + 1);
        int errors = 0;
        while (true) {
            CoderResult result = decoder.decode(in, out, true);
            if (result.isError()) {
                errors++;
                out.put('\uFFFD');
                in.position(in.position() + result.length());
            } else {
                decoder.flush(out);
                break;
            }
        }
        out.flip();
        return new DecodedText(out.toString(), encoding, skipBom, errors);
    }

    private static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** UTF-16 without a mark: most of the first 4 KiB's pairs hold a zero byte on the same side. */
    private static TextEncoding guessUtf16(byte[] bytes) {
        int pairs = Math.min(bytes.length, 4096) / 2;
        if (pairs < 2) {
            return null;
        }
        int evenZeros = 0;
        int oddZeros = 0;
        for (int i = 0; i < pairs * 2; i += 2) {
            if (bytes[i] == 0) {
                evenZeros++;
            }
            if (bytes[i + 1] == 0) {
                oddZeros++;
            }
        }
        if (oddZeros * 10 >= pairs * 4 && evenZeros * 20 < pairs) {
            return TextEncoding.Utf16Le;
        }
        if (evenZeros * 10 >= pairs * 4 && oddZeros * 20 < pairs) {
            return TextEncoding.Utf16Be;
        }
        return null;
    }

    /**
     * Share of double-byte pairs inside GB2312's punctuation and hanzi rows (A1–A3 and B0–F7 ×
     * A1–FE). Rows A4–AF (kana, Greek, Cyrillic, user-defined) are left out: Big5's most common
     * hanzi sit there.
     */
    private static double simplifiedShare(byte[] bytes) {
        int pairs = 0;
        int common = 0;
        for (int i = 0; i < bytes.length; i++) {
            int lead = bytes[i] & 0xFF;
            if (lead < 0x80 || i + 1 >= bytes.length) {
                continue;
            }
            int trail = bytes[++i] & 0xFF;
            pairs++;
            if ((lead >= 0xA1 && lead <= 0xA3 || lead >= 0xB0 && lead <= 0xF7) && trail >= 0xA1 && trail <= 0xFE) {
                common++;
            }
        }
        return pairs == 0 ? 1.0 : (double) common / pairs;
    }
}
