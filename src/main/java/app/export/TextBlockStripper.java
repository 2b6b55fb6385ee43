/*
 * PDF text extractor for one page index that collects text in two forms. Whole lines are flushed
 * at each line separator and at page end as TextLine entries carrying font size, bold flag and
 * bounds. Each non-blank chunk also becomes a TextSpan with its own box. writeString adds text and
 * widens the current line's extremes, writeWordSeparator adds spaces, and flushBlock turns that
 * state into a TextLine and resets it. Sorting by position is turned on so chunks arrive ordered
 * by coordinates.
 */
package app.export;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDFontDescriptor;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import pdf.pages.TextLine;
import pdf.pages.TextSpan;
import r2.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextBlockStripper extends PDFTextStripper {
    /**
     * The pattern finds bold, black, heavy or hei in any case, either of two escaped CJK
     * characters, a trailing .B, or -B followed by the end, a digit or a dot. Examples:
     * Arial-BoldMT and Foo-B2 both contain a match.
     */
    public static final Regex boldPattern = new Regex("((?i:bold|black|heavy|hei)|\u9ed1|\u7c97|\\.B$|-B($|[0-9.]))", 0);

    public float pageHeight;

    public boolean bold;

    public final int pageIndex;

    public float fontSize;

    /**
     * Rightmost x reached by any glyph in the current line; reset to 0 at each flush.
     */
    public float rightEdge;

    public float top;

    public final ArrayList<Object> lines = new ArrayList<>();

    public final ArrayList spans = new ArrayList();

    public final StringBuilder text = new StringBuilder();
    public float left;

    public TextBlockStripper(int pageIndex) throws java.io.IOException {
        this.pageIndex = pageIndex;
        // The Float.MAX_VALUE starting values let Math.min take the first glyph's coordinate.
        this.left = Float.MAX_VALUE;
        top = Float.MAX_VALUE;
        setSortByPosition(true);
    }

    /**
     * Emits a line only when its text, trimmed at the end, is not blank and a positive font size
     * was seen. It then resets all line state, so two flushes in a row add only one line at most.
     */
    public final void flushBlock() {
        StringBuilder sb = this.text;
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        String string2 = StringsKt.trimEnd(string).toString();
        if (!StringsKt.isBlank(string2)) {
            float size = this.fontSize;
            if (size > 0.0f) {
                // A positive fontSize means at least one glyph was seen, and that glyph also set
                // left and top.
                this.lines.add(new TextLine(string2, size, this.bold, this.left == Float.MAX_VALUE ? 0.0f : this.left, this.top, this.pageIndex, this.pageHeight, this.rightEdge));
            }
        }
        sb.setLength(0);
        this.fontSize = 0.0f;
        this.left = Float.MAX_VALUE;
        this.top = Float.MAX_VALUE;
        this.pageHeight = 0.0f;
        this.rightEdge = 0.0f;
        this.bold = false;
    }

    @Override
    public final void endPage(PDPage pDPage) {
        flushBlock();
    }

    @Override
    public final void writeLineSeparator() {
        flushBlock();
    }

    @Override
    public final void writeString(String str, List list) {
        Intrinsics.checkNotNullParameter(str, "chunk");
        Intrinsics.checkNotNullParameter(list, "positions");
        // Chunks without positions are dropped entirely, text included, so they never reach a
        // TextLine.
        if (list.isEmpty()) {
            return;
        }
        // The chunk is appended untrimmed; only trailing whitespace is removed at flush.
        this.text.append(str);
        Iterator it = list.iterator();
        // These locals bound this chunk alone, while the fields below widen the bounds of the
        // whole line.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxSize = 0.0f;
        float maxX = 0.0f;
        while (it.hasNext()) {
            TextPosition textPosition = (TextPosition) it.next();
            minX = Math.min(minX, textPosition.getXDirAdj());
            maxX = Math.max(maxX, textPosition.getXDirAdj() + textPosition.getWidthDirAdj());
            minY = Math.min(minY, textPosition.getYDirAdj());
            maxSize = Math.max(maxSize, textPosition.getFontSizeInPt());
            this.fontSize = Math.max(this.fontSize, textPosition.getFontSizeInPt());
            this.left = Math.min(this.left, textPosition.getXDirAdj());
            this.top = Math.min(this.top, textPosition.getYDirAdj());
            // Page height is taken from the last glyph seen.
            this.pageHeight = textPosition.getPageHeight();
            this.rightEdge = Math.max(this.rightEdge, textPosition.getXDirAdj() + textPosition.getWidthDirAdj());
            PDFont font = textPosition.getFont();
            String fontName = null;
            PDFontDescriptor fontDescriptor = font != null ? font.getFontDescriptor() : null;
            if (fontDescriptor != null) {
                fontName = fontDescriptor.getFontName();
            }
            // Bold sticks: one matching glyph marks the whole line bold until the next flush.
            if (fontName != null) {
                if (boldPattern.a(fontName)) {
                    this.bold = true;
                }
            }
        }
        // A span needs non-blank trimmed text and a positive size. Its bottom is the top y plus
        // the largest font size. Example: minY 100 with maxSize 12 gives a span from y 100 to 112.
        String string = StringsKt.trim(str).toString();
        if (string.length() <= 0) {
            string = null;
        }
        if (string != null) {
            if (maxSize > 0.0f) {
                this.spans.add(new TextSpan(string, minX, maxX, minY, minY + maxSize, this.pageIndex));
            }
        }
    }

    @Override
    public final void writeWordSeparator() {
        // Word gaps go into the line text only; no span is made for them.
        this.text.append(' ');
    }
}
