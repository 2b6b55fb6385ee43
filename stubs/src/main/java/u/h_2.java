// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridIntervalContent under its R8 name (b = intervals; compile-level, no grid here).
package u;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final Intervals b = new Intervals();

    // MutableIntervalList: a = addInterval(size, value).
    public static final class Intervals {
        public final List<Object[]> entries = new ArrayList<>();

        public void a(int size, Object interval) {
            entries.add(new Object[]{size, interval});
        }
    }
}
