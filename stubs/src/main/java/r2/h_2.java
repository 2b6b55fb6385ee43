// Stand-in for kotlin.text.Regex under its R8 name, over java.util.regex.
package r2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

public class h_2 {
    public final Pattern nativePattern;

    public h_2(String pattern) {
        nativePattern = Pattern.compile(pattern);
    }

    public boolean a(CharSequence input) {
        return nativePattern.matcher(input).find();
    }

    public e_2 b(CharSequence input, int start) {
        return o.b_2.i(nativePattern.matcher(input), start, input);
    }

    public static q2.e_2 c(h_2 regex, CharSequence input) {
        return new q2.e_2(SequencesKt.generateSequence((Function0<e_2>) () -> regex.b(input, 0), (e_2 match) -> {
            int end = match.m.end();
            int next = end == match.m.start() ? end + 1 : end;
            return next <= input.length() ? regex.b(input, next) : null;
        }), match -> match);
    }

    public e_2 d(CharSequence input) {
        Matcher m = nativePattern.matcher(input);
        return m.matches() ? new e_2(m) : null;
    }

    public boolean e(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }
}
