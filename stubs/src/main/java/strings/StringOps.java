// Stand-in for kotlin.text.StringsKt under a renamed name.
package strings;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {
    }

    public static String before(String s, char delimiter, String missing) {
        return StringsKt.substringBefore(s, delimiter, missing);
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static List<String> lines(CharSequence s) {
        return StringsKt.lines(s);
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
