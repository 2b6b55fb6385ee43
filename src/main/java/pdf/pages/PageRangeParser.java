/*
 * Turns a typed page spec such as "100-150,200-250" into PageSpan objects, then expands them into
 * zero-based page indices for a document of known size. parse splits on runs of ASCII or
 * full-width commas, semicolons and whitespace, and drops empty pieces. It reads each piece as one
 * page or a dash range, and either side of the dash may be blank. expandPages runs on parse's
 * output: it checks every given bound against the page count, fills blank bounds and concatenates
 * the spans in order, keeping duplicates. Errors are DownloadException instances with user-facing
 * messages, rethrown unwrapped.
 */
package pdf.pages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

import helpers.ComposerHelper;

import kotlin.collections.CollectionsKt;

import app.media.ui.ReaderHelpersKt;

import functions.Function0;

import ranges.IntIterator;
import ranges.IntProgression;
import ranges.IntRange;

import strings.Regex;
import strings.StringsKt;

import toml.DownloadException;

import collections.CollectionUtils;

public abstract class PageRangeParser {
    public static final Regex SEPARATOR = new Regex("[,，;；、\\s]+");
    public static final Regex DIGITS = new Regex("\\d+");

    public static ArrayList parse(String spec) {
        try {
            String trimmed = kotlin.text.StringsKt.trim(spec).toString();
            int start = 0;
            kotlin.text.StringsKt.requireNonNegativeLimit(0);
            // Split the spec at every separator run.
            Matcher matcher = SEPARATOR.nativePattern.matcher(trimmed);
            Iterable pieces;
            // Without any separator the whole trimmed spec is the only piece.
            if (!matcher.find()) {
                pieces = CollectionsKt.listOf(trimmed.toString());
            } else {
                ArrayList list = new ArrayList<>(10);
                do {
                    list.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                // The text after the last separator is added as the final piece.
                list.add(trimmed.subSequence(start, trimmed.length()).toString());
                pieces = list;
            }
            ArrayList parts = new ArrayList<>();
            for (Object piece : pieces) {
                // Empty pieces come from leading or trailing separators and are skipped.
                if (((String) piece).length() > 0) {
                    parts.add(piece);
                }
            }
            // An empty or separator-only spec fails here.
            if (parts.isEmpty()) {
                throw new DownloadException("页码范围不能为空，例如 100-150,200-250");
            }
            ArrayList spans = new ArrayList<>(CollectionUtils.sizeOrDefault(parts));
            for (String part : (ArrayList<String>) parts) {
                // Only the first dash splits: "5" gives (5,5), "3-" gives (3,null), "-5" gives
                // (null,5), and "1-2-3" fails because the right side still holds a dash.
                int dash = StringsKt.indexOf(part, '-', 0, false, 6);
                PageSpan span;
                if (dash < 0) {
                    // The ValueSupplier returns the piece lazily, and only the error message reads
                    // it.
                    int page = parseNumber(part, new ValueSupplier(0, part));
                    span = new PageSpan(page, page);
                } else {
                    String left = kotlin.text.StringsKt.trim(part.substring(0, dash)).toString();
                    String right = kotlin.text.StringsKt.trim(part.substring(dash + 1)).toString();
                    if (left.length() == 0 && right.length() == 0) {
                        throw new DownloadException(ComposerHelper.concat("「", part, "」不是页码范围"), 3);
                    }
                    if (StringsKt.contains(right, '-')) {
                        throw new DownloadException(ComposerHelper.concat("「", part, "」里只有一个横杠才能表示范围"), 3);
                    }
                    Integer startPage = left.length() > 0 ? Integer.valueOf(parseNumber(left, new ValueSupplier(0, left))) : null;
                    Integer endPage = right.length() > 0 ? Integer.valueOf(parseNumber(right, new ValueSupplier(0, right))) : null;
                    span = new PageSpan(startPage, endPage);
                }
                spans.add(span);
            }
            return spans;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The whole string must be digits, so "+5", "5a" and "" fail. A digit string too large for
     * int, such as "99999999999", passes the pattern but fails toIntOrNull.
     */
    public static int parseNumber(String str, Function0 context) throws DownloadException {
        if (!DIGITS.matches(str)) {
            throw new DownloadException("「" + context.invoke() + "」里的「" + str + "」不是数字", 3);
        }
        Integer value = kotlin.text.StringsKt.toIntOrNull(str);
        if (value == null) {
            throw new DownloadException(ComposerHelper.concat("「", str, "」超出可处理范围"), 3);
        }
        return value;
    }

    /**
     * Every span is validated before any page is produced, so a bad bound yields no partial list.
     */
    public static ArrayList expandPages(int i, ArrayList arrayList) {
        try {
            if (i <= 0) {
                throw new DownloadException("这个 PDF 里没有页面");
            }
            for (PageSpan pageSpan : (ArrayList<PageSpan>) arrayList) {
                Integer num = pageSpan.start;
                if (num != null && (num.intValue() < 1 || num.intValue() > i)) {
                    throw new DownloadException("第 " + num + " 页不存在（本文档共 " + i + " 页）", 3);
                }
                Integer num2 = pageSpan.end;
                if (num2 != null && (num2.intValue() < 1 || num2.intValue() > i)) {
                    throw new DownloadException("第 " + num2 + " 页不存在（本文档共 " + i + " 页）", 3);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (PageSpan pageSpan2 : (ArrayList<PageSpan>) arrayList) {
                Integer num3 = pageSpan2.start;
                // A blank start means page 1 and a blank end means the last page.
                int coerceInInt = ReaderHelpersKt.coerceInInt(num3 != null ? num3.intValue() : 1, 1, i);
                Integer num4 = pageSpan2.end;
                int coerceInInt2 = ReaderHelpersKt.coerceInInt(num4 != null ? num4.intValue() : i, 1, i);
                // A span whose start lies after its end is walked backwards.
                IntProgression progression;
                // With 10 pages, spans (8,null) and (3,1) give indices 7, 8, 9, then 2, 1, 0.
                if (coerceInInt > coerceInInt2) {
                    progression = new IntProgression(coerceInInt, coerceInInt2, -1);
                } else {
                    progression = new IntRange(coerceInInt, coerceInInt2, 1);
                }
                ArrayList arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(progression));
                Iterator iterator = progression.iterator();
                while (((IntIterator) iterator).hasNext) {
                    // Pages are one-based in the spec but zero-based in the result.
                    arrayList3.add(Integer.valueOf(((IntIterator) iterator).nextInt() - 1));
                }
                CollectionsKt.addAll(arrayList2, arrayList3);
            }
            return arrayList2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions leave without being declared. The throw
     * always fires, so nothing is returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
