// Stand-in for kotlin.text.MatchResult under its R8 name.
package r2;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public class e_2 {
    protected final MatchResult m;

    public e_2(Matcher m) {
        this.m = m.toMatchResult();
    }

    public d_2 a() {
        return new d_2(m);
    }

    public String c() {
        return m.group();
    }
}
