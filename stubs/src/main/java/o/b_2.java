// Stand-in for kotlin.ranges.RangesKt and kotlin.text.RegexKt (merged) under their R8 name.
package o;

import java.util.regex.Matcher;
import kotlin.ranges.RangesKt;

public final class b_2 {
    private b_2() {
    }

    public static o2.b_2 G(int start, int end) {
        return end <= Integer.MIN_VALUE ? new o2.d_2(1, 0, 1) : new o2.d_2(start, end - 1, 1);
    }

    public static r2.e_2 i(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new r2.e_2(matcher) : null;
    }

}
