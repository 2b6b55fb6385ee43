// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration under its R8 name (b = the property map, c = set).
package C0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class j_2 {
    public final Map<Object, Object> b = new LinkedHashMap<>();

    public void c(u_2 key, Object value) {
        b.put(key, value);
    }
}
