// Stand-in for androidx.compose.ui.text.intl.LocaleList under its R8 name (b = the list of L0.a_2).
package L0;

import java.util.Iterator;
import java.util.List;

public final class b_2 implements Iterable<a_2> {
    public final List<a_2> b;

    public b_2(List<a_2> b) {
        this.b = b;
    }

    @Override
    public Iterator<a_2> iterator() {
        return b.iterator();
    }
}
