// Stand-in for kotlin.text.MatchResult under a renamed name.
package strings;

import java.util.regex.Matcher;

public class MatchOptional extends r2.e_2 {
    public MatchOptional(Matcher m) {
        super(m);
    }

    public ranges.IntRange getRange() {
        return new ranges.IntRange(m.start(), m.end() - 1, 1);
    }
}
