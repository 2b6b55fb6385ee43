/*
 * Lays out text rows on a page. The constructor sets maxWidth to page width minus both margins and
 * maxHeight to page height minus one margin, and starts cursorY at the margin. addTextRuns and
 * addRules collect the current row into currentTexts and currentPositions. flushRow then stores
 * them as one TextLines in rows and clears them, so callers add a row and flush before the next.
 * wrapText splits strings into lines using per-character widths from metrics and records overflow
 * notes in overflowWarnings.
 */
package pdf.pages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayout {
    public int lineCount;
    public final HashMap cache;
    public final float indent;
    public final ArrayList currentPositions;
    public final String fontName;
    public final float maxHeight;
    public final float margin;
    public final ArrayList overflowWarnings;
    public final ArrayList currentTexts;
    public final w1.f_2 metrics;
    public final float lineHeight;
    public int rowIndex;
    public final ArrayList rows;
    public final float maxWidth;
    public final float paragraphGap;
    public String originCodes;
    public boolean finished;
    public float cursorY;

    public TextLayout(float page_width, float page_height, float margin, float line_height, float paragraph_gap, float indent, String fontName, w1.f_2 metrics) {
        this.margin = margin;
        this.lineHeight = line_height;
        this.paragraphGap = paragraph_gap;
        this.indent = indent;
        this.fontName = fontName;
        this.metrics = metrics;
        this.overflowWarnings = new ArrayList();
        this.rows = new ArrayList();
        this.currentTexts = new ArrayList();
        this.currentPositions = new ArrayList();
        this.maxWidth = page_width - (2 * margin);
        this.maxHeight = page_height - margin;
        this.cursorY = margin;
        this.originCodes = "";
        this.cache = new HashMap();
    }

    public final void addRules(float number, ArrayList positions) {
        // Nothing is added when number is negative or not less than cursorY, since the rules would
        // span no height.
        if (number < 0.0f || this.cursorY <= number) {
            return;
        }
        // Each x gets a vertical rule of width 0.5 from number to cursorY, then one horizontal
        // rule at number joins the first and last x; positions must not be empty, because first
        // and last throw on an empty list.
        for (Iterator iterator = positions.iterator(); iterator.hasNext(); ) {
            float x = ((Number) iterator.next()).floatValue();
            this.currentPositions.add(new RuleLine(x, number, x, this.cursorY, 0.5f));
        }
        this.currentPositions.add(new RuleLine(((Number) CollectionsKt.first(positions)).floatValue(), number, ((Number) CollectionsKt.last(positions)).floatValue(), number, 0.5f));
    }

    public final void addTextRuns(List rows_in, ArrayList positions, float offsetX, float offsetY, float lineStep) {
        int size = rows_in.size();
        for (int i = 0; i < size; i++) {
            // positions needs at least as many entries as rows_in; column i is placed at
            // positions[i] plus offsetX.
            float x = ((Number) positions.get(i)).floatValue() + offsetX;
            int index = 0;
            for (Object obj : (Iterable) rows_in.get(i)) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj;
                // Empty strings add no run but still use a line slot. For example, cursorY 40,
                // offsetY 2, lineHeight 12 and lineStep 14 put line index 2 at y = 40 + 2 + 12 +
                // 28 = 82.
                if (str.length() > 0) {
                    this.currentTexts.add(new TextRun(str, x, (index * lineStep) + (this.cursorY + offsetY + this.lineHeight), this.lineHeight));
                }
                index = nextIndex;
            }
        }
    }

    public final void flushRow() {
        // An empty row is skipped, so rows never holds an empty TextLines.
        if (this.currentTexts.isEmpty() && this.currentPositions.isEmpty()) {
            return;
        }
        // toList copies the pending lists, so clearing them below leaves the stored row intact.
        this.rows.add(new TextLines(CollectionsKt.toList(this.currentTexts), CollectionsKt.toList(this.currentPositions)));
        this.currentTexts.clear();
        this.currentPositions.clear();
    }

    public final List wrapText(String text, float availableWidth, float fontSize) {
        // Empty text still yields one empty line.
        if (text.length() == 0) {
            return CollectionsKt.listOf("");
        }
        ArrayList arrayList = new ArrayList();
        float widestChar = 0.0f;
        int start = 0;
        while (start < text.length()) {
            float limit = availableWidth - 0.0f;
            float width = 0.0f;
            int breakAt = -1;
            int end = start;
            // 逐字累加宽度，记住最近一个可断行的位置（空格或 CharsKt.isWhitespace 认可的字符两侧）
            while (end < text.length()) {
                width += ((Number) this.metrics.e(String.valueOf(text.charAt(end)), fontSize)).floatValue();
                // On overflow the line ends at the last break point seen. If none was seen after
                // start, it ends before the overflowing character, which gives zero characters
                // when the first one alone is too wide.
                if (width > limit) {
                    if (breakAt <= start) {
                        breakAt = end;
                    }
                    end = breakAt;
                    break;
                }
                // The first character of a line is never a break point; the last character of text
                // always is.
                if (end > start) {
                    char current = text.charAt(end);
                    int next = end + 1;
                    Character following = StringsKt.getOrNull(text, next);
                    if (following != null) {
                        char followingChar = following.charValue();
                        if (current == ' ' || followingChar == ' ' || CharsKt.isWhitespace(current) || CharsKt.isWhitespace(followingChar)) {
                            breakAt = next;
                        }
                    } else {
                        breakAt = next;
                    }
                }
                end++;
            }
            String segment = text.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(segment, "substring(...)");
            String trimmed = StringsKt.trimEnd(segment).toString();
            // 行首的收尾标点并回上一行
            if (!arrayList.isEmpty()) {
                String previous = (String) CollectionsKt.last(arrayList);
                int closers = 0;
                // For example, previous line "你好" and trimmed "。再见" give one closer: the previous
                // line becomes "你好。" without re-measuring, and start skips the "。".
                while (closers < trimmed.length() && r2.k_2.S("。，、；：？！）］｝〉》”’…—％%!,.;?)]}", trimmed.charAt(closers))) {
                    closers++;
                }
                // A line made only of closers is left alone, so the loop still progresses.
                if (closers == trimmed.length()) {
                    closers = 0;
                }
                if (closers > 0) {
                    int lastIndex = arrayList.size() - 1;
                    String head = trimmed.substring(0, closers);
                    Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                    arrayList.set(lastIndex, previous + head);
                    start += closers;
                    continue;
                }
            }
            // 行尾的开头标点挪到下一行
            int openers = 0;
            while (openers < trimmed.length() && r2.k_2.S("（［｛〈《“‘([{", trimmed.charAt((trimmed.length() - 1) - openers))) {
                openers++;
            }
            if (openers == trimmed.length()) {
                openers = 0;
            }
            if (openers > 0 && trimmed.length() > openers) {
                // Trailing whitespace and the openers are carried over; for example, segment "见（"
                // keeps "见" and the next line restarts at "（".
                int carried = (segment.length() - trimmed.length()) + openers;
                String kept = segment.substring(0, segment.length() - carried);
                Intrinsics.checkNotNullExpressionValue(kept, "substring(...)");
                arrayList.add(kept);
                start = end - carried;
            } else if (end == text.length()) {
                arrayList.add(trimmed);
                break;
            } else if (end <= start) {
                String single = text.substring(start, start + 1);
                Intrinsics.checkNotNullExpressionValue(single, "substring(...)");
                arrayList.add(single);
                widestChar = Math.max(widestChar, ((Float) this.metrics.e(String.valueOf(text.charAt(start)), Float.valueOf(fontSize))).floatValue());
                start++;
            } else {
                arrayList.add(trimmed);
                start = end;
            }
        }
        // Only characters forced onto their own line feed widestChar, so the warning names the
        // widest of them.
        if (widestChar > availableWidth) {
            this.overflowWarnings.add("有个字比它那一栏的可用宽度还宽（" + String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(widestChar)}, 1)) + "pt > " + String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(availableWidth)}, 1)) + "pt），那一行只能溢出");
        }
        return arrayList;
    }
}
