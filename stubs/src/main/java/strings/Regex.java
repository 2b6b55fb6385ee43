// Stand-in for kotlin.text.Regex under a renamed name.
package strings;

import java.util.regex.Matcher;

public class Regex extends r2.h_2 {
    public Regex(String pattern) {
        super(pattern);
    }

    public boolean containsMatchIn(CharSequence input) {
        return a(input);
    }

    public MatchOptional find(CharSequence input, int start) {
        Matcher m = nativePattern.matcher(input);
        return m.find(start) ? new MatchOptional(m) : null;
    }

    public boolean matches(CharSequence input) {
        return e(input);
    }
}
