// Stand-in for androidx.compose.foundation.lazy.LazyListScope: records item/items/stickyHeader and composes every item in order.
package t;

import java.util.ArrayList;
import java.util.List;

import standin.compose.Content;
import standin.compose.Emit;

public final class LazyListScope {
    private final List<Object[]> entries = new ArrayList<>();

    public void item(Object key, Object contentType, Object content) {
        entries.add(new Object[]{content, -1});
    }

    public void items(int count, Object key, Object contentType, Object itemContent) {
        entries.add(new Object[]{itemContent, count});
    }

    public void stickyHeader(Object key, Object contentType, Object content) {
        item(key, contentType, content);
    }

    /**
     * Composes every item at once and ignores keys, unlike Compose, which composes only visible
     * items and tracks them by key.
     */
    public void compose(Object composer) {
        L.p_2 c = (L.p_2) composer;
        for (Object[] entry : entries) {
            int count = (Integer) entry[1];
            for (int i = 0; i < (count < 0 ? 1 : count); i++) {
                c.S(0x6974656d);
                if (count < 0) {
                    Content.call(entry[0], Emit.ITEM_SCOPE, composer, 0);
                } else {
                    Content.call(entry[0], Emit.ITEM_SCOPE, i, composer, 0);
                }
                c.p(false);
            }
        }
    }
}
