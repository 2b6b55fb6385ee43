/*
 * Turns subtitle text in one of four formats into a list of Cue objects and formats millisecond
 * times back into text. parse picks the parser from the format's ordinal. parseSrt is the shared
 * block parser: parseWebVtt checks a header, reruns parseSrt on the whole text and then cleans
 * each line. parseLrc and parseAss scan line by line with their own rules and return sorted lists.
 * The timestamp helpers convert time text to milliseconds. All failures surface as
 * SubtitleParseException with a 1-based line number, and the only shared state is the two static
 * regex fields.
 */
package app.format;

import K1.w_2;
import M1.i_2;
import V1.n_2;
import V1.t_2;
import r2.k_2;
import r2.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SubtitleParser {
    /**
     * parseLrc uses this to find each bracket tag, reading group 1 of each match as the tag's
     * contents.
     */
    public static final r2.h_2 BRACKET_REGEX = new r2.h_2("");
    /**
     * parseLrc reads groups 1, 2 and 3 of a match as minute, second and fraction, and treats a
     * null result from d as "not a time tag".
     */
    public static final r2.h_2 TIMESTAMP_REGEX = new r2.h_2("");

    /**
     * Negative input is clamped to zero, and hours are not wrapped at 24. Example: 3723456 ms
     * gives 1 h, 2 min, 3 s and 45 hundredths, because 456 / 10 truncates to 45.
     */
    public static String formatTimestamp(long millis) {
        long ms = RangesKt.coerceAtLeast(millis, 0L);
        return String.format("", new Object[]{
            Long.valueOf(ms / 3600000),      // 时
            Long.valueOf(ms / 60000 % 60),   // 分
            Long.valueOf(ms / 1000 % 60),    // 秒
            Long.valueOf((ms % 1000) / 10)   // 百分之一秒
        });
    }

    /**
     * The pattern receives hours, minutes, seconds and full milliseconds (0 to 999), in that
     * order. String.format ignores arguments the pattern does not use, but it throws if the
     * pattern asks for more.
     */
    public static String formatTimestampWithPattern(long millis, String pattern) {
        long ms = RangesKt.coerceAtLeast(millis, 0L);
        // 用调用方给的 pattern 格式化
        return String.format(pattern, new Object[]{
            Long.valueOf(ms / 3600000),
            Long.valueOf(ms / 60000 % 60),
            Long.valueOf(ms / 1000 % 60),
            Long.valueOf(ms % 1000)
        });
    }

    public static String normalizeNewlines(String text) {
        String s = StringsKt.removePrefix(text, "");
        // The two-character pair is replaced before any lone CR, so each CRLF becomes a single
        // newline rather than two.
        String s2 = r_2.L(s, "\r\n", "\n");   // CRLF 到 LF
        return r_2.K(s2, '\r', '\n');         // CR 到 LF
    }

    /** 按格式把字幕文本解析成 Cue 列表。 */
    public static List parse(SubtitleFormat format, String text) {
        // Dispatch depends on enum order, so reordering SubtitleFormat constants changes which
        // parser runs. SRT gets an empty label for its error messages.
        Intrinsics.checkNotNullParameter(format, "format");
        switch (format.ordinal()) {
            case 0:
                return parseSrt(text, "");
            case 1:
                return parseWebVtt(text);
            case 2:
                return parseLrc(text);
            case 3:
                return parseAss(text);
            default:
                throw new U1.d_2(0);
        }
    }

    /** 先校验第一条非空行的开头，再按时间轴块解析，并清理每行正文。 */
    private static List parseWebVtt(String text) {
        // The header is the first non-blank entry, trimmed. If every entry is blank, the header is
        // empty and the prefix check below decides.
        Iterator iterator = k_2.q0(normalizeNewlines(text), new char[]{}, 0, 6).iterator();
        String firstLine = null;
        while (iterator.hasNext()) {
            String line = (String) iterator.next();
            if (!StringsKt.isBlank(line)) {
                firstLine = line;
                break;
            }
        }
        String header = firstLine != null ? StringsKt.trim(firstLine).toString() : null;
        if (header == null) {
            header = "";
        }
        if (!StringsKt.startsWith(header, "", false)) {
            throw new SubtitleParseException(1, C.j_2.l("", header, ""));
        }
        // The full text is parsed again here, not just the part after the header. A header block
        // without "-->" is simply skipped by parseSrt.
        ArrayList cues = parseSrt(text, "");
        ArrayList cleaned = new ArrayList(n_2.i0(cues));
        for (Cue cue : (ArrayList<Cue>) cues) {
            Iterable cueLines = cue.lines;
            ArrayList lines = new ArrayList(n_2.i0(cueLines));
            for (String line : (Iterable<String>) cueLines) {
                // Each line is stripped and trimmed, but none are removed, so a line that becomes
                // empty stays in the cleaned cue. Cue times are copied unchanged.
                Pattern pattern = Pattern.compile("");
                String stripped = pattern.matcher(line).replaceAll("");
                lines.add(StringsKt.trim(stripped).toString());
            }
            cleaned.add(new Cue(cue.startMs, cue.endMs, lines));
        }
        return cleaned;
    }

    /** 按空行切块，解析每块里带 --> 的时间轴和下面的正文；format 只用在报错信息里。 */
    public static ArrayList parseSrt(String text, String format) {
        // Index i walks the entries. Blank entries separate blocks, and each block is the run of
        // non-blank entries from i up to, but not including, next.
        List lines = k_2.q0(normalizeNewlines(text), new char[]{}, 0, 6);
        ArrayList cues = new ArrayList();
        int i = 0;
        while (i < lines.size()) {
            if (StringsKt.isBlank((CharSequence) lines.get(i))) {
                i++;
                continue;
            }

            int next = i;
            while (next < lines.size() && !StringsKt.isBlank((CharSequence) lines.get(next))) {
                next++;
            }
            List block = lines.subList(i, next);

            // The first entry containing "-->" is the timing line. Entries before it, such as a
            // cue number, are ignored, and everything after it is body text.
            int arrowIndex = -1;
            Iterator iterator = block.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (StringsKt.contains((String) iterator.next(), "-->", false)) {
                    arrowIndex = index;
                    break;
                }
                index++;
            }
            // A block with no arrow produces no cue and no error.
            if (arrowIndex < 0) {
                i = next;
            } else {
                String arrowLine = (String) block.get(arrowIndex);
                int lineNumber = i + arrowIndex + 1;

                List timeParts = k_2.r0(arrowLine, new String[]{"-->"});
                if (timeParts.size() < 2) {
                    throw new SubtitleParseException(lineNumber, C.j_2.l("时间轴要有 --> ，拿到「", arrowLine, ""));
                }

                String startText = StringsKt.trim(StringsKt.trim((String) timeParts.get(0)).toString()).toString();
                Pattern startPattern = Pattern.compile("");
                Intrinsics.checkNotNullExpressionValue(startPattern, "compile(...)");
                List startSplit;
                Intrinsics.checkNotNullParameter(startText, "input");
                StringsKt.requireNonNegativeLimit(0);
                // This find loop collects the text between successive matches plus the tail, or
                // the whole text if nothing matches. The list therefore always has at least one
                // element, and only its first piece is used as the timestamp.
                Matcher startMatcher = startPattern.matcher(startText);
                if (!startMatcher.find()) {
                    startSplit = CollectionsKt.listOf(startText.toString());
                } else {
                    ArrayList startParts = new ArrayList(10);
                    int startPos = 0;
                    do {
                        startParts.add(startText.subSequence(startPos, startMatcher.start()).toString());
                        startPos = startMatcher.end();
                    } while (startMatcher.find());
                    startParts.add(startText.subSequence(startPos, startText.length()).toString());
                    startSplit = startParts;
                }
                String startToken = (String) CollectionsKt.firstOrNull(startSplit);
                if (startToken == null) {
                    startToken = "";
                }
                long startMs = parseShortTimestamp(lineNumber, startToken);

                // The end time is handled the same way, and the same timing-line number is used
                // for its errors.
                String endText = StringsKt.trim(StringsKt.trim((String) timeParts.get(1)).toString()).toString();
                Pattern endPattern = Pattern.compile("");
                Intrinsics.checkNotNullExpressionValue(endPattern, "compile(...)");
                List endSplit;
                Intrinsics.checkNotNullParameter(endText, "input");
                StringsKt.requireNonNegativeLimit(0);
                Matcher endMatcher = endPattern.matcher(endText);
                if (!endMatcher.find()) {
                    endSplit = CollectionsKt.listOf(endText.toString());
                } else {
                    ArrayList endParts = new ArrayList(10);
                    int endStart = 0;
                    do {
                        endParts.add(endText.subSequence(endStart, endMatcher.start()).toString());
                        endStart = endMatcher.end();
                    } while (endMatcher.find());
                    endParts.add(endText.subSequence(endStart, endText.length()).toString());
                    endSplit = endParts;
                }
                String endToken = (String) CollectionsKt.firstOrNull(endSplit);
                if (endToken == null) {
                    endToken = "";
                }
                long endMs = parseShortTimestamp(lineNumber, endToken);

                // The body is every entry after the timing line, with trailing whitespace removed.
                Iterable bodySource = CollectionsKt.drop(block, arrowIndex + 1);
                ArrayList body = new ArrayList(n_2.i0(bodySource));
                for (String line : (Iterable<String>) bodySource) {
                    body.add(StringsKt.trimEnd(line).toString());
                }
                boolean hasText = false;
                for (Object line : body) {
                    if (!StringsKt.isBlank((String) line)) {
                        hasText = true;
                        break;
                    }
                }
                // Every entry in a block is non-blank, so this error only fires when the timing
                // line is the block's last entry.
                if (!hasText) {
                    throw new SubtitleParseException(lineNumber, format.concat(" 的时间轴下面没有正文"));
                }

                ArrayList filteredBody = new ArrayList();
                for (Object line : (ArrayList) body) {
                    if (!StringsKt.isBlank((String) line)) {
                        filteredBody.add(line);
                    }
                }
                cues.add(new Cue(startMs, endMs, filteredBody));
                i = next;
            }
        }
        if (cues.isEmpty()) {
            throw new SubtitleParseException(1, C.j_2.l("没解析出任何一条 ", format, ""));
        }
        return cues;
    }

    /** 解析 LRC：先找 offset 标签，再把每个时间戳变成一条 4 秒的 Cue，最后排序。 */
    private static List parseLrc(String text) {
        List lines = k_2.q0(normalizeNewlines(text), new char[]{}, 0, 6);
        // 先扫一遍 offset 标签
        long offsetMs = 0L;
        // The first pass only collects the offset. Because it runs over all lines first, the
        // offset applies to time tags that appear before it too. If several offset tags parse, the
        // last one wins, and unparsable ones are ignored.
        for (Object raw : lines) {
            String line = StringsKt.trim((String) raw).toString();
            if (StringsKt.startsWith(line, "[", false)) {
                q2.e_2 matches = r2.h_2.c(BRACKET_REGEX, line);
                R.c_2 iterator = new R.c_2(matches);
                while (iterator.hasNext()) {
                    r2.e_2 matchResult = (r2.e_2) iterator.next();
                    String value = StringsKt.trim((String) ((r2.d_2) matchResult.a()).get(1)).toString();
                    if (TIMESTAMP_REGEX.d(value) == null && StringsKt.startsWith(value, "offset", true)) {
                        // The number is the text after the first ':', trimmed, with a leading '+'
                        // removed. Example: "offset: +500" gives 500; "offset:-250" gives -250,
                        // which moves cues later.
                        String number = StringsKt.removePrefix(StringsKt.trim(StringsKt.substringAfter(value, ':', "")).toString(), "+");
                        Long parsed = StringsKt.toLongOrNull(number);
                        if (parsed != null) {
                            offsetMs = parsed.longValue();
                        }
                    }
                }
            }
        }
        // 再逐行取出时间戳和歌词
        ArrayList cues = new ArrayList();
        for (Object raw : lines) {
            String line = StringsKt.trim((String) raw).toString();
            if (StringsKt.startsWith(line, "[", false)) {
                q2.e_2 matches = r2.h_2.c(BRACKET_REGEX, line);
                w_2 mapper = new w_2(9);
                List tags = SequencesKt.toList(new q2.e_2(matches, mapper));
                // Each tag is checked against TIMESTAMP_REGEX. Tags that do not match, such as
                // metadata, add no time but do not stop the line.
                if (!tags.isEmpty()) {
                    ArrayList times = new ArrayList();
                    Iterator iterator = tags.iterator();
                    while(iterator.hasNext()) {
                        r2.e_2 match = TIMESTAMP_REGEX.d((String)iterator.next());
                        Long startMs = null;
                        if (match != null) {
                            long minute = Long.parseLong((String)((r2.d_2)match.a()).get(1));
                            long second = Long.parseLong((String)((r2.d_2)match.a()).get(2));
                            long millis = minute * 60000 + second * 1000;
                            String fraction = (String)((r2.d_2)match.a()).get(3);
                            // The fraction length sets its unit. Example: minute 1, second 2 gives
                            // 62000; a fraction of "5" adds 500, "50" adds 500, and "505" adds
                            // 505. Longer fractions are cut to three digits, not rounded.
                            if (fraction.length() == 0) {
                                millis += 0;
                            } else if (fraction.length() == 1) {
                                millis += Long.parseLong(fraction) * 100;
                            } else if (fraction.length() == 2) {
                                millis += Long.parseLong(fraction) * 10;
                            } else {
                                millis += Long.parseLong(StringsKt.take(fraction, 3));
                            }
                            startMs = Long.valueOf(millis);
                        }
                        if (startMs != null) {
                            times.add(startMs.longValue());
                        }
                    }
                    // The lyric is the trimmed text after the last ']'. A line with times but no
                    // lyric adds nothing, and a line with several time tags adds one cue per time,
                    // all with the same text.
                    String lyric = StringsKt.trim(StringsKt.substringAfterLast(line, ']', line)).toString();
                    if (!times.isEmpty() && lyric.length() != 0) {
                        for (Object time : times) {
                            // The offset is subtracted and the result clamped at zero. Every cue
                            // lasts exactly 4000 ms, whatever the next line's time, so cues can
                            // overlap. Example: time 62500 with offset 500 gives 62000 to 66000.
                            long cueStart = RangesKt.coerceAtLeast(((Number)time).longValue() - offsetMs, 0L);
                            cues.add(new Cue(cueStart, cueStart + 4000L, CollectionsKt.listOf(lyric)));
                        }
                    }
                }
            }
        }
        if (cues.isEmpty()) {
            throw new SubtitleParseException(1, "没找到任何 [分:秒.百分之秒] 形式的时间戳，这份不是 LRC");
        }
        // sortedWith returns a new list. The w_2(11) key only breaks ties left by w_2(10).
        return CollectionsKt.sortedWith(cues, ComparisonsKt.compareBy(new w_2(10), new w_2(11)));
    }

    /** 解析 ASS：按 Format: 行确定列顺序，再解析每条 Dialogue: 行。 */
    private static List parseAss(String text) {
        List lines = k_2.q0(normalizeNewlines(text), new char[]{}, 0, 6);
        // The column order starts as t_2.b. Each "Format:" line, matched case-insensitively,
        // replaces it for the Dialogue lines that follow, so column order can change partway
        // through a file.
        List formatFields = t_2.b;
        ArrayList cues = new ArrayList();
        boolean hasDialogue = false;
        int lineNumber = 0;
        for (Object raw : lines) {
            lineNumber++;
            String line = StringsKt.trim((String) raw).toString();
            if (StringsKt.startsWith(line, "Format:", true)) {
                List formatParts = k_2.q0(StringsKt.substringAfter(line, ':', line), new char[]{','}, 0, 6);
                ArrayList trimmedParts = new ArrayList(n_2.i0(formatParts));
                for (String value : (Iterable<String>) formatParts) {
                    trimmedParts.add(StringsKt.trim(value).toString());
                }
                formatFields = trimmedParts;
            } else if (StringsKt.startsWith(line, "Dialogue:", true)) {
                // A Start column is required. If End is missing, the column right after Start is
                // used.
                Integer startIndex = formatFields.indexOf("Start");
                if (startIndex < 0) {
                    startIndex = null;
                }
                if (startIndex == null) {
                    throw new SubtitleParseException(lineNumber, "这份 ASS 里没有列出 Start 的 Format: 行，无法确定列顺序");
                }
                Integer endIndex = formatFields.indexOf("End");
                if (endIndex < 0) {
                    endIndex = null;
                }
                if (endIndex == null) {
                    endIndex = startIndex + 1;
                }
                // Text is taken to be the last column. Only an empty column list falls back to
                // index 9.
                int textIndex = !formatFields.isEmpty() ? formatFields.size() - 1 : 9;
                List fields = k_2.q0(StringsKt.substringAfter(line, ':', line), new char[]{','}, textIndex + 1, 2);
                if (fields.size() <= textIndex) {
                    throw new SubtitleParseException(lineNumber, "字段数不够，这一行不像 Dialogue");
                }

                // The line number passed here counts every entry, including blank ones, starting
                // at 1.
                long startMs = parseTimestamp(lineNumber, StringsKt.trim((String) fields.get(startIndex)).toString());
                long endMs = parseTimestamp(lineNumber, StringsKt.trim((String) fields.get(endIndex)).toString());

                String rawText = (String) fields.get(textIndex);
                Pattern tagPattern = Pattern.compile("");
                Intrinsics.checkNotNullExpressionValue(tagPattern, "compile(...)");
                Intrinsics.checkNotNullParameter(rawText, "input");
                String noTags = tagPattern.matcher(rawText).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(noTags, "replaceAll(...)");
                String withBreaks = r_2.L(noTags, "", "\n");
                withBreaks = r_2.L(withBreaks, "", "\n");
                withBreaks = r_2.L(withBreaks, "", " ");

                Iterable pieces = k_2.q0(withBreaks, new char[]{}, 0, 6);
                ArrayList pieceLines = new ArrayList(n_2.i0(pieces));
                for (String piece : (Iterable<String>) pieces) {
                    pieceLines.add(StringsKt.trim(piece).toString());
                }
                List lineParts = new ArrayList();
                Iterator filterIterator = ((ArrayList)pieceLines).iterator();
                while(filterIterator.hasNext()) {
                    Object part = filterIterator.next();
                    if (((String)part).length() > 0) {
                        lineParts.add(part);
                    }
                }
                // A Dialogue line whose text cleans down to nothing still adds a cue, with one
                // empty line, so each Dialogue line either adds a cue or throws.
                if (lineParts.isEmpty()) {
                    lineParts = CollectionsKt.listOf("");
                }
                cues.add(new Cue(startMs, endMs, lineParts));
                hasDialogue = true;
            }
        }
        if (!hasDialogue) {
            throw new SubtitleParseException(1, "这份文件里没有 Dialogue: 行，不是字幕脚本");
        }
        // The result is a new list, sorted by the i_2(8) comparator.
        return CollectionsKt.sortedWith(cues, new i_2(8));
    }

    /** 解析 ASS 的 时:分:秒.百分之秒 时间戳，返回毫秒。 */
    public static long parseTimestamp(int lineNumber, String value) {
        // Exactly three parts are required: hours, minutes and seconds-with-fraction. Values are
        // not range-checked, so minutes above 59 are accepted and simply added in.
        List parts = k_2.q0(value, new char[]{}, 0, 6);
        if (parts.size() != 3) {
            throw new SubtitleParseException(lineNumber, C.j_2.l("时间轴要写成 时:分:秒.百分之秒，拿到「", value, ""));
        }

        Long hours = StringsKt.toLongOrNull((String) parts.get(0));
        if (hours == null) {
            throw new SubtitleParseException(lineNumber, C.j_2.l("", value, ""));
        }
        long hh = hours.longValue();

        Long minutes = StringsKt.toLongOrNull((String) parts.get(1));
        if (minutes == null) {
            throw new SubtitleParseException(lineNumber, C.j_2.l("", value, ""));
        }
        long mm = minutes.longValue();

        List secParts = k_2.q0((CharSequence) parts.get(2), new char[]{}, 0, 6);
        Long seconds = StringsKt.toLongOrNull((String) secParts.get(0));
        if (seconds == null) {
            throw new SubtitleParseException(lineNumber, C.j_2.l("", value, ""));
        }
        long ss = seconds.longValue();

        // Example: hours 1, minutes 2, seconds 3 gives 3723 s, which is 3723000 ms. The variable
        // total is then reused, starting from 0, to hold the fraction's milliseconds.
        long total = (hh * 60 + mm) * 60 + ss;
        long millis = total * 1000;
        total = 0;

        String fraction = (String) CollectionsKt.getOrNull(secParts, 1);
        if (fraction == null) {
            fraction = "";
        }
        // Only the first two fraction digits are read, as hundredths times 10. So "456" adds 450,
        // and a single digit "4" adds 40, not 400 as parseShortTimestamp would give.
        if (fraction.length() != 0) {
            String top2 = StringsKt.take(fraction, 2);
            Long frac = StringsKt.toLongOrNull(top2);
            if (frac == null) {
                throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的小数不对"));
            }
            total = frac * 10;
        }
        millis += total;
        return millis;
    }

    /** 解析 SRT / VTT 风格的时间戳（时可省略），返回毫秒。 */
    public static long parseShortTimestamp(int lineNumber, String value) {
        // Two parts mean minutes and seconds, and three add leading hours. Zero or more than three
        // parts fall through to the final throw.
        List parts = k_2.q0(value, new char[]{}, 0, 6);

        long hh = 0L; // 小时字段可选
        if (!parts.isEmpty() && parts.size() <= 3) {
            if (parts.size() == 3) {
                Long hours = StringsKt.toLongOrNull((String) parts.get(0));
                if (hours == null) {
                    throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的小时不是数字"));
                }
                hh = hours.longValue();
                parts = parts.subList(1, 3);
            }

            // After the three-part case is trimmed to two, only a one-part value can fail here.
            if (parts.size() != 2) {
                throw new SubtitleParseException(lineNumber, C.j_2.l("", value, ""));
            }

            Long minutes = StringsKt.toLongOrNull((String) parts.get(0));
            if (minutes == null) {
                throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的分不是数字"));
            }
            long mm = minutes.longValue();

            List secParts = k_2.q0((CharSequence) parts.get(1), new char[]{'.', ','}, 0, 6);
            Long seconds = StringsKt.toLongOrNull((String) secParts.get(0));
            if (seconds == null) {
                throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的秒不是数字"));
            }
            long ss = seconds.longValue();

            long total = (hh * 60 + mm) * 60 + ss;
            long millis = total * 1000;

            String fraction = (String) CollectionsKt.getOrNull(secParts, 1);
            if (fraction == null) {
                fraction = "";
            }

            long msPart;
            // The unit depends on fraction length: one digit is tenths, two are hundredths, three
            // or more give milliseconds from the first three digits. Example: minutes 1, seconds 2
            // with "5" gives 62500, with "05" gives 62050, and with "0504" gives 62050.
            if (fraction.length() == 0) {
                msPart = 0L;
            } else if (fraction.length() == 1) {
                Long frac = StringsKt.toLongOrNull(fraction);
                if (frac == null) {
                    throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的小数不对"));
                }
                msPart = frac * 100;
            } else if (fraction.length() == 2) {
                Long frac = StringsKt.toLongOrNull(fraction);
                if (frac == null) {
                    throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的小数不对"));
                }
                msPart = frac * 10;
            } else {
                String top3 = StringsKt.take(fraction, 3);
                Long frac = StringsKt.toLongOrNull(top3);
                if (frac == null) {
                    throw new SubtitleParseException(lineNumber, C.j_2.l("", value, "」的小数不对"));
                }
                msPart = frac;
            }
            millis += msPart;
            return millis;
        }

        throw new SubtitleParseException(lineNumber, C.j_2.l("", value, ""));
    }
}
