/*
 * Classifies one extracted text line as a heading, a list paragraph or neither, and derives keys
 * and indent levels from its geometry. classify first compares the line's half-point font bucket
 * with the page's heading buckets, then looks for a bullet or number marker at the start of the
 * text. As a last resort it can treat a short, whole-paragraph line with no sentence-ending mark
 * as a heading. The result is a StyleSpec, or null for plain body text.
 */
package pdf.pages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import helpers.ComposerHelper;

import tuples.NameValuePair;

import app.document.FileHelpers;
import app.media.ui.ReaderHelpersKt;


import strings.MatchOptional;
import strings.Regex;

import collections.CollectionUtil;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class LineClassifier {
    public static final Regex BULLET = new Regex("^\\s*([\u2022\u2023\u25aa\u25ab\u25e6\u25cf\u25cb\u25a0\u25a1\u00b7\u2219]\\s*|[-*][ \\t\u3000]+)");
    public static final Regex NUMBERED = new Regex("^\\s*(\\(?\\d{1,3}[.)\u3001][ \\t\u3000]+|[\uff08(]\\s*\\d{1,3}\\s*[)\uff09][ \\t\u3000]*|[\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341]{1,3}[\u3001.)][ \\t\u3000]*)");
    public static final Regex SENTENCE_END = new Regex("[\u3002\uff01\uff1f!?\u2026][\"'\u201d\u300d\u300f]?$");

    /**
     * Buckets sizes by rounding to the nearest half point, so 11.2 gives 22 and 11.3 gives 23;
     * sizes compare equal only when they share a bucket.
     */
    public static final int halfPointBucket(float f) {
        return MathKt.roundToInt(f / 0.5f);
    }

    /**
     * A match found later in the string is rejected, so only a marker at index 0 counts.
     */
    public static final MatchOptional matchAtStart(Regex regex, String str) {
        MatchOptional b = regex.find(str, 0);
        if (b == null || b.getRange().first != 0) {
            return null;
        }
        return b;
    }

    /**
     * Gives one level for every two body font sizes of offset from the page's left edge. For x 58,
     * minX 34 and size 12 the ratio is 24/24, so the level is 1. A ratio of 0.4 or less gives 0,
     * larger results are clamped to 0..8, and a non-positive font size gives 0.
     */
    public static final int indentLevel(float f, float f2, float f3) {
        if (f3 <= 0.0f) {
            return 0;
        }
        float f4 = (f - f2) / (f3 * 2.0f);
        return !(f4 <= 0.4f) ? ReaderHelpersKt.coerceInInt(MathKt.roundToInt(f4), 0, 8) : 0;
    }

    /**
     * The upper bounds are exclusive, so the ranges are a-z, A-Z and 0-9.
     */
    public static final boolean isAsciiLetterOrDigit(char c) {
        return 'a' <= c && c < '{' || 'A' <= c && c < '[' || '0' <= c && c < ':';
    }

    /**
     * Builds a key that ignores digits and whitespace differences. The text is trimmed, whitespace
     * runs become one space, each digit becomes '#', and the result is cut to 60 chars. The offset
     * is bucketed by quarters, so "Page 12" at offset 9 gives ("Page ##", 2).
     */
    public static final NameValuePair normalizedKey(LineInfo lineInfo) {
        String str = StringsKt.trim(lineInfo.text).toString();
        Pattern pattern = Pattern.compile("\\s+");
        String collapsed = pattern.matcher(str).replaceAll(" ");
        ArrayList list = new ArrayList<>(collapsed.length());
        for (int i = 0; i < collapsed.length(); i++) {
            char c = collapsed.charAt(i);
            // Digits are replaced with '#'.
            if ('0' <= c && c < ':') {
                c = '#';
            }
            list.add(Character.valueOf(c));
        }
        String key = StringsKt.take(CollectionUtil.joinToString(list, "", null, null, null, 62), 60);
        Integer bucket = MathKt.roundToInt(lineInfo.offset / 4.0f);
        return new NameValuePair(key, bucket);
    }

    /**
     * A body size of zero or less makes the size ratio 1, so no size-based heading can fire from
     * that ratio alone.
     */
    public static final StyleSpec classify(LineInfo lineInfo, PageStats pageStats) {
        String text = StringsKt.trim(lineInfo.text).toString();
        float bodyFontSize = pageStats.bodyFontSize;
        float fontSize = lineInfo.fontSize;
        float f;
        if (bodyFontSize > 0.0f) {
            f = fontSize / bodyFontSize;
        } else {
            f = 1.0f;
        }
        Integer bucket = halfPointBucket(fontSize);
        List headingBuckets = pageStats.headingBuckets;
        int indexOf = headingBuckets.indexOf(bucket);
        if (indexOf >= 0 && f >= 1.08f) {
            return new StyleSpec(ComposerHelper.concat(ReaderHelpersKt.coerceInInt(indexOf + 1, 1, 6), "Heading"), 0, null, false, 14);
        }
        String str = lineInfo.text;
        MatchOptional bullet = matchAtStart(BULLET, str);
        // The number pattern is tried only when no bullet matched.
        MatchOptional numbered = bullet == null ? matchAtStart(NUMBERED, str) : null;
        // A marker is ignored when the line's bucket is more than one half-point step from the
        // body's, so oversized or tiny marked lines fall through to the paragraph-heading test.
        if (bullet == null && numbered == null || Math.abs(halfPointBucket(fontSize) - halfPointBucket(bodyFontSize)) > 1) {
            // The fallback level sits one below the known heading buckets; with two buckets it is
            // 3. Mask 6 keeps enabled true to mark it as inferred.
            if (pageStats.detectParagraphHeadings && lineInfo.wholeParagraph && f < 1.08f && f >= 0.9f && text.length() <= 30 && !SENTENCE_END.containsMatchIn(text)) {
                return new StyleSpec(ComposerHelper.concat(ReaderHelpersKt.coerceInInt(headingBuckets.size() + 1, 1, 6), "Heading"), 0, null, true, 6);
            }
            return null;
        }
        // Mask 8 keeps the indent level and the flag, which is true for bullets and false for
        // numbered items.
        return new StyleSpec("ListParagraph", indentLevel(lineInfo.x, pageStats.minX, bodyFontSize), bullet != null, false, 8);
    }

    /**
     * Counts the characters that FileHelpers.isSpace does not report as blank.
     */
    public static final int countNonBlankChars(String str) {
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            if (!FileHelpers.isSpace(str.charAt(i2))) {
                i++;
            }
        }
        return i;
    }
}
