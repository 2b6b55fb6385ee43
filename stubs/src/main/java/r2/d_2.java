// Stand-in for kotlin.text.MatchResult.groupValues (a List<String>) under its R8 name.
package r2;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class d_2 extends AbstractList<String> {
    private final MatchResult m;

    d_2(MatchResult m) {
        this.m = m;
    }

    @Override
    public String get(int index) {
        String group = m.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return m.groupCount() + 1;
    }
}
