/*
 * Turns one input into display text or a key, with $r8$classId choosing the case. Cases 0 to 17
 * format a Float with a unit, 18 cleans a leading "#", and 19 to 21 return a WorkItem id. Any
 * other id sanitizes a file name.
 */
package app.files.ui;

import app.download.WorkItem;

import java.util.Arrays;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnitFormatter implements functions.ComposableContent {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ UnitFormatter(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 1:
                return String.format("%.0f°", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 2:
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 3:
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 4:
                return String.format("%.0f°", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 5:
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 6:
                return String.format("%.0f kbps", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 7:
                // Plain concatenation uses Float's own string form instead of %.0f, so 2.0f shows
                // as "2.0 空格" and 1.5f as "1.5 空格". Cases 8 to 11 do the same.
                return ((Float) obj).floatValue() + " 空格";
            case 8:
                return ((Float) obj).floatValue() + " 空格";
            case 9:
                return ((Float) obj).floatValue() + " 空格";
            case 10:
                return ((Float) obj).floatValue() + " 空格";
            case 11:
                return ((Float) obj).floatValue() + " 空格";
            case 12:
                return String.format("%.0f pt", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 13:
                // One decimal place is kept here, so 1.5f gives "1.5 倍" while the other format
                // cases round to whole numbers.
                return String.format("%.1f 倍", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 14:
                return String.format("%.0f pt", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 15:
                return String.format("%.0f pt", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 16:
                Float f = (Float) obj;
                // Zero shows as "无边距". Other values are rounded, so 12.4f gives "12 dp".
                return f.floatValue() == 0.0f ? "无边距" : String.format("%.0f dp", Arrays.copyOf(new Object[]{f}, 1));
            case 17:
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Float) obj}, 1));
            case 18:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only one leading "#" is removed before trimming, so "# tag " gives "tag" and
                // "##x" gives "#x". Text without a leading "#" is returned unchanged, spaces
                // included.
                return StringsKt.startsWith(it, "#", false) ? StringsKt.trim(StringsKt.removePrefix(it, "#")).toString() : it;
            case 19:
                Intrinsics.checkNotNullParameter((WorkItem) obj, "it");
                return ((WorkItem) obj).id;
            case 20:
                Intrinsics.checkNotNullParameter((WorkItem) obj, "it");
                return ((WorkItem) obj).id;
            case 21:
                Intrinsics.checkNotNullParameter((WorkItem) obj, "it");
                return ((WorkItem) obj).id;
            default:
                String fileName = (String) obj;
                Intrinsics.checkNotNullParameter(fileName, "it");
                int length = fileName.length();
                StringBuilder sb = new StringBuilder(length);
                for (int i = 0; i < fileName.length(); i++) {
                    char charAt = fileName.charAt(i);
                    // Control characters below a space, and characters that r2.k_2.S matches
                    // against the listed symbols, become '_'. The output keeps the input's length,
                    // so "a\tb" becomes "a_b".
                    if (charAt < ' ' || r2.k_2.S(":*?\"<>|", charAt)) {
                        charAt = '_';
                    }
                    sb.append(charAt);
                }
                String sanitized = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sanitized, "toString(...)");
                // Trailing dots are stripped after replacement, so "report.." gives "report" and a
                // name made only of dots gives an empty string.
                return StringsKt.trimEnd(sanitized, '.');
        }
    }
}
