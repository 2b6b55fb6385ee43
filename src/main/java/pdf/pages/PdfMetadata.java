/*
 * Maps PDF document-information keys to Chinese display labels and rewrites PDF date strings into
 * a readable year-month-day form with optional hour, minute and trailing suffix. getLabelFor
 * searches the two static key lists. formatPdfDate renders a millisecond timestamp in PDF date
 * syntax and routes it through normalizePdfDate, so both date paths share one output format.
 */
package pdf.pages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** 文档信息字段的显示名称，以及 PDF 日期字符串的整理与生成。 */
public abstract class PdfMetadata {

    /**
     * Each entry is built from a PDF Info dictionary key and its Chinese display label.
     */
    public static final List infoKeys = ArraysKt.asList(new U1.h_2[]{new U1.h_2("Title", "标题"), new U1.h_2("Author", "作者"), new U1.h_2("Subject", "主题"), new U1.h_2("Keywords", "关键词"), new U1.h_2("Creator", "制作软件"), new U1.h_2("Producer", "转换工具")});

    public static final List dateKeys = ArraysKt.asList(new U1.h_2[]{new U1.h_2("CreationDate", "创建时间"), new U1.h_2("ModDate", "修改时间")});

    /**
     * Returns the label of the first entry, in the list built from infoKeys and dateKeys, whose
     * key equals str exactly and case-sensitively, e.g. "Author" gives "作者"; an unknown key such
     * as "Foo" gives "自定义（Foo）".
     */
    public static final String getLabelFor(String str) {
        Object obj;
        Intrinsics.checkNotNullParameter(str, "key");
        List keys = V1.l_2.B0(infoKeys, dateKeys);
        Iterator it = keys.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((U1.h_2) obj).b, str)) {
                break;
            }
        }
        U1.h_2 pair = (U1.h_2) obj;
        String label = pair != null ? (String) pair.i : null;
        return label == null ? "自定义（" + str + "）" : label;
    }

    public static final String normalizePdfDate(String str) {
        // Null or blank input yields an empty string rather than null.
        if (str == null || StringsKt.isBlank(str)) {
            return "";
        }
        String trimmed = StringsKt.trim(StringsKt.removePrefix(str, "D:")).toString();
        // Accepts 8, 10, 12 or 14 leading digits: a date, then optionally hour, minute and second,
        // where minute needs hour and second needs minute.
        Pattern pattern = Pattern.compile("^\\d{8}(\\d{2}(\\d{2}(\\d{2})?)?)?");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        Matcher matcher = pattern.matcher(trimmed);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        r2.e_2 match = o.b_2.i(matcher, 0, trimmed);
        // When no match comes back, the original str is returned with its prefix and spacing
        // intact.
        if (match == null) {
            return str;
        }
        String digits = match.c();
        String year = digits.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
        StringBuilder sb = new StringBuilder();
        // Month and day fall back to '0' for any position past the end of digits, so each always
        // has two characters.
        sb.append(4 < digits.length() ? Character.valueOf(digits.charAt(4)) : '0');
        sb.append(5 < digits.length() ? Character.valueOf(digits.charAt(5)) : '0');
        String month = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(6 < digits.length() ? Character.valueOf(digits.charAt(6)) : '0');
        sb2.append(7 < digits.length() ? Character.valueOf(digits.charAt(7)) : '0');
        String day = sb2.toString();
        // Seconds at positions 12-13 are never read, so a 14-digit value keeps only hour and
        // minute; exactly 10 digits keeps only the hour.
        String hour = digits.length() >= 10 ? digits.substring(8, 10) : null;
        String minute = digits.length() >= 12 ? digits.substring(10, 12) : null;
        int index = r2.k_2.g0(trimmed, digits, false, 6);
        String suffix = "";
        // When digits is located in trimmed, everything after it, such as a time-zone offset,
        // becomes the suffix.
        if (index != -1) {
            suffix = trimmed.substring(digits.length() + index, trimmed.length());
            Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
        }
        // filterNotNull drops an absent hour, minute, time or suffix before the parts are joined
        // with ":" and " ".
        String time = V1.l_2.x0(ArraysKt.filterNotNull(new String[]{hour, minute}), ":", null, null, null, 62);
        return V1.l_2.x0(ArraysKt.filterNotNull(new String[]{year + "-" + month + "-" + day, time.length() > 0 ? time : null, suffix.length() > 0 ? suffix : null}), " ", null, null, null, 62);
    }

    /**
     * Formats the timestamp in UTC as 14 digits, adds the "D:" prefix and a "+00'00'" offset, then
     * normalizes, so the seconds are discarded.
     */
    public static final String formatPdfDate(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return normalizePdfDate("D:" + simpleDateFormat.format(date) + "+00'00'");
    }
}
