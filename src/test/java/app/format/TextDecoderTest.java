package app.format;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import org.junit.Test;

/** Encoding detection behind the text-encoding conversion (ConvertTextEncoding with source "自动检测"). */
public class TextDecoderTest {
    private static void detects(TextEncoding expected, String text, String charset) {
        DecodedText decoded = TextDecoder.decode(text.getBytes(Charset.forName(charset)), null);
        assertEquals(charset, expected, decoded.encoding);
        assertEquals(charset, text, decoded.text);
        assertEquals(charset, 0, decoded.errors);
    }

    @Test
    public void detectsTheEncodingOfUnmarkedText() {
        detects(TextEncoding.Utf8, "普通话 and ASCII", "UTF-8");
        detects(TextEncoding.Gbk, "简体中文的文本文件", "GBK");
        detects(TextEncoding.Big5, "繁體中文的測試檔案", "Big5");
        detects(TextEncoding.ShiftJis, "日本語のテキストファイルです", "Shift_JIS");
        detects(TextEncoding.Utf16Le, "plain text without a mark", "UTF-16LE");
        detects(TextEncoding.Utf16Be, "plain text without a mark", "UTF-16BE");
    }

    @Test
    public void aByteOrderMarkDecidesAndIsDropped() {
        byte[] marked = {(byte) 0xFF, (byte) 0xFE, 'h', 0, 'i', 0};
        DecodedText decoded = TextDecoder.decode(marked, null);
        assertEquals(TextEncoding.Utf16Le, decoded.encoding);
        assertEquals("hi", decoded.text);
        assertEquals(true, decoded.hasBom);
    }
}
